/*
 * Drives the passcode step of the PSD2 login. It shares the host activity's LoginPSD2ViewModel,
 * pushes every change to the typed digits into it, and redraws the entry row from its LiveData.
 * onAttach must run before setupViewModel or setupUI, because both read the lateinit view model,
 * and the binding is only valid between onCreateView and onDestroyView. Observers reset the entry
 * row when the page returns to the passcode state or a login error arrives, and they gate the
 * Cancel button and the host's switch-user control.
 */
package uk.co.alviro.creditcard.feature_authentication.fragments

import analytics.trackEvent
import analytics.trackScreen
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import databinding.LoginPsd2PasscodeBinding
import javax.inject.Inject
import resources.StringResources
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.showKeyboard
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel
import uk.co.alviro.creditcard.feature_authentication.view.PasscodeEntryLinearLayoutView
import uk.co.alviro.creditcard.navigation.AppNavigator

class LoginPSD2PasscodeFragment : BaseViewModelFragment() {

    private lateinit var viewModel: LoginPSD2ViewModel
    private var binding: LoginPsd2PasscodeBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView has inflated it or after
     * onDestroyView has cleared it.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var appNavigator: AppNavigator

    override fun setupViewModel() {
        viewModel.passcodeStateLive.observe(this) {
            when (it) {
                is LoginPSD2ViewModel.PasscodeInputState.Success -> {
                    // Success carries the positions to show and the code's digit count, and the
                    // row is redrawn from these before the keyboard opens.
                    requireBinding.layoutLoginPsd2Passcode.setDigits(it.indexes, it.length)
                    requireBinding.layoutLoginPsd2Passcode.showKeyboard()
                }
                else -> { // no-op
                }
            }
        }
        viewModel.pageStateLive.observe(this) {
            // Cancel is clickable only when the passcode page is shown, which also clears any digits
            // already typed.
            if (it is LoginPSD2ViewModel.PageState.Passcode) {
                requireBinding.layoutLoginPsd2Passcode.reset()
                requireBinding.cancelButton.isClickable = true
            } else {
                requireBinding.cancelButton.isClickable = false
            }
        }
        viewModel.loginResultLive.observe(this) {
            // An error result clears the typed digits so the passcode is entered again; other
            // results leave them in place.
            if (it is LoginPSD2ViewModel.LoginResult.Error)
                requireBinding.layoutLoginPsd2Passcode.reset()
        }
        // The switch-user control follows each value of otpValidLive; the cast requires the host
        // to be LoginPSD2Activity and throws otherwise.
        viewModel.otpValidLive.observe(this) {
            (activity as LoginPSD2Activity).setSwitchUserEnabled(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Scoped to the activity rather than the fragment, so this is the same instance the
            // store-card password fragment obtains, with its state shared.
            viewModel = ViewModelProvider(it, viewModelFactory)[LoginPSD2ViewModel::class.java]
        }
    }

    /**
     * Switch user starts disabled each time the view is created and is re-enabled only when
     * otpValidLive emits true.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        (activity as LoginPSD2Activity).setSwitchUserEnabled(false)
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        binding = LoginPsd2PasscodeBinding.inflate(
                inflater,
                container,
                false
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun setupUI() {
        super.setupUI()
        viewModel.updateNumberType()
        // The screen is tracked only when isServiceAvailable() is true; Forgot falls back to
        // logNamedEvent in the other case.
        if (isServiceAvailable()){
            analytics.trackScreen("Login","LoginEnterPasscode")
        }
        requireBinding.layoutLoginPsd2Passcode.setOnCodeEntryCompleteListener(object :
                PasscodeEntryLinearLayoutView.OnCodeEntryCompleteListener {
            // Completion and each change both store the array and re-check validity; only
            // completion hides the keyboard.
            override fun onCodeComplete(code: Array<Int>) {
                viewModel.setPasscodeValueArray(code)
                requireBinding.layoutLoginPsd2Passcode.hideKeyboard()
                viewModel.updateOtpValid()
            }

            override fun onCodeChanged(code: Array<Int>) {
                viewModel.setPasscodeValueArray(code)
                viewModel.updateOtpValid()
            }

            override fun onCodeEntryFocused(view: EditText) {
                viewModel.updatePasscodeIndexes()
            }
        })

        requireBinding.forgotButton.setOnClickListener {
            onForgotClick(it)
        }

        requireBinding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onForgotClick(view: View?) {
        if (isServiceAvailable()){
            analytics.trackEvent("LoginForm", "Forgot")
        }else{
            analytics.logNamedEvent("LoginPSD2Passcode", "Forgot")
        }
        context?.let {
            val args = bundleOf(
                    "url" to viewModel.getMaskedPasscode(),
                    "title" to getString(StringResources.forgotPasscodeTitle),
                    "EXTRA_IS_ORION_APP" to viewModel.isLoggedIn,
                    "EXTRA_SHOULD_LISTEN_CHAT_STATE" to true,
                    "EXTRA_REQUIRES_AUTH" to false
            )
            // Navigation happens only while the fragment still has a context; otherwise the click
            // does nothing beyond logging.
            appNavigator.navigateTo(it, AppNavigator.Destination.PASSCODE_PSD2_WEB, args)
        }
    }

    private fun onCancelClick(view: View?) {
        // Only the positive button switches user; no action is passed for the negative one.
        showAlertDialog(
                title = null,
                message = getString(StringResources.switchUserMessage),
                posText = StringResources.positiveButton,
                negText = StringResources.negativeButton,
                posButton = {
                    analytics.logNamedEvent("LoginPSD2Passcode", "Switch")
                    viewModel.switchUser()
                }
        )
    }

    companion object
}
