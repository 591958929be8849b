/*
 * Shows the username step of the same login flow, sharing the activity-scoped LoginPSD2ViewModel
 * with the passcode step and also handing it to the layout binding. Each text change clears any
 * displayed error and passes the field's text to setUsernameValid. Becoming visible again does the
 * same, so the view model checks the latest content either way. A progress error carrying
 * InvalidRequest disables the activity's submit button and marks the field with an error. The
 * keyboard Done action asks the activity to submit, and the forgot link opens a retrieve-username
 * page.
 */
package uk.co.alviro.creditcard.feature_authentication.orion

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import javax.inject.Inject
import strings.StringResources
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnDoneActionListener
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import viewbinding.LoginUsernameBinding

class LoginPSD2UsernameFragmentOrion : BaseViewModelFragment() {

    private var _binding: LoginUsernameBinding? = null
    private val binding get() = _binding!!

    private lateinit var viewModel: LoginPSD2ViewModel

    @Inject
    lateinit var appNavigator: AppNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Same activity-scoped lookup as the passcode step, so both steps read and write one
            // view model.
            viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        LoginUsernameBinding.inflate(inflater, container, false).apply {
            _binding = this
            // Giving the layout the shared view model lets UsernameTextWatcher reach it later
            // through binding.viewModel without holding the fragment.
            viewModel = this@LoginPSD2UsernameFragmentOrion.viewModel
        }.root

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Showing the fragment fires no text change, so validation is re-run here on whatever
            // text is already in the field.
            viewModel.setUsernameValid(binding.edittextLoginPsd2Username.text.toString())
        }
    }

    override fun initViews() {
        // Not implemented here
    }

    override fun setupUI() {
        super.setupUI()
        setupTextWatcher()
        setupBackButton()
        setupForgotButton()
        addListenerKeyboardDoneKey()

        viewModel.progressStateLive.observe(this) {
            // Only InvalidRequest errors are handled; other errors and progress states leave the
            // field and button as they are.
            if (it is LoginPSD2ViewModel.ProgressState.Error && it.error is InvalidRequest) {
                (activity as LoginPSD2Activity).setSubmitEnabled(false)
                // The error stays visible until the next keystroke, when UsernameTextWatcher turns
                // it off again.
                with(binding.usernameLayout) {
                    isErrorEnabled = true
                    error = getString(StringResources.login_username_error)
                }
            }
        }
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupForgotButton() {
        binding.forgotUsername.setOnClickListener {
            analytics.logNamedEvent("LoginPSD2Username", "Forgot")

            val args = bundleOf(
                "url" to remoteConfig.buildUrl("retrieve_username"),
                "title" to getString(R.string.retrieve_username_title)
            )

            // Unlike the passcode reset path, the activity is not finished here, so back returns
            // to this username step.
            appNavigator.navigateTo(requireContext(), AppNavigator.Destination.LOGIN_PSD2_RETRIEVE_USERNAME, args)
        }
    }

    private fun setupTextWatcher() {
        with(binding.edittextLoginPsd2Username) {
            addTextChangedListener(UsernameTextWatcher(binding))
        }
    }

    private fun addListenerKeyboardDoneKey() {
        with(binding.edittextLoginPsd2Username) {
            // Done hides the keyboard, logs Continue and then hands submission to the host; the
            // cast assumes the host is LoginPSD2Activity.
            setOnDoneActionListener {
                binding.edittextLoginPsd2Username.hideKeyboard()
                analytics.logNamedEvent("LoginPSD2Username", "Continue")
                (activity as LoginPSD2Activity).submitPassword()
            }
        }
    }

    /**
     * Watches the username field with only the binding to hand, so it needs no reference to the
     * fragment.
     */
    class UsernameTextWatcher(private val binding: LoginUsernameBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            with(binding.usernameLayout) {
                // The layout is only touched when an error is showing, so ordinary typing leaves
                // the error state alone.
                if (this.isErrorEnabled) {
                    isErrorEnabled = false
                    error = null
                }
            }
            // If the binding has no view model set, validation is skipped for this change.
            binding.viewModel?.setUsernameValid(s.toString())
        }
    }

    companion object
}
