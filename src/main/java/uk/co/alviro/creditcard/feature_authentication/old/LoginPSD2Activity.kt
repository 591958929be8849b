package uk.co.alviro.creditcard.feature_authentication.old

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.FingerprintKeyManager
import app.creditcard.model.CardBrand
import com.newday.pulse.R
import config.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import presentation.AppSession
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel.PageState

/**
 * Hosts the PSD2 login steps (username, store card password, phone choice, OTP, passcode and
 * warning) as fragments that share this activity's LoginPSD2ViewModel. The page state of the view
 * model picks the fragment; the continue button below the fragment submits the current step.
 * Signed-in (Orion) users get the Orion variants of the username and passcode steps.
 */
class LoginPSD2Activity : BaseViewModelActivity() {

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var fingerprintKeyManager: FingerprintKeyManager

    @Inject
    lateinit var cardBrand: CardBrand

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private lateinit var viewModel: LoginPSD2ViewModel
    private lateinit var continueButton: Button
    private lateinit var switchUserButton: View
    private lateinit var progressView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_psd2)
        continueButton = findViewById<Button>(R.id.button_login_psd2_continue)!!
        switchUserButton = findViewById<View>(R.id.button_login_psd2_switch_user)!!
        progressView = findViewById<View>(R.id.progress_login_psd2)!!

        viewModel = ViewModelProvider(this, viewModelFactory)[LoginPSD2ViewModel::class.java]

        continueButton.setOnClickListener { onContinueClicked() }
        switchUserButton.setOnClickListener { viewModel.switchUser() }

        setupViewModel()
    }

    override fun onBackPressed() {
        // Steps after the username go back to the page that was left; the first page closes.
        if (viewModel.pageStateLive.value is PageState.Login) {
            super.onBackPressed()
        } else {
            viewModel.onLoginPageBack()
        }
    }

    private fun setupViewModel() {
        viewModel.pageStateLive.observe(this) { page ->
            page?.let { showPage(it) }
        }

        // A verified username moves on to the step its card type needs.
        viewModel.progressStateLive.observe(this) {
            when (it) {
                is LoginPSD2ViewModel.ProgressState.Loading -> setLoading(it.isLoading)
                is LoginPSD2ViewModel.ProgressState.Error -> showError(it.error)
                is LoginPSD2ViewModel.ProgressState.Idle -> viewModel.onPageConfirmed()
                else -> Unit
            }
        }

        viewModel.passwordStateLive.observe(this) {
            when (it) {
                is LoginPSD2ViewModel.PasswordState.Loading -> setLoading(it.isLoading)
                is LoginPSD2ViewModel.PasswordState.Error -> showError(it.error)
                else -> Unit
            }
        }

        // The passcode page can go on once every asked-for digit is entered.
        viewModel.otpValidLive.observe(this) {
            if (viewModel.pageStateLive.value is PageState.Passcode) continueButton.isEnabled = it
        }

        viewModel.passcodeStateLive.observe(this) {
            if (it is LoginPSD2ViewModel.PasscodeInputState.Error) setLoading(false)
        }

        viewModel.loginResultLive.observe(this) {
            when (it) {
                is LoginPSD2ViewModel.LoginResult.Loading -> setLoading(it.isLoading)
                is LoginPSD2ViewModel.LoginResult.Success -> onLoggedIn(it.canShowBioDialog)
                is LoginPSD2ViewModel.LoginResult.Error -> showError(it.error)
            }
        }

        viewModel.dialogTypeLive.observe(this) {
            if (it == LoginPSD2ViewModel.DialogType.CallDialer) {
                val number = getString(R.string.customer_service_phone_number)
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            }
        }
    }

    private fun showPage(page: PageState) {
        viewModel.trackPageEntry(page)
        val fragmentClass = when (page) {
            is PageState.Login -> if (viewModel.isLoggedIn) USERNAME_ORION else USERNAME
            is PageState.Choose -> CHOOSE_NUMBER
            is PageState.Password -> STORE_CARD_PASSWORD
            is PageState.Otp -> ENTER_CODE
            is PageState.Passcode -> if (viewModel.isLoggedIn) PASSCODE_ORION else PASSCODE
            is PageState.Warning -> WARNING
            // States of the phone choice page that its fragment follows.
            is PageState.Failed, is PageState.Ready -> return
        }
        // The step fragments are created by class name through the fragment factory.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass)
        // Each step starts with continue disabled until its fragment enables it; the one-time
        // passcode is checked for completeness when it is submitted.
        continueButton.isEnabled = page is PageState.Otp
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_login_psd2, fragment)
            .commit()
    }

    private fun onContinueClicked() {
        viewModel.trackPageState()
        when (viewModel.pageStateLive.value) {
            is PageState.Login -> submitPassword()
            is PageState.Password -> proceedWithPassword()
            is PageState.Choose -> viewModel.submitOtpDeliveryOption()
            is PageState.Otp -> submitOtp()
            is PageState.Passcode -> viewModel.handleCardTypeAction()
            is PageState.Warning -> {
                viewModel.trackWarningType()
                // After a wrong passcode the login is retried; any other warning starts over.
                if (viewModel.warningTypeLive.value is LoginPSD2ViewModel.WarningType.Wrong) {
                    viewModel.handleCardTypeAction()
                } else {
                    viewModel.showPage(PageState.Login())
                }
            }
            else -> Unit
        }
    }

    /**
     * Lock errors go to the warning page; any other error is shown in a dialog.
     */
    private fun showError(error: NewDayException) {
        setLoading(false)
        viewModel.setCardTypeFromError(error)
        if (error is AccountLocked || error is AccountPasscodeLocked) {
            viewModel.setWarningType(LoginPSD2ViewModel.WarningType.Locked())
        } else {
            showAlertDialog(
                title = null,
                message = error.message ?: getString(R.string.error_generic_message),
                posText = R.string.label_ok
            )
        }
    }

    /**
     * Biometric login can be offered once after signing in; the home screen opens either way.
     */
    private fun onLoggedIn(canShowBioDialog: Boolean) {
        setLoading(false)
        if (canShowBioDialog) {
            showAlertDialog(
                title = R.string.biometric_dialog_title,
                message = R.string.biometric_dialog_message,
                posText = R.string.label_enable,
                negText = R.string.label_not_now,
                posButton = {
                    viewModel.switchToBioPage()
                    openHome()
                },
                negButton = {
                    viewModel.clearBioCancelCount()
                    openHome()
                },
                cancelable = false
            )
        } else {
            openHome()
        }
    }

    /**
     * The session is marked authenticated and the screen that follows a login (home, or an
     * interstitial first) is opened before this screen closes.
     */
    private fun openHome() {
        appSession.showHome()
        lifecycleScope.launch {
            navigator.resolveStartDestination(this@LoginPSD2Activity)
            finish()
        }
    }

    /**
     * Submits the username entered on the first page.
     */
    fun submitPassword() {
        viewModel.verifyUsernameLoginPSD2()
    }

    /**
     * Submits the store card password.
     */
    fun proceedWithPassword() {
        viewModel.submitPasswordForStoreCardAction()
    }

    fun submitOtp() {
        viewModel.submitOtp()
    }

    fun setContinueEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    fun setSubmitEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    /**
     * Called by the phone choice step with whether a number is selected.
     */
    fun checkForm(isSelected: Boolean) {
        continueButton.isEnabled = isSelected
    }

    fun setSwitchUserEnabled(enabled: Boolean) {
        switchUserButton.isEnabled = enabled
    }

    fun setLoading(isLoading: Boolean) {
        progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        private const val FRAGMENTS = "uk.co.alviro.creditcard.feature_authentication.fragments"
        private const val ORION_FRAGMENTS = "uk.co.alviro.creditcard.feature_authentication.orion"
        private const val USERNAME = "$FRAGMENTS.LoginPSD2UsernameFragment"
        private const val USERNAME_ORION = "$ORION_FRAGMENTS.LoginPSD2UsernameFragmentOrion"
        private const val CHOOSE_NUMBER = "$FRAGMENTS.LoginPSD2ChooseNumberFragment"
        private const val STORE_CARD_PASSWORD = "$FRAGMENTS.LoginPSD2StoreCardPasswordFragment"
        private const val ENTER_CODE = "$FRAGMENTS.LoginPSD2EnterCodeFragment"
        private const val PASSCODE = "$FRAGMENTS.LoginPSD2PasscodeFragment"
        private const val PASSCODE_ORION = "$ORION_FRAGMENTS.LoginPSD2PasscodeFragmentOrion"
        private const val WARNING = "$FRAGMENTS.LoginPSD2WarningFragment"
    }
}
