/*
 * Runs the login screen: it collects a username and password, hands them to LoginViewModel, and
 * reacts to what the view model publishes. onCreate inflates the binding, registers the passcode
 * launcher, then wires the view model observers before the input listeners. Each edit feeds the
 * view model, which drives whether the login button is enabled. The state stream toggles the
 * loading UI, turns errors into snackbars or dialogs, or on success opens the passcode screen,
 * whose result closes this activity. The binding is only valid between onCreate and onDestroy.
 */
package uk.co.alviro.creditcard.ui.login

import analytics.trackEvent
import analytics.trackScreen
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import app.config.BrandFeatureConfig
import app.databinding.ActivityLoginBinding
import com.newday.pulse.R
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContracts
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.utils.*
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

class LoginActivity : BaseViewModelActivity() {
    @Inject
    lateinit var remoteConfig: BrandFeatureConfig
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var passcodeLauncher: ActivityResultLauncher<Intent>
    private var _binding: ActivityLoginBinding? = null
    /**
     * Throws if read before onCreate sets _binding or after onDestroy clears it, so callbacks must
     * only run while the views exist.
     */
    private val binding: ActivityLoginBinding get() = _binding!!
    private val requestCode = 1002
    private val screenName = "Login"

    /**
     * Reads both fields at call time, so the Connection dialog's retry sends whatever the fields
     * hold then, not the values of the failed attempt.
     */
    private fun submitLogin() {
        analytics.trackEvent(screenName, "Submit")
        loginViewModel.login(
            binding.edittextLoginUsername.text.toString(),
            binding.edittextLoginPassword.text.toString()
        )
    }

    /**
     * Hiding the loader sets the button enabled directly instead of going through loginEnabled, so
     * whichever of the two writes comes last decides the button state.
     */
    private fun setLoadingVisible(loading: Boolean) {
        with(binding) {
            if (loading) {
                buttonLoginLogIn.showLoadingIndicator()
                // Blocks touches on the screen while the login request runs
                viewLoginTouchInterceptor.visibility = View.VISIBLE
            } else {
                buttonLoginLogIn.isEnabled = true
                viewLoginTouchInterceptor.visibility = View.GONE
            }
        }
    }

    /**
     * Invalid credentials and any unmatched exception type get a snackbar, and the other listed
     * types get a dialog. Most positive actions open Contact Us. The password-locked action clicks
     * the forgot-password button, so it also records that button's analytics event.
     */
    private fun showLoginError(error: NewDayException) {
        when (error) {
            is InvalidRequest -> {
                binding.rootLogin.showSnackBarWithResId(SnackBarType.ERROR, R.string.error_invalid_credentials)
            }
            is AccountBlocked -> {
                showAlertDialog(R.string.error_account_blocked_title, R.string.error_account_blocked_message, R.string.label_ok, R.string.label_not_now, { openContactUsPage() })
            }
            is AccountLocked -> {
                showAlertDialog(R.string.error_account_locked_title, R.string.error_account_locked_message, R.string.label_ok, R.string.label_not_now, { openContactUsPage() })
            }
            is AccountNotFound -> {
                // Only the positive label is given here, and the action is passed by name, so the
                // dialog keeps its default for the negative button.
                showAlertDialog(R.string.error_account_closed_title, R.string.error_account_closed_message, R.string.label_ok, posButton = { openContactUsPage() })
            }
            is AccountPasswordLocked -> {
                showAlertDialog(R.string.error_password_locked_title, R.string.error_password_locked_message, R.string.label_ok, R.string.label_not_now, { binding.buttonLoginForgotPassword.performClick() })
            }
            is AccountSuspended -> {
                showAlertDialog(R.string.error_account_suspended_title, R.string.error_account_suspended_message, R.string.label_ok, R.string.label_not_now, { openContactUsPage() })
            }
            is Connection -> {
                // Retry submits again with the current field contents.
                showAlertDialog(R.string.error_no_internet_title, R.string.error_no_internet_description, R.string.label_retry, posButton = { submitLogin() })
            }
            else -> {
                binding.rootLogin.showSnackBar(SnackBarType.ERROR, getString(R.string.error_generic_message))
            }
        }
    }

