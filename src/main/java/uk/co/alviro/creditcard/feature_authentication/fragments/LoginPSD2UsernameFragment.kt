/*
 * Drives the username step of a login flow: the fragment shares the activity-scoped
 * LoginPSD2ViewModel and writes each keystroke into its username, while it turns the host
 * activity's continue control on or off. It observes the view model's progress state and shows an
 * invalid-username error on InvalidRequest. The keyboard's done action logs analytics, then either
 * disables continue or asks the activity to submit, depending on passcodeErrorLive. A
 * forgot-username link opens a retrieval screen whose URL comes from remote config. The host
 * activity must be a LoginPSD2Activity, because the code casts to it.
 */
package uk.co.alviro.creditcard.feature_authentication.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import databinding.LoginPsd2UsernameBinding
import javax.inject.Inject
import resources.StringResources
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnDoneActionListener
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

class LoginPSD2UsernameFragment : BaseViewModelFragment() {
    private var binding: LoginPsd2UsernameBinding? = null
    private lateinit var viewModel: LoginPSD2ViewModel
    /**
     * Throws when it is used outside the view's lifetime, because binding is set in onCreateView
     * and cleared in onDestroyView.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var appNavigator: AppNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // The activity is the owner, so this fragment gets the same view model instance as the
            // host and any sibling fragments. If activity is null, viewModel stays uninitialised
            // and any later use throws.
            viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginPsd2UsernameBinding.inflate(inflater, container, false).apply {
            // Passes the instance obtained in onAttach to the layout's data binding, so onAttach
            // must already have run.
            viewModel = this@LoginPSD2UsernameFragment.viewModel
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun setupViewModel() {
        // Only an Error carrying InvalidRequest changes the UI, and any other state or error type
        // is ignored.
        viewModel.progressStateLive.observe(this) { e ->
            when (e) {
                is LoginPSD2ViewModel.ProgressState.Error ->
                    when (e.error) {
                        is InvalidRequest -> {
                            (activity as LoginPSD2Activity).setContinueEnabled(false)
                            requireBinding.textInputLayout.isErrorEnabled = true
                            requireBinding.textInputLayout.error = getString(StringResources.login_username_invalid_error)
                        }
                    }
                else -> Unit
            }
        }
    }

    override fun setupUI() {
        super.setupUI()

        // Depending on isServiceAvailable, either logEvent or logNamedEvent is used, both here and
        // in the click and done handlers.
        if (isServiceAvailable()) analytics.logEvent("Login", "LoginEnterUsername")

        requireBinding.forgotUsername.setOnClickListener {
            if (isServiceAvailable()) analytics.logEvent("LoginForm", "ForgotUsername")
            else analytics.logNamedEvent("LoginPSD2Username", "Forgot")

            val args = bundleOf(
                "url" to remoteConfig.buildUrl("retrieve_username"),
                "title" to getString(StringResources.retrieve_username_title)
            )

            appNavigator.navigateTo(requireContext(), AppNavigator.Destination.LOGIN_PSD2_RETRIEVE_USERNAME, args)
        }

        requireBinding.edittextLoginPsd2Username.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {

                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clears any earlier invalid-username error as soon as the text changes.
                    // Continue is then enabled only for non-empty text: "" gives false and "a"
                    // gives true.
                    requireBinding.textInputLayout.isErrorEnabled = false
                    requireBinding.textInputLayout.error = null
                    viewModel.username = text?.toString().orEmpty()
                    (activity as LoginPSD2Activity).setContinueEnabled((text?.length ?: 0) > 0)
                }

            })

            setOnDoneActionListener { v ->
                v.hideKeyboard()

                if (isServiceAvailable()) {
                    analytics.logEvent("LoginForm", "Continue")
                } else {
                    analytics.logNamedEvent("LoginPSD2Username", "Continue")
                }

                // A null or empty passcode error lets submission go ahead, and any other value
                // disables continue instead.
                val passcodeError = viewModel.passcodeErrorLive.value
                if (!passcodeError.isNullOrEmpty()) {
                    (activity as LoginPSD2Activity).setContinueEnabled(false)
                } else {
                    (activity as LoginPSD2Activity).submitPassword()
                }
            }
        }

        // Runs on every setupUI, so the view model's number type goes back to Initial each time
        // this screen's UI is built.
        viewModel.setNumberType(LoginPSD2ViewModel.NumberType.Initial())
    }

    companion object
}
