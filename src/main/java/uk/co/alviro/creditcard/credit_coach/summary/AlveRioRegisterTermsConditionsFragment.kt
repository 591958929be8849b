/*
 * Shows the Credit Coach terms and conditions in a frameless, non-cancelable dialog that sends the
 * user's choice to an activity-scoped view model and reacts to the events it emits. Accept and
 * Decline log an analytics event, disable both buttons and ask the view model to update the
 * registration. Only a TERMS_ERROR event turns the buttons back on. Navigation and reset events
 * close the dialog, while consent and registration events hide the footer and title once consent
 * is given. Links inside the description text open web dialogs with URLs taken from remote config.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import analytics.trackEvent
import analytics.trackScreen
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import config.RemoteConfig
import databinding.CreditCoachRegisterTermsConditionsBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseHiltDialogFragment
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModel.ScreenEvent

// Dialog that shows the Credit Coach terms and conditions and lets the user accept or decline them
class AlveRioRegisterTermsConditionsFragment : BaseHiltDialogFragment() {
    @Inject
    internal lateinit var remoteConfig: RemoteConfig

    /**
     * Scoped to the activity, so this dialog sees the same state and events as the other screens
     * hosted by that activity.
     */
    private val viewModel: AlveRioViewModel by activityViewModels { viewModelFactory }
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding
        get() = _binding!!
    private var _binding: CreditCoachRegisterTermsConditionsBinding? = null

    private fun bindViews() {
        // This link asks the view model for consent and closes the dialog straight away, without
        // waiting for any event.
        binding.alveRioTermsConditionsConsent.setOnClickListener {
            viewModel.requestConsentIfNeeded()
            dismiss()
        }

        binding.alveRioAccept.setOnClickListener {
            analytics.trackEvent(SCREEN_ID, "Accept")
            // Both buttons stay disabled while the update runs, so repeated taps cannot send
            // duplicate requests; the TERMS_ERROR branch turns them back on.
            binding.alveRioAccept.isEnabled = false
            binding.alveRioDecline.isEnabled = false
            viewModel.updateRegistrationWhenAcceptTCs()
        }

        binding.alveRioDecline.setOnClickListener {
            analytics.trackEvent(SCREEN_ID, "Decline")
            binding.alveRioAccept.isEnabled = false
            binding.alveRioDecline.isEnabled = false
            viewModel.updateRegistrationWhenDeclineTCs()
        }

        // The brand name fills the placeholder in the string resource.
        binding.alveRioDescription.text =
            getString(R.string.credit_coach_terms_conditions_description, buildConfigInfoProvider.brandName)
        val description = getString(R.string.credit_coach_terms_conditions_privacy_policy, buildConfigInfoProvider.brandName)
        setupPrivacyLink(description)
    }

    // The first occurrence of the link text opens the terms and conditions, the last one the privacy policy
    private fun setupPrivacyLink(description: String) {
        val mPrivacyPolicyDialog = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showWebDialog(remoteConfig.privacyPolicyUrl, getString(R.string.privacy_policy_title))
            }
        }
        val mTermsConditionsDialog = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showWebDialog(remoteConfig.getTermsConditionsUrl(), getString(R.string.terms_conditions_title))
            }
        }
        val descriptionSpan = SpannableString(description)
        val privacyString = getString(R.string.view_privacy_policy)
        // The description must contain the link text; if it does not, indexOf returns -1 and
        // setSpan throws. If the text appears only once, both spans cover the same range.
        descriptionSpan.setSpan(
            mTermsConditionsDialog,
            description.indexOf(privacyString),
            description.indexOf(privacyString) + privacyString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        descriptionSpan.setSpan(
            mPrivacyPolicyDialog,
            description.lastIndexOf(privacyString),
            description.lastIndexOf(privacyString) + privacyString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // Without this movement method the text view does not pass taps to the clickable spans.
        binding.alveRioPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.alveRioPrivacyPolicy.text = descriptionSpan
    }

    private fun observeViewModel() =
        viewModel.uiState.observe(viewLifecycleOwner)
        { event ->
            when (event) {
                ScreenEvent.OpenHub, ScreenEvent.OpenRepaymentCalculator,
                is ScreenEvent.CREDIT_SUMMARY, ScreenEvent.Reset,
                -> {
                    // A visible alert, such as the error shown below, is closed first so it does
                    // not stay on screen after this dialog is dismissed.
                    alertDialog?.takeIf { it.isShowing }?.dismiss()
                    dismiss()
                }
                is ScreenEvent.CONSENT ->
                    binding.layoutBottomFooterTermsConditionsAcceptDecline.setVisibilityFromBoolean(!event.consented)
                        .also { binding.textViewTermsConditionsTitle.setVisibilityFromBoolean(!event.consented) }

                is ScreenEvent.TERMS_ERROR -> {
                    // Buttons are re-enabled so the user can retry after a failed update.
                    binding.alveRioAccept.isEnabled = true
                    binding.alveRioDecline.isEnabled = true
                    showAlertDialog(
                        getString(R.string.error_generic_message),
                        null,
                        R.string.button_ok
                    )
                }
                is ScreenEvent.Registered -> {
                    // The footer and title are shown only while the view model reports that no
                    // consent has been given.
                    binding.layoutBottomFooterTermsConditionsAcceptDecline.setVisibilityFromBoolean(!viewModel.isConsentGiven())
                        .also {
                            binding.textViewTermsConditionsTitle.setVisibilityFromBoolean(!viewModel.isConsentGiven())
                        }
                }
                else -> {}
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, leaving the look to the AlveRioDialog
        // style.
        setStyle(
            STYLE_NO_FRAME,
            R.style.AlveRioDialog,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CreditCoachRegisterTermsConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog; it closes through a button or a
        // view model event.
        isCancelable = false
        observeViewModel()
        bindViews()
        analytics.trackScreen(SCREEN_ID)

    }

    private fun showWebDialog(
        url: String,
        title: String,
    ) {
        // Any web dialog already shown under the same tag is removed in this transaction, so only
        // one exists at a time.
        val transaction = parentFragmentManager.beginTransaction()
        parentFragmentManager.findFragmentByTag(POPUP_DIALOG_TAG)
            ?.let { transaction.remove(it) }
        // Adding to the back stack means dismissing the web dialog pops this transaction.
        transaction.addToBackStack(null)
        WebDialogFragment
            .newInstance(url, true, title, true, false)
            .show(transaction, POPUP_DIALOG_TAG)
    }

    companion object {
        val tag = AlveRioRegisterTermsConditionsFragment::class.java.name
        const val SCREEN_ID = "CCTerms"
        /**
         * This shared tag is how showWebDialog finds and replaces an earlier popup.
         */
        private const val POPUP_DIALOG_TAG = "POPUP_DIALOG_TAG"
    }
}