    /**
     * Launching through passcodeLauncher routes the passcode screen's result back to the callback
     * registered in onCreate.
     */
    private fun openPasscodeScreen() {
        PasscodeActivity.start(this, { passcodeLauncher.launch(it) }, false)
    }

    private fun openContactUsPage() {
        // The target URL comes from the brand config under a key, so each brand can point to its
        // own page.
        WebViewActivity.launch(this, remoteConfig.buildUrl("contact_us"), getString(R.string.label_contact_us), false)
    }

    private fun setupUI() {
        with(binding) {
            edittextLoginUsername.addAfterTextChangedListener { loginViewModel.onUsernameChanged(it) }

            edittextLoginPassword.addAfterTextChangedListener { loginViewModel.onPasswordChanged(it) }

            // Masks the characters typed into the password field.
            edittextLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()

            // The keyboard action on the password field submits directly, so the user does not
            // need to tap the button.
            edittextLoginPassword.setOnDoneActionListener {
                it.hideKeyboard()
                submitLogin()
            }

            buttonLoginLogIn.setOnClickListener {
                submitLogin()
            }

            buttonLoginForgotUsername.setOnClickListener {
                analytics.trackEvent(screenName, "ForgotUsername")
                WebViewActivity.launch(this@LoginActivity, remoteConfig.buildUrl("retrieve_username"), getString(R.string.label_forgotten_username), false)
            }

            buttonLoginForgotPassword.setOnClickListener {
                analytics.trackEvent(screenName, "ForgotPassword")
                WebViewActivity.launch(this@LoginActivity, remoteConfig.buildUrl("reset_password"), getString(R.string.label_forgotten_password), false)
            }

            buttonLoginHelp.setOnClickListener {
                analytics.trackEvent(screenName, "Help")
                MoreActivity.start(this@LoginActivity)
            }

            buttonLoginRegisterAccount.setOnClickListener {
                analytics.trackEvent(screenName, "Register")
                WebViewActivity.launch(this@LoginActivity, remoteConfig.buildUrl("register"), getString(R.string.label_register), false)
            }
        }
    }

    private fun setupViewModel() {
        // viewModelFactory comes from the base activity. A provider scoped to this activity
        // returns the same view model across configuration changes.
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]

        loginViewModel.state.observe(this@LoginActivity, { state ->
            state ?: return@observe // the view model starts the state at null
            when (state) {
                is LoginViewModel.ViewState.Loading -> {
                    setLoadingVisible(state.isLoading)
                }
                is LoginViewModel.ViewState.Error -> {
                    showLoginError(state.error)
                }
                is LoginViewModel.ViewState.Success -> {
                    openPasscodeScreen()
                }
            }
        })

        // This value is used as a flag: true shows the generic error snackbar, and false does
        // nothing.
        loginViewModel.backEnabled.observe(this@LoginActivity, { showError ->
            if (showError) {
                binding.rootLogin.showSnackBarWithResId(SnackBarType.ERROR, R.string.error_generic_message)
            }
        })

        // This follows the view model, which receives every username and password change from the
        // listeners set in setupUI.
        loginViewModel.loginEnabled.observe(this@LoginActivity, { enabled ->
            binding.buttonLoginLogIn.isEnabled = enabled
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The launcher must be registered before the activity starts, which is why it is done
        // here. The callback fires for any result, including a cancelled one, so returning from
        // the passcode screen always finishes login.
        passcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

        // setupViewModel runs first so that loginViewModel is initialised before any listener from
        // setupUI can call into it.
        setupViewModel()
        setupUI()
    }

    override fun onDestroy() {
        // The binding is cleared before super so that no view references outlive the activity.
        _binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(screenName)
        // This runs on every resume, including returns from web pages or the More screen opened
        // from here.
        unregisterAuthEvents()
    }
}
