/*
 * Shows the passcode step of the login flow inside its host activity, sharing one activity-scoped
 * LoginPSD2ViewModel with the username step. The view model pushes which digit positions to ask
 * for through passcodeStateLive. The fragment applies those positions to the passcode input and
 * registers itself as its listener, so each typed or shuffled digit flows back into the view
 * model. otpValidLive toggles the activity's submit button only while this fragment is visible,
 * and any warning other than WarningCleared wipes the entered digits.
 */
package uk.co.alviro.creditcard.feature_authentication.orion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import strings.StringResources
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.toIntegerArray
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.creditcard.ui.widgets.view.PasscodeListener
import viewbinding.LoginPasscodeBinding

class LoginPSD2PasscodeFragmentOrion : BaseViewModelFragment(), PasscodeListener {

    private var _binding: LoginPasscodeBinding? = null
    /**
     * Non-null accessor that is only usable between onCreateView and onDestroyView; outside that
     * window _binding is null and this throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var appNavigator: AppNavigator

    private lateinit var viewModel: LoginPSD2ViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Scoped to the activity rather than the fragment, so this instance is the same one
            // the username step and the host activity get from the same factory.
            viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        LoginPasscodeBinding.inflate(inflater, container, false).apply {
            _binding = this
        }.root

    override fun onDestroyView() {
        // Dropping the binding here means the fragment does not keep the destroyed view hierarchy
        // alive while it waits to be reattached.
        _binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Old digits are cleared before new positions are requested, so input typed for a
            // previous request never mixes with the new one.
            binding.passcodeInput.clearAll()
            viewModel.updatePasscodeIndexes()
        }
    }

    override fun initViews() {
        addObserverPasscodeStateChange()
        addObserverWarningState()
    }

    override fun setupUI() {
        super.setupUI()
        setupForgotButton()
        setupBackButton()
    }

    override fun onResume() {
        viewModel.updateOtpValid()
        super.onResume()
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener { activity?.onBackPressed() }
    }

    private fun setupForgotButton() {
        binding.forgotCode.setOnClickListener {
            analytics.logNamedEvent("LoginPSD2Passcode", "Forgot")
            navigateToResetPasscode()
        }
    }

    private fun addObserverPasscodeStateChange() {
        // Only Success carries positions to apply; every other passcode state is ignored by this
        // fragment.
        viewModel.passcodeStateLive.observe(this) {
            if (it is LoginPSD2ViewModel.PasscodeInputState.Success) {
                applyDigits(it.indexes)
            }
        }

        // The host shows both login steps and has one submit button, so OTP validity is applied to
        // it only while this fragment is the visible one.
        viewModel.otpValidLive.observe(this) { enabled ->
            if (!isHidden) {
                (activity as? LoginPSD2Activity)?.setSubmitEnabled(enabled)
            }
        }
    }

    private fun addObserverWarningState() {
        viewModel.warningTypeLive.observe(this) {
            // Any real warning resets the input, forcing the user to enter every requested digit
            // again.
            if (it !is LoginPSD2ViewModel.WarningType.WarningCleared) {
                binding.passcodeInput.clearAll()
            }
        }
    }

    private fun navigateToResetPasscode() {
        appNavigator.navigateTo(
            context = requireContext(),
            destination = Destination.LOGIN_PSD2_RESET_PASSCODE,
            extras = bundleOf(
                "url" to remoteConfig.buildUrl("reset_passcode_mastercard"),
                "title" to getString(StringResources.reset_passcode_title),
            )
        )
        // The login activity is finished after the reset screen launches, so pressing back from
        // reset does not return to this passcode step.
        requireActivity().finish()
    }

    private fun applyDigits(digits: IntArray) {
        binding.passcodeInput.apply {
            // The listener is attached only when positions arrive, so digit callbacks reach the
            // view model only after it has supplied indexes.
            setListener(this@LoginPSD2PasscodeFragmentOrion)
            setCodeDigits(digits)
        }
    }

    override fun onDigitChanged(index: Int, digit: String?, extra: Int) {
        // Forwards each per-position change, including a null digit, straight to the view model;
        // the extra argument is not used here.
        viewModel.setPasscodeValue(index, digit)
    }

    override fun onDigitsShuffled(digitsInput: IntArray) {
        // Converts the shuffled IntArray with toIntegerArray into the array type that
        // setPasscodeValueArray accepts.
        viewModel.apply { setPasscodeValueArray(digitsInput.toIntegerArray()) }
    }

    companion object
}
