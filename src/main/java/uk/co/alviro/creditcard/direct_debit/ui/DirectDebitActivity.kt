/*
 * Runs the Direct Debit flow as a single activity whose screens are fragments swapped into one
 * container, driven by an integer message code pushed from DirectDebitViewModel. The code observer
 * maps each code to an analytics screen name, a fragment or a dialog, and records the chosen
 * amount type back on the view model. Back navigation, from both the on-screen button and the
 * system back key, pops the fragment back stack until one entry is left and then hands control to
 * the view model. Result, error, success and cancel streams from the view model end the activity
 * with a result, show alerts or swap in the matching result or edit screens.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.trackScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import hw.DdOrigin
import infocard.InfoCardFragment
import or.ActivityDirectDebitBinding
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.showSnackBarWithResId
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.direct_debit.R

/**
 * View that handles the display of the Direct Debit feature.
 */
internal class DirectDebitActivity : BaseViewModelActivity() {

    /**
     * Nullable backing field for the view binding; it stays null until onCreate inflates the
     * layout.
     */
    private var _binding: ActivityDirectDebitBinding? = null
    /**
     * Throws if read before onCreate assigns the backing field, so every binding access must come
     * after inflation.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<DirectDebitViewModel> { viewModelFactory }

    /**
     *  Override the current fragment replacing it with the fragment passed in.
     *
     *  @param fragment is the new fragment that will be displayed
     */
    private fun replaceFragment(fragment: Fragment) {
        // Every screen is added to the back stack under its class name, so the first screen shown
        // is entry 1 and the entry count tells how deep the flow is.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.dd_enter,
            R.anim.dd_exit,
            R.anim.dd_pop_enter,
            R.anim.dd_pop_exit
        )
            .addToBackStack(fragment::class.java.name)
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /** Initialise back button with on click behaviour. */
    private fun setUpUI() {
        // Mirrors onBackPressed without the checks for codes 7 and 8 or the success result screen;
        // each of those paths hides this button, so it cannot be clicked there.
        binding.backButton.setOnClickListener {
            if (supportFragmentManager.backStackEntryCount > 1) {
                when {
                    // Only when exactly two screens are stacked and the view model is refreshing
                    // does leaving need confirmation; the dialog's positive action pops back to
                    // the single remaining screen, while with three or more entries the pop is
                    // immediate.
                    supportFragmentManager.backStackEntryCount == 2 && viewModel.isRefreshing -> {
                        showAlertDialog(
                            R.string.dd_exit_dialog_title,
                            R.string.dd_exit_dialog_message,
                            R.string.dd_exit_dialog_positive,
                            R.string.dd_exit_dialog_negative,
                            { supportFragmentManager.popBackStack() }
                        )
                    }
                    else -> {
                        supportFragmentManager.popBackStack()
                    }
                }
            } else {
                // With one screen left, popping would empty the container, so the view model
                // either leaves submitting mode or emits success instead.
                if (viewModel.isSubmitting) {
                    viewModel.setSubmitting(false)
                } else {
                    viewModel.emitSuccess()
                }
            }
        }
    }

