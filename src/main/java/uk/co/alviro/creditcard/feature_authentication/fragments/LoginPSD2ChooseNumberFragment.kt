/*
 * Runs the screen where the user picks the mobile or the landline number, sharing
 * LoginPSD2ViewModel with the host LoginPSD2Activity. The chosen type lives in
 * viewModel.preferredPhoneType. The two option setters draw each option's checked state and spoken
 * text, and write the preference only when checking. setupBackStackListener runs on every resume,
 * after a reset and from the observers: it redraws from that stored preference, swaps the option
 * list for the reset button and rebinds the clicks. Every selection change is reported to the host
 * through checkForm.
 */
package uk.co.alviro.creditcard.feature_authentication.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import databinding.ChooseNumberBinding
import resources.R as SR
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel

/**
 * Lets the user choose whether the mobile or the landline number is used.
 *
 * @see BaseViewModelFragment
 */
class LoginPSD2ChooseNumberFragment : BaseViewModelFragment() {

    /**
     * Assigned in onAttach only when a host activity exists; any use before that throws.
     */
    private lateinit var viewModel: LoginPSD2ViewModel

    private var _binding: ChooseNumberBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so every helper that touches the
     * views needs a live view.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Share the view model of the host activity
        activity?.let { activity ->
            viewModel = ViewModelProvider(
                activity,
                viewModelFactory
            ).get(LoginPSD2ViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reports "nothing chosen" to the host before the view exists; onResume then restores any
        // stored choice. This needs the host to be a LoginPSD2Activity.
        updateActivityNumberState(false)
        _binding = ChooseNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so returning from the back stack redraws from the view model
        // rather than from stale view state.
        setupBackStackListener()
    }

    override fun setupBackStackListener() {
        super.setupBackStackListener()

        // The stored preference decides the drawing. For example, landline gives a checked
        // landline option and checkForm(true), while null gives both options unchecked and
        // checkForm(false).
        when (viewModel.preferredPhoneType) {
            PhoneType.mobile -> {
                setupMobileOption(true)
                updateActivityNumberState(true)
            }
            PhoneType.landline -> {
                setupLandlineOption(true)
                updateActivityNumberState(true)
            }
            else -> {
                setupMobileOption(false)
                setupLandlineOption(false)
                updateActivityNumberState(false)
            }
        }

        // Swap the number options for the reset action once the number type is resolved
        updateNumberListVisibility(viewModel.numberTypeLive.value is LoginPSD2ViewModel.NumberType.Resolved)

        // Listeners are reassigned on each call, replacing the earlier ones, so repeated calls
        // don't stack handlers.
        binding.mobileOption.setOnClickListener { view ->
            setupLandlineOption(false)
            setupMobileOption(true)
            updateActivityNumberState(true)
        }
        binding.landlineOption.setOnClickListener { view ->
            setupMobileOption(false)
            setupLandlineOption(true)
            updateActivityNumberState(true)
        }
        binding.helpButton.setOnClickListener { view ->
            viewModel.setWarningType(LoginPSD2ViewModel.WarningType.HelpRequested())
        }

        binding.resetButton.setOnClickListener {

            // Clearing the preference first makes the rerun below take the else branch, unchecking
            // both options and reporting false to the host.
            viewModel.preferredPhoneType = null
            viewModel.setNumberType(LoginPSD2ViewModel.NumberType.Cleared())

            setupBackStackListener()
        }
    }

    override fun initViews() {
        // A Failed page unchecks mobile. Ready(true) first redraws from the preference and then
        // unchecks mobile's display, which leaves preferredPhoneType unchanged because unchecking
        // never writes it.
        viewModel.pageStateLive.observe(this, Observer { state ->

            if (state is LoginPSD2ViewModel.PageState.Failed)
                setupMobileOption(false)

            if (state == LoginPSD2ViewModel.PageState.Ready(true)) {
                setupBackStackListener()
                setupMobileOption(false)
            }
        })

        // Any dialog-state emission recomputes the number type, clears the phone selection in the
        // view model and redraws with mobile unchecked.
        viewModel.dialogStateLive.observe(this) {
            viewModel.updateNumberType()
            viewModel.selectPhoneType(null)

            setupBackStackListener()
            setupMobileOption(false)
        }

        // Decides which of the mobile or landline groups is visible; states other than the three
        // handled leave the view as it is.
        viewModel.numberTypeLive.observe(this) { state ->
            when (state) {
                is LoginPSD2ViewModel.NumberType.Pending -> {
                    binding.mobileOption.title = viewModel.username
                    binding.titleText.text = getString(SR.string.login_psd2_choose_number_headline_pending)
                    binding.mobileBodyText.text = getString(SR.string.login_psd2_choose_number_body_pending)
                    binding.landlineGroup.visibility = View.GONE
                    binding.mobileGroup.visibility = View.VISIBLE

                    binding.mobileOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                }
                is LoginPSD2ViewModel.NumberType.Cleared -> {
                    // Applied only once the page is Ready; a Cleared state that arrives earlier
                    // changes nothing.
                    if (viewModel.pageStateLive.value is LoginPSD2ViewModel.PageState.Ready) {
                        binding.landlineOption.title = "${getString(SR.string.landline_number_ending_in)} ${viewModel.landlineLastNumbers}"
                        binding.titleText.text = getString(SR.string.login_psd2_choose_number_headline_cleared)
                        binding.landlineBodyText.text = getString(SR.string.login_psd2_choose_number_body_cleared)
                        binding.landlineOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                        binding.landlineGroup.visibility = View.VISIBLE
                        binding.mobileGroup.visibility = View.GONE
                        // Only the landline group is left visible, so the host is told nothing is
                        // selected yet.
                        updateActivityNumberState(false)
                    }
                }
                is LoginPSD2ViewModel.NumberType.Resolved -> {
                    binding.mobileOption.title = viewModel.username
                    binding.titleText.text = getString(SR.string.login_psd2_choose_number_headline_pending)
                    binding.mobileOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                    binding.mobileBodyText.text = getString(SR.string.login_psd2_choose_number_body_pending)

                    // Resolved shows the mobile group with the reset button in place of the option
                    // list, as updateNumberListVisibility(true) does.
                    binding.resetButton.visibility = View.VISIBLE
                    binding.numberOptions.visibility = View.GONE
                    binding.landlineGroup.visibility = View.GONE
                    binding.mobileGroup.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
    }

    /**
     * Passing false redraws the option as unchecked and never clears preferredPhoneType.
     */
    private fun setupLandlineOption(
        set: Boolean
    ) {
        val richMenuTitle = getString(SR.string.landline_number_ending_in)
        val richBinaryState = getString(
            if (set) SR.string.radio_button_checked else SR.string.radio_button_unchecked
        )
        // The text read by screen readers is the title, then the landline's last digits, then the checked
        // or unchecked wording.
        binding.landlineOption.title = "$richMenuTitle ${viewModel.landlineLastNumbers}"
        // For landlineLastNumbers "1234" with set true, this gives the ending-in text, then
        // "1234", then the checked text.
        binding.landlineOption.contentDescription = "$richMenuTitle ${viewModel.landlineLastNumbers} $richBinaryState"
        // Drives the option's checked look, and the bold title follows the same flag.
        binding.landlineOption.isCompleted = set
        binding.landlineOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        binding.landlineOption.setTitleBold(set)

        if (set) viewModel.preferredPhoneType = PhoneType.landline
    }

    private fun setupMobileOption(
        set: Boolean
    ) {
        val richMenuTitle = getString(SR.string.mobile_number_ending_in)
        val richBinaryState = getString(
            if (set) SR.string.radio_button_checked else SR.string.radio_button_unchecked
        )

        binding.mobileOption.title = "$richMenuTitle ${viewModel.mobileLastNumbers}"
        binding.mobileOption.contentDescription = "$richMenuTitle ${viewModel.mobileLastNumbers} $richBinaryState"
        binding.mobileOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        // Same layout as the landline option, using the mobile digits and the mobile ending-in
        // text.
        binding.mobileOption.isCompleted = set
        binding.mobileOption.setTitleBold(set)

        // Checking mobile overwrites any landline preference; the landline option's display is not
        // updated here.
        if (set) viewModel.preferredPhoneType = PhoneType.mobile
    }

    // ---------------------------------------------- Helpers ----------------------------------------------

    /**
     * Passes the selection state on to the host activity.
     */
    private fun updateActivityNumberState(
        set: Boolean
    ) {
        (activity as LoginPSD2Activity).checkForm(set)
    }

    /**
     * The option list and the reset button are never both visible: true hides the list and shows
     * reset.
     */
    private fun updateNumberListVisibility(
        hide: Boolean
    ) {
        binding.numberOptions.visibility = if (hide) View.GONE else View.VISIBLE
        binding.resetButton.visibility = if (hide) View.VISIBLE else View.GONE
    }

    companion object
}
