/*
 * Shows the store-card password step of the PSD2 login, using the same activity-scoped
 * LoginPSD2ViewModel as the passcode step. Each edit copies the text into passwordLive. The
 * keyboard's Done action hides the keyboard and hands control to the host activity's
 * proceedWithPassword. Forgot opens a password-reset destination whose URL comes from remote
 * config. onAttach must set the view model before onCreateView assigns it to the layout.
 */
package uk.co.alviro.creditcard.feature_authentication.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import databinding.LoginPsd2StoreCardPasswordBinding
import javax.inject.Inject
import resources.StringResources
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.addAfterTextChangedListener
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnDoneActionListener
import uk.co.alviro.creditcard.core.utils.showKeyboard
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

class LoginPSD2StoreCardPasswordFragment : BaseViewModelFragment() {

    private lateinit var viewModel: LoginPSD2ViewModel
    private var binding: LoginPsd2StoreCardPasswordBinding? = null
    /**
     * Non-null view of the binding; it throws outside the span between onCreateView and
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var appNavigator: AppNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory)[LoginPSD2ViewModel::class.java]
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LoginPsd2StoreCardPasswordBinding.inflate(
                inflater,
                container,
                false
        )
        // Throws if onAttach has not yet set the lateinit view model.
        requireBinding.viewModel = viewModel
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun setupUI() {
        requireBinding.forgotButton.setOnClickListener {
            onForgotClick(it)
        }

        // Done logs the event, hides the keyboard and lets the host continue; the cast requires
        // LoginPSD2Activity as host.
        requireBinding.edittextLoginPsd2StoreCardPassword.setOnDoneActionListener {
            run {
                analytics.logNamedEvent("LoginPSD2Password", "Continue")
                it.hideKeyboard()
                (activity as LoginPSD2Activity).proceedWithPassword()
            }
        }

        // The typed password is what the view model sends (the layout binds no expressions).
        requireBinding.edittextLoginPsd2StoreCardPassword.addAfterTextChangedListener { viewModel.passwordLive.value = it }

        // Focus is requested first so the soft keyboard opens on the password field.
        requireBinding.edittextLoginPsd2StoreCardPassword.requestFocus()
        requireBinding.edittextLoginPsd2StoreCardPassword.showKeyboard()
    }

    private fun onForgotClick(view: View?) {
        analytics.logNamedEvent("LoginPSD2Password", "Forgot")
        val args = bundleOf(
                "url" to remoteConfig.buildUrl("reset_password"),
                "title" to getString(StringResources.forgotPasswordTitle),
                "EXTRA_IS_ORION_APP" to viewModel.isLoggedIn
        )
        // requireContext throws if the fragment is detached, whereas the passcode screen's Forgot
        // skips navigation in that case.
        appNavigator.navigateTo(requireContext(), AppNavigator.Destination.LOGIN_PSD2_FORGOT_STORE, args)
    }

    /**
     * This screen observes no LiveData; its state leaves only through passwordLive and the
     * activity callback.
     */
    override fun setupViewModel() {
        // no-op
    }

    companion object
}