    /**
     *  Begins the communication with the view model - Listen to view model action results and errors
     */
    private fun setupViewModel() {
        // Captured by the observer below, so it keeps its last value between emissions: a code
        // outside 1 to 4 re-selects whatever amount type was chosen most recently, starting with
        // fixedPayment.
        var amountType: AmountType = AmountType.fixedPayment
        // Each emitted code maps to one screen, dialog or alert; a code not listed here changes
        // nothing on screen but still runs the amount-type steps after the when.
        viewModel.messageCodeLiveData.observe(this) { messageCode ->
            when (messageCode) {
                1 -> {
                    analytics.trackScreen("Boosted")
                    amountType = AmountType.boostedPayment
                    replaceFragment(DdBoostedFragment())
                }
                2 -> {
                    analytics.trackScreen("Requested")
                    amountType = AmountType.paymentRequested
                    replaceFragment(DirectDebitRequestedFragment())
                }
                3 -> {
                    analytics.trackScreen("Full")
                    amountType = AmountType.fullBalance
                    replaceFragment(DirectDebitFullFragment())
                }
                4 -> {
                    analytics.trackScreen("DDSelect_FixedPlus")
                    amountType = AmountType.fixedPayment
                    replaceFragment(DdFixedPlusFragment())
                }
                // Codes 12 and 13 hide the footer before showing their screens; nothing in this
                // observer makes it visible again.
                12 -> {
                    analytics.trackScreen("DDSelect")
                    binding.footer.visibility = View.GONE
                    replaceFragment(DirectDebitSelectFragment.newInstance())
                }
                5 -> {
                    analytics.trackScreen("DDSetup")
                    replaceFragment(DDInputBankDetailsFragment())
                }
                6 -> {
                    analytics.trackScreen("DDConfirm")
                    replaceFragment(DDConfirmBankDetailsFragment())
                }
                8 -> {
                    analytics.trackScreen("DDWarning")
                    // The back button is hidden on this screen, and onBackPressed treats code 8 as
                    // a reset instead of a pop.
                    binding.backButton.visibility = View.GONE
                    replaceFragment(
                        DdSuccessFragment.create(true)
                    )
                }
                13 -> {
                    binding.footer.visibility = View.GONE
                    replaceFragment(DDManageFragment.newInstance())
                }
                7 -> {
                    analytics.trackScreen("DDSuccess")
                    binding.backButton.visibility = View.GONE
                    // The refreshing flag picks the result screen: DirectDebitSuccessFragment with
                    // both flags false when refreshing, otherwise DdSuccessFragment built with
                    // false.
                    if (viewModel.isRefreshing) {
                        replaceFragment(
                            DirectDebitSuccessFragment
                                .newInstance(false, false)
                        )
                    } else {
                        replaceFragment(
                            DdSuccessFragment
                                .create(false)
                        )
                    }
                }
                // Codes 9 to 11 open info cards as dialogs rather than replacing the fragment, so
                // they add nothing to the back stack; only code 9 passes an image.
                9 -> {
                    showDialog(
                        getString(R.string.dd_guarantee_title),
                        R.layout.dd_guarantee_info,
                        R.drawable.dd_guarantee_image
                    )
                }
                10 -> {
                    showDialog(
                        getString(R.string.dd_boosted_info_title),
                        R.layout.dd_boosted_info
                    )
                }
                11 -> {
                    showDialog(
                        getString(R.string.dd_requested_info_title),
                        R.layout.dd_requested_info
                    )
                }
                14 -> {
                    showAlertDialog(
                        R.string.dd_cancel_dialog_title,
                        R.string.dd_cancel_dialog_message,
                        R.string.dd_dialog_positive
                    )
                }
            }

            // Only codes 1, 2 and 3 clear any other amount entered before the amount type is
            // selected.
            if (messageCode == 1 ||
                messageCode == 2 ||
                messageCode == 3
            ) {
                viewModel.clearOtherAmount()
            }
            // Runs for every code, including the dialog codes, so the view model is always told
            // the current value of amountType.
            viewModel.selectAmountType(amountType)
        }

        viewModel.resultLiveData.observe(this) { action ->
            val intent = Intent()
            // Only a Reset action reports RESULT_OK to the caller; any other action ends the
            // activity with RESULT_CANCELED and an empty intent.
            setResult(if (action == DirectDebitViewModel.ActionResult.Reset) {
                Activity.RESULT_OK
            } else {
                Activity.RESULT_CANCELED
            }, intent)
            this.finish()
        }

        // A Connection error gets an alert dialog and any other error, null included, gets a
        // snackbar; in every case loading is then switched off.
        viewModel.errorLiveData.observe(this) { error: NewDayException? ->
            if (error is Connection) {
                showAlertDialog(
                    R.string.dd_connection_error_title,
                    R.string.dd_connection_error_message,
                    R.string.dd_dialog_positive
                )
            } else {
                binding.rootDirectDebit.showSnackBarWithResId(
                    SnackBarType.ERROR,
                    R.string.dd_generic_error)
            }
            viewModel.setLoading(false)
        }

        // The emitted value is ignored; every emission shows the same alert.
        viewModel.successLiveData.observe(this) {
            showAlertDialog(
                R.string.dd_success_dialog_title,
                R.string.dd_success_dialog_message,
                R.string.dd_dialog_positive
            )
        }

        // A Cancelled outcome shows DirectDebitSuccessFragment built with false and true and hides
        // the back button; NotCancelled returns the user to the edit menu screen.
        viewModel.cancelResultLiveData.observe(this) { outcome ->
            when (outcome) {
                is DirectDebitViewModel.CancelOutcome.Cancelled -> {
                    binding.backButton.visibility = View.GONE
                    replaceFragment(DirectDebitSuccessFragment
                        .newInstance(false, true))
                }
                is DirectDebitViewModel.CancelOutcome.NotCancelled ->
                    replaceFragment(DDEditMenuFragment())
            }
        }
    }

    /**
     * Show popup information dialog
     *
     * @param infoMessage   the message to show on the dialog
     * @param infoLayout    the layout ID for the info
     * @param infoImage     the image to set as the dialog title (optional)
     */
    private fun showDialog(
        infoMessage: String,
        infoLayout: Int,
        infoImage: Int? = null
    ) {
        supportFragmentManager.beginTransaction().run {
            // A null image id uses the plain info card; any other id uses the image variant, and
            // both are shown under the "dialog" tag within this transaction.
            when (infoImage) {
                null -> InfoCardFragment.create(
                    infoMessage, infoLayout
                )
                else -> InfoCardFragment.createWithImage(
                    infoMessage, infoImage, infoLayout
                )
            }.show(this, "dialog")
        }
    }

    /**
     * Override finish and apply the animation.
     */
    override fun finish() {
        super.finish()
        // Applies the pop animations when the activity closes, matching the pop pair used for
        // fragment transitions.
        overridePendingTransition(R.anim.dd_pop_enter, R.anim.dd_pop_exit)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            when {
                // Codes 7 and 8 are checked against the view model's latest code value, and either
                // one resets the flow instead of returning to an earlier screen.
                viewModel.messageCodeLiveData.value == 7 -> {
                    viewModel.emitReset()
                }
                viewModel.messageCodeLiveData.value == 8 -> {
                    viewModel.emitReset()
                }
                // The cancelled result screen also hides the back button and resets the flow.
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DirectDebitSuccessFragment -> {
                    viewModel.emitReset()
                }
                // Same confirmation rule as the back button: with two entries while refreshing,
                // the dialog guards the pop.
                supportFragmentManager.backStackEntryCount == 2 && viewModel.isRefreshing -> {
                    showAlertDialog(
                        R.string.dd_exit_dialog_title,
                        R.string.dd_exit_dialog_message,
                        R.string.dd_exit_dialog_positive,
                        R.string.dd_exit_dialog_negative,
                        { supportFragmentManager.popBackStack() }
                    )
                }
                else -> {
                    supportFragmentManager.popBackStack()
                }
            }
        } else {
            // At the root screen, the system back key also records a back action under "DDSelect"
            // before emitting success, which the on-screen button does not do.
            if (viewModel.isSubmitting) {
                viewModel.setSubmitting(false)
            } else {
                analytics.logUserAction("DDSelect", "Back")
                viewModel.emitSuccess()
            }
        }
    }

    /** {@inheritDoc} */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before setupViewModel and setUpUI, because both reach views
        // through the non-null getter.
        _binding = ActivityDirectDebitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewModel()
        setUpUI()
        // A "dd_origin" extra equal to DdOrigin.Source.value forces the flag to false; otherwise
        // the user permissions decide it.
        viewModel.isWithinPaymentCycle = when {
            intent.getStringExtra("dd_origin") == DdOrigin.Source.value -> false
            else -> userPermissions.isWithinPaymentCycle()
        }
        // Started last, so the payment-cycle flag and all observers are already in place when the
        // flow begins.
        viewModel.startDirectDebit()
    }

}
