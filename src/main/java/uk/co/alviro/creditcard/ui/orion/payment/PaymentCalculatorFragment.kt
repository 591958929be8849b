/*
 * Drives the payment calculator screen by turning view-model states into widget changes and user
 * input back into view-model calls. The view model publishes a ViewState, and render() redraws the
 * slider, amount text, interest explanation and visible help panels from it. render() also acts on
 * request flags inside the state, such as opening a payment, a web view or a dialog. Typed amounts
 * go through submitPayment(). Slider moves go through the slider listener and a snap cache. Both
 * end in onSelectedPaymentChanged, which sends a new state back to render().
 */
package uk.co.alviro.creditcard.ui.orion.payment

import analytics.analytics
import analytics.trackEvent
import analytics.trackScreen
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.newday.pulse.R
import app.ui.support.resolveThemeResourceId
import app.databinding.ContentPaymentCalculatorBinding as LayoutPaymentCalculatorBinding
import app.databinding.PaymentCalculatorFragmentBinding
import app.adapters2.ErrorDialogPresenter
import javax.inject.Inject
import kotlin.math.roundToInt
import logging.Logger
import permissions.UserPermissions
import uk.co.alviro.creditcard.bip.fragment.BipFragment
import uk.co.alviro.creditcard.bip.usecase.InterestFigure
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.parseMoney
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.repo.Statement
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement
import uk.co.alviro.creditcard.core.ui.base.WebLink
import uk.co.alviro.creditcard.core.utils.daysBetweenStrings
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatPlainTwoDecimals
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.isZero
import uk.co.alviro.creditcard.core.utils.currencyText
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded as LoadedState
import uk.co.alviro.creditcard.ui.widgets.view.EditTextWithListeners
import java.math.BigDecimal

/**
 * The binding, the last rendered state and the amountChanged flag live only between onCreateView
 * and onDestroyView. The help overlays (boosted tables, contractual minimum, recommended extra,
 * interest explanation) are separate views in one layout. They are shown and hidden by toggling
 * visibility rather than by navigation.
 */
class PaymentCalculatorFragment : BipFragment() {

    companion object

    /**
     * Used only to open the payments activity from openPaymentScreen; the faster-payment
     * destinations go through appNavigator.
     */
    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Decides in openPaymentScreen whether card payment goes to the native payments activity or to
     * a web page.
     */
    @Inject
    lateinit var permissionsProvider: UserPermissions

    /**
     * Built by the fragment's viewModelFactory, so one instance lives for the fragment's lifetime
     * and survives view recreation.
     */
    private val viewModel: PaymentCalculatorViewModel by viewModels { viewModelFactory }

    /**
     * The last state given to render(); click handlers and the slider listener read it to act only
     * when a loaded state is on screen.
     */
    private var viewState: ViewState? = null
    /**
     * Set by submitPayment just before it pushes a typed amount, so the slider callback caused by
     * that push is skipped and the amount is not re-snapped.
     */
    private var amountChanged = false

    /**
     * Nulled in onDestroyView so the fragment does not hold views after they are gone.
     */
    private var binding: PaymentCalculatorFragmentBinding? = null
    /**
     * Fails with IllegalStateException if it is read outside the view lifecycle, for example from
     * a late callback after onDestroyView.
     */
    private val rootBinding: PaymentCalculatorFragmentBinding
        get() = checkNotNull(binding)

    /**
     * Hands the view model and the view lifecycle owner to the inner calculator binding, so its
     * data-bound expressions observe only while the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PaymentCalculatorFragmentBinding.inflate(inflater, container, false).apply {
            layoutPaymentCalculator.setViewModel(viewModel)
            layoutPaymentCalculator.lifecycleOwner = viewLifecycleOwner
        }
        return rootBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing that runs during teardown can reach stale views through
        // rootBinding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The faster-payment info screen is opened on childFragmentManager with this key, so its
        // result comes back here and toggles the direct debit step. Both listeners are scoped to
        // the view lifecycle and are removed with the view.
        childFragmentManager.setFragmentResultListener(
            "PAYIT_REQUEST_KEY",
            viewLifecycleOwner,
            { s, b -> onPayItResult(s, b) })
        parentFragmentManager.setFragmentResultListener(
            "STRUGGLING_TO_PAY_REQUEST_KEY",
            viewLifecycleOwner,
            { rk, b -> onStrugglingToPayResult(rk, b) }
        )
        // Empties the slider-value cache so snapped amounts worked out for an earlier account
        // state are not reused.
        cache.clear()

        // The interest explanation overlay starts hidden; only the tooltip icon shows it.
        rootBinding.layoutTextExplanation.root.setGone()

        val calculator = rootBinding.layoutPaymentCalculator
        with(calculator) {
            // The subtitle is shown by render() only when the selected amount is above the
            // maximum.
            subtitleText.text = getString(R.string.below_minimum_payment_explanation).toSpanned()
            root.setVisible()
            // The direct-debit effect panel starts hidden; render() shows it when a makePayment
            // request needs confirmation. All three of its buttons return to the calculator.
            with(rootBinding.layoutEffectOnDd) {
                root.setGone()
                buttonContinueToPayment.setOnClickListener { onContinueToPaymentClick(calculator) }
                buttonCancelPayment.setOnClickListener { onCancelClick(calculator) }
                effectOnDdBackButton.setOnClickListener { onEffectOnDdClick(calculator) }
            }

            closeButton.setOnClickListener { onCloseClick() }
            // Each raw slider value is snapped by the view model once and then served from cache.
            // Slider moves before the first loaded state are ignored. Clearing focus ends any
            // typing so the input shows the rendered amount.
            paymentSlider.listener = { sValue ->
                // A typed amount moves the slider; ignore that one callback
                if (amountChanged) {
                    amountChanged = false
                } else if (viewState is LoadedState) {
                    val amount = cache.getOrPut(sValue) {
                        viewModel.snapProgress(sValue)
                    }
                    viewModel.onSelectedPaymentChanged(amount)
                    amountInput.clearFocus()
                }
            }
            saveButton.setOnClickListener { onSetupDdClick() }
            sliderIcon.setOnClickListener { onInterestTooltipClick(calculator) }

            rootBinding.layoutTextExplanation.closeButton
                .setOnClickListener { onCloseExplanationClick(calculator) }

            // Touching the field clears it for fresh entry. Pressing back to close the keyboard,
            // or releasing Enter, both commit the typed text through submitPayment.
            amountInput.setOnTouchListener { v, event -> onEditTextTouch(amountInput, v, event) }
            amountInput.onKeyboardHiddenViaBack = {
                Logger.debug("Finished editing via back key")
                submitPayment()
            }
            amountInput.setOnKeyListener { v, keyCode, event -> onEditTextKey(v, keyCode, event) }
        }

        analytics().trackScreen("BIPPayment")

        // The boosted payment dialog compares two minimum-payment scenarios, each with its boosted
        // alternative. It uses fixed string resources for the title, payoff time and total
        // interest of every table.
        with(rootBinding.boostedPaymentDialog) {
            closeButton.setOnClickListener { onTableClick(root) }

            bindPaymentTable(
                table1.root,
                R.string.text_contractual_minimum_table1_title,
                R.string.duration_to_pay_off_9y_2m,
                R.string.duration_to_pay_off_interest_755
            )
            bindPaymentTable(
                table2.root,
                R.string.text_boosted_payment_71,
                R.string.duration_to_pay_off_5y_1m,
                R.string.duration_to_pay_off_interest_383
            )
            bindPaymentTable(
                table3.root,
                R.string.text_contractual_minimum_table2_title,
                R.string.duration_to_pay_off_7y_11m,
                R.string.duration_to_pay_off_interest_939
            )
            bindPaymentTable(
                table4.root,
                R.string.text_boosted_payment_71,
                R.string.duration_to_pay_off_3y_8m,
                R.string.duration_to_pay_off_interest_389
            )
        }

        // The contractual minimum help reuses the same two minimum-payment tables, and its fourth
        // body paragraph opens the FAQ web page when tapped.
        with(rootBinding.contractualMinimumHelpScreen) {
            buttonClose.setOnClickListener { onContractualHelpClick(root) }
            bindPaymentTable(
                table1.root,
                R.string.text_contractual_minimum_table1_title,
                R.string.duration_to_pay_off_9y_2m,
                R.string.duration_to_pay_off_interest_755
            )
            bindPaymentTable(
                table2.root,
                R.string.text_contractual_minimum_table2_title,
                R.string.duration_to_pay_off_7y_11m,
                R.string.duration_to_pay_off_interest_939
            )

            textContractualMinimumDetailsBody3.text =
                getString(R.string.text_contractual_minimum_details_body_3).toSpanned()
            textContractualMinimumDetailsBody4.text =
                getString(R.string.text_contractual_minimum_details_body_4).toSpanned()
            textContractualMinimumDetailsBody4.setOnClickListener { onContractualFaqClick() }
        }

        // The recommended extra help text doubles as a link to the FAQ page.
        with(rootBinding.contractualExtraHelpScreen) {
            closeButton.setOnClickListener { onRecommendedHelpClick(root) }
            helpText.text = getString(R.string.text_recommended_extra_content_2).toSpanned()
            helpText.setOnClickListener { onRecommendedFaqClick() }
        }

        // The explanation bullets are fixed text, so they are bound once per view rather than per
        // render.
        bindExplanationBullets()

        // Reloads the account summary when a recoverable error is reported.
        listenForRecoverableErrors { viewModel.loadAccountSummary() }
    }

    /**
     * Sets the screen state, then starts observing before loadAccountSummary() so the state
     * produced by the load reaches render(). Error states open a dialog and are never stored in
     * viewState.
     */
    override fun initViews() {
        showState(OrionState.PAYMENT_CALCULATOR)
        resetActivityState()
        viewModel.getViewStateLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                ViewState.Idle -> render(state)
                is ViewState.Error -> showError(state.error)

                is LoadedState.FirstCycle -> render(state)
                is LoadedState.StatementNotPaid -> render(state)
                is LoadedState.StatementPaid -> render(state)
                is LoadedState.Collections -> render(state)
            }
        }
        viewModel.loadAccountSummary()
    }

    private fun showError(throwable: Throwable) {
        ErrorDialogPresenter(this).showError(throwable)
    }

    /**
     * viewState is replaced before any widget update, so handlers fired during this render already
     * see the new state. previousState is kept only to decide whether to vibrate.
     */
    private fun render(state: ViewState) {
        with(rootBinding.layoutPaymentCalculator) {
            val previousState = viewState
            viewState = state

            // Idle reaches here too; it only records the state and hides the summary, leaving the
            // last drawn values in place.
            summaryContainer.setGone()

            if (state != ViewState.Idle && state is LoadedState) {

                // With no due date the footer text is set to null.
                val dueDate = state.paymentDue
                footerText.text = dueDate?.let { date ->
                    getString(R.string.payment_payment_due_format, date.formatDayMonth())
                }

                state.selectedPayment.amount.currencyText.let { amount ->
                    amountInput.setText(amount)
                }

                showTypeAndExplanation(state)

                // showMinimumTerms starts from the state type: only StatementNotPaid (and any
                // other loaded type) begins true. The checks below can then turn it off.
                var showMinimumTerms = when (state) {
                    is LoadedState.FirstCycle -> {
                        paymentSlider.bindClearState(state)
                        footerText.setGone()
                        false
                    }
                    is LoadedState.StatementPaid -> {
                        paymentSlider.bindPaymentState(state)
                        footerText.setGone()
                        false
                    }
                    is LoadedState.StatementNotPaid -> {
                        paymentSlider.bindBoostState(state)
                        footerText.setVisible()
                        true
                    }
                    is LoadedState.Collections -> {
                        footerText.setVisible()
                        // The slider is rebound only when the account is BEHIND. The kind of
                        // statement picks how many markers it shows, and PaymentPlan and Overdue
                        // share the two-marker layout.
                        if (state.paymentState == PaymentState.BEHIND) {
                            val controller = PaymentSliderView.ViewController(paymentSlider)
                            when (val behindReason = state.repayment) {
                                is DatedStatement.Arrears ->
                                    controller.bindThreeMarkers(state, behindReason)
                                is DatedStatement.OverCreditLimitAndOverdue ->
                                    controller.bindSixMarkers(state, behindReason)
                                is DatedStatement.OverCreditLimitAndArrears ->
                                    controller.bindFiveMarkers(state, behindReason)
                                is DatedStatement.PaymentPlan ->
                                    controller.bindTwoMarkers(state, behindReason)
                                is DatedStatement.Overdue ->
                                    controller.bindTwoMarkers(state, behindReason)
                            }
                        }
                        // Collections never shows the minimum-terms block, whatever follows.
                        false
                    }
                    else -> true
                }

                amountLabel.text = state.interest.amount.formatCurrency()

                // TotalInterest describes the extra interest of the chosen amount and
                // InterestSaved the interest it avoids. Both put the 12-month figure into the same
                // text view with a different message.
                state.interestOver12Months.let { figure ->
                    when (figure) {
                        is InterestFigure.TotalInterest -> {

                            // The phone vibrates for a below-minimum amount only when the slider
                            // is not being dragged and a loaded state was already on screen. So
                            // the first load and live dragging stay silent.
                            if (state.selectedPaymentType == ViewState.PaymentType.BELOW_MIN) {
                                if (previousState is LoadedState && !paymentSlider.currentlyDragging) {
                                    vibrate()
                                }
                            }

                            getString(
                                R.string.payment_interest_explanation_increase_format,
                                state.interestOver12Months.amount.amount.formatCurrency()
                            ).let { minimumText.text = it.toSpanned() }
                        }
                        is InterestFigure.InterestSaved -> {
                            getString(
                                R.string.payment_interest_explanation_save_format,
                                state.interestOver12Months.amount.amount.formatCurrency()
                            ).let { minimumText.text = it.toSpanned() }
                        }
                    }
                }

                // The terms block is also hidden when no interest is charged, when the amount is
                // above the maximum, or when the amount equals the default or the original
                // secondary amount. Example: StatementNotPaid with zero interest starts true and
                // ends false.
                if (state.interest.amount.isZero()) {
                    showMinimumTerms = false
                }

                val isAboveMaximum = state.isAboveMaximum(state.selectedPayment)
                if (isAboveMaximum) {
                    showMinimumTerms = false
                }

                val isCurrentAtDefault = state.isCurrentAtDefault()
                // Only checked when the amount is not at the default, so the two flags are never
                // both true. That means the footer container and the calculator container are
                // never shown together.
                val isCurrentEqualsS = !isCurrentAtDefault && state.isCurrentEqualsOriginalSecondary()
                if (isCurrentAtDefault || isCurrentEqualsS) {
                    showMinimumTerms = false
                }

                amountContainer.isVisible = showMinimumTerms
                termContainer.isVisible = showMinimumTerms
                subtitleText.isVisible = isAboveMaximum
                footerContainer.isVisible = isCurrentEqualsS
                calculatorContainer.isVisible = isCurrentAtDefault

                confirmButton.text = getString(
                    R.string.payment_button_pay_format,
                    state.selectedPayment.amount.formatCurrency()
                )

                // Read before the makePayment branch, where a null value skips the direct-debit
                // effect panel.
                val directDebitAmount = state.directDebitAmount
                saveButton.text = getString(R.string.payment_button_manage_direct_debit)

                // Each request flag below triggers its action only when it equals true, as handled
                // by consumeIfEqual.
                state.editDirectDebit
                    .consumeIfEqual(true) {
                        switchToWebView(WebLink.DirectDebitLink)
                    }

                state.makePayment
                    .consumeIfEqual(true) {

                        // The comparison needs today's date and the preferred payment date from
                        // the view model's live data. If either date or the direct-debit amount is
                        // missing, the effect panel is skipped and the flow goes straight to
                        // onToggleDirectDebit.
                        val paymentDate = viewModel.getTodaysDate().value
                        val preferredPaymentDate = viewModel.getPaymentDueDate().value

                        if (directDebitAmount == null || paymentDate == null || preferredPaymentDate == null) {
                            viewModel.onToggleDirectDebit()
                        } else {
                            val daysBetween =
                                daysBetweenStrings(paymentDate, preferredPaymentDate)

                            root.setGone()
                            with(rootBinding.layoutEffectOnDd) {
                                root.setVisible()
                                selectedPaymentAmount.text = getString(
                                    R.string.paying_amount,
                                    state.selectedPayment.amount.formatCurrency()
                                )
                                // With at least three days before the preferred date, the panel
                                // says the direct debit will be reduced. With fewer days it says
                                // the direct debit will still be taken on the due date.
                                if (daysBetween >= 3) {
                                    ddAmount.setVisible()
                                    ddDueDate.setVisible()
                                    paymentDoesAffectDd.setVisible()
                                    paymentDoesNotAffectDd.setGone()
                                    ddChangeHeader.text =
                                        getString(R.string.your_direct_debit_will_be_reduced_to)

                                    // The remaining direct debit is the direct-debit amount minus
                                    // this payment, never below zero. Example: a 50.00 debit and a
                                    // 20.00 payment leave 30.00, while a 70.00 payment leaves
                                    // 0.00.
                                    val ddLeft =
                                        directDebitAmount.amount
                                            .subtract(state.selectedPayment.amount)
                                    val ddLeftMathed = (ddLeft.max(BigDecimal.ZERO))

                                    // Round-trips through a two-decimal string so the currency
                                    // text has exactly two places.
                                    val formatted =
                                        BigDecimal(ddLeftMathed.toDouble().formatPlainTwoDecimals())

                                    ddAmount.text = formatted.formatCurrency()
                                    ddDueDate.text =
                                        getString(R.string.due_on_date, dueDate?.formatDayMonth())
                                } else {
                                    paymentDoesAffectDd.setGone()
                                    ddAmount.setGone()
                                    // Made invisible rather than gone, so the layout keeps its
                                    // space while the header carries the date.
                                    ddDueDate.setInvisible()
                                    paymentDoesNotAffectDd.setVisible()
                                    ddChangeHeader.text = getString(
                                        R.string.your_direct_debit_will_be_taken_on,
                                        dueDate?.formatDayMonth()
                                    )
                                }
                            }
                        }
                    }

                state.makeFasterPayment
                    .consumeIfEqual(true) {
                        // Passes the chosen amount to the faster payment screen as a double.
                        appNavigator.navigateTo(
                            requireContext(),
                            AppNavigator.Destination.FASTER_PAYMENT,
                            bundleOf("EXTRA_AMOUNT" to state.selectedPayment.amount.toDouble())
                        )
                    }

                state.showFasterPaymentInfo
                    .consumeIfEqual(true) {
                        // Opened on childFragmentManager with PAYIT_REQUEST_KEY, so its result
                        // reaches onPayItResult through the listener registered in onViewCreated.
                        appNavigator.navigateTo(
                            requireContext(),
                            AppNavigator.Destination.FASTER_PAYMENT_INFO,
                            bundleOf("EXTRA_REQUEST_KEY" to "PAYIT_REQUEST_KEY"),
                            fragmentManager = childFragmentManager
                        )
                    }

                state.editPaymentPlan
                    .consumeIfEqual(true) {
                        PaymentPlanDialogFactory().createPaymentPlanSetupDialog(this@PaymentCalculatorFragment)
                            .show(parentFragmentManager, null)
                    }

                state.payByCard
                    .consumeIfEqual(true) {
                        openPaymentScreen(state)
                    }
            }
        }
    }

    /**
     * getTitleAndExplanation returns the title text plus either a string resource id or a ready
     * string. Any other explanation type throws IllegalArgumentException.
     */
    private fun showTypeAndExplanation(state: LoadedState) {
        val (paymentTypeTitle, paymentExplanation) = getTitleAndExplanation(state)

        val calculator = rootBinding.layoutPaymentCalculator
        calculator.termText.text = paymentTypeTitle

        val explanation = when (paymentExplanation) {
            is Int -> getString(paymentExplanation)
            is String -> paymentExplanation
            else -> throw IllegalArgumentException()
        }

        calculator.detailsText.apply {
            // Collections counts as behind. For behind accounts the SUGGESTED type gets no
            // read-more listener, and the detailed explanation dialog handles taps instead.
            val isBehind = state is LoadedState.Collections
            text = explanation.toSpanned()
            when (state.selectedPaymentType) {
                ViewState.PaymentType.MIN -> onMinPaymentType(this)
                ViewState.PaymentType.RECOMMENDED -> onRecommendedPaymentType(this)
                ViewState.PaymentType.SUGGESTED -> {
                    if (!isBehind) {
                        onSuggestedPaymentType(this)
                    } else {
                        setOnClickListener(null)
                    }
                }
                else -> {
                    setOnClickListener(null)
                }
            }
            // The click listener set here replaces any listener set in the when above. The
            // read-more suffix is added after layout because it needs the text's line breaks.
            if (isBehind && viewModel.isLoadedWithPaymentType()) {
                appendReadMore(this)
                setPaymentTypeClickListener(this, paymentTypeTitle)
            }
        }
    }

    /**
     * Each of these helpers routes taps on the detail text to one help overlay: contractual
     * minimum, recommended extra, or boosted tables.
     */
    private fun setMinPaymentListener(view: TextView) =
        view.setOnClickListener(::onReadMoreContractualClick)

    private fun setRecommendedListener(view: TextView) =
        view.setOnClickListener(::onReadMoreExtraClick)

    private fun setReadMoreBoostedListener(view: TextView) =
        view.setOnClickListener(::onReadMoreBoostedClick)

    private fun setPaymentTypeClickListener(view: TextView, paymentTypeTitle: String) {
        view.setOnClickListener { onPaymentExplanationClick(paymentTypeTitle, it) }
    }

    private fun onMinPaymentType(view: TextView) {
        setMinPaymentListener(view)
    }

    private fun onRecommendedPaymentType(view: TextView) {
        setRecommendedListener(view)
    }

    private fun onSuggestedPaymentType(view: TextView) {
        setReadMoreBoostedListener(view)
    }

    /**
     * Gives a 500 ms single pulse at default strength. Nothing happens when there is no activity
     * or the vibrator service is unavailable.
     */
    fun vibrate() {
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun openPaymentScreen(state: LoadedState) {
        val paymentAmount = state.selectedPayment.amount.toDouble()

        // Only the first matching check sets the tracking label. For example, an amount equal to
        // both the original secondary and the default is sent as "StatementBalance".
        val paymentType =
            when {
                state.isCurrentEqualsOriginalSecondary() -> "StatementBalance"
                state.isCurrentAtDefault() -> "CurrentBalance"
                state.isAtTargetPayment() -> "Boosted"
                state.isCurrentEqualsOriginalFullBalance() -> "PaymentRequested"
                else -> "Other"
            }

        // With faster payments on, the native payments activity gets the label and amount.
        // Otherwise a pay-by-card web page opens with the amount as plain two-decimal text, and
        // its done menu item returns to the account summary.
        if (permissionsProvider.isFasterPaymentsEnabled()) {
            val extras = bundleOf(
                "set_type" to paymentType,
                "set_amount" to paymentAmount,
                "faster_payments_available" to permissionsProvider.isFasterPaymentsEnabled()
            )

            navigator.navigateTo(
                requireContext(),
                AppNavigator.Destination.PAYMENTS_ACTIVITY,
                extras
            )
        } else {

            switchToWebView(
                WebLink.PayByCardLink(paymentAmount.formatPlainTwoDecimals()),
                R.menu.menu_webview_done,
                hashMapOf(R.id.menu_done to { switchToServicingState(OrionState.ACCOUNT_SUMMARY) })
            )
        }
    }

    private fun onStrugglingToPayResult(s: String, b: Bundle) {
    }

    /**
     * Acts only when the current state is Collections and a detailed explanation exists. The
     * analytics event is still sent when the explanation is null, but not when the state check
     * fails.
     */
    private fun onPaymentExplanationClick(paymentTypeTitle: String, view: View) {
        val state = this@PaymentCalculatorFragment.viewState
            as? LoadedState.Collections ?: return
        val explanation = getDetailedExplanation(state)
        if (explanation != null) {
            ExplanationDialog.newInstance(paymentTypeTitle, explanation)
                .show(childFragmentManager, ExplanationDialog.getTag())
        }
        analytics().trackEvent("BIPPayment", "Explanation")
    }

    /**
     * Deferred with post so the TextView has been laid out and view.layout holds the current line
     * breaks.
     */
    private fun appendReadMore(view: TextView) {
        Logger.debug("Appending read more to explanation")
        view.post {
            appendReadMoreToExplanation(view)
        }
    }

    /**
     * Keeps at most the first two visible lines. It then makes room for an ellipsis and the bold,
     * coloured read-more label, so the result stays within roughly two lines.
     */
    private fun appendReadMoreToExplanation(view: TextView) {
        val text = view.text.toString()
        val lineCount = 2.coerceAtMost(view.layout.lineCount)
        var longestLine = 0
        var length = 0
        // After the loop, length holds the last kept line's length, and longestLine the longest of
        // the kept lines.
        for (i in 0 until lineCount) {
            length = view.layout.getLineEnd(i) - view.layout.getLineStart(i)
            if (longestLine < length) longestLine = length
        }

        val trimmed = text.slice(0 until view.layout.getLineVisibleEnd(lineCount - 1))
        val lengthDiff = longestLine - length
        val readMoreText = getString(R.string.payment_button_read_more)
        val readMoreTextWithPadding = "  " + readMoreText
        // The space the label needs is its padded length plus one, scaled by 1.5 and rounded.
        // Example: a 9-character label padded to 11 gives (11 + 1) * 1.5 = 18.
        val readMoreLength = ((readMoreTextWithPadding.length + 1) * 1.5).roundToInt()

        val endWithEllipsis =
            if (readMoreLength >= lengthDiff && view.layout.lineCount >= 2) {
                trimmed.substring(
                    0,
                    view.layout.getLineVisibleEnd(lineCount - 1)
                            - (readMoreLength - lengthDiff)
                ) + "…" + readMoreTextWithPadding
            } else {
                trimmed + "…" + readMoreTextWithPadding
            }

        val spannableWithExpander = SpannableString(endWithEllipsis)
        // Searched case-insensitively. The first match is styled, so earlier body text matching
        // the label would take the styling.
        val startIndexOfReadMore: Int = endWithEllipsis.indexOf(readMoreText, 0, false)
        listOf(
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(resolveThemeResourceId(view.context, R.color.onBlack_text))
        ).forEach { span ->
            spannableWithExpander.setSpan(
                span,
                startIndexOfReadMore,
                startIndexOfReadMore + readMoreText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        view.text = spannableWithExpander
    }

    /**
     * Any result from the faster-payment info screen moves the flow on through the direct-debit
     * toggle; the key and bundle are not read.
     */
    private fun onPayItResult(s: String, b: Bundle) {
        viewModel.onToggleDirectDebit()
    }

    /**
     * These close handlers hide the overlay that contains the button; the calculator underneath
     * was never hidden for these overlays.
     */
    private fun onTableClick(view: ConstraintLayout) {
        view.setGone()
    }

    private fun onContractualHelpClick(view: ConstraintLayout) {
        view.setGone()
    }

    private fun onContractualFaqClick() {
        analytics().trackEvent("BIPPayment", "Faq")
        switchToWebView("FAQ", "/help/faqs?mobile=true")
    }

    private fun onRecommendedHelpClick(view: ConstraintLayout) {
        view.setGone()
    }

    private fun onRecommendedFaqClick() {
        analytics().trackEvent("BIPPayment", "Faq")
        switchToWebView("FAQ", "/help/faqs?mobile=true")
    }

    /**
     * Continuing toggles the direct-debit step in the view model. Cancel and back only swap the
     * panels and change no state.
     */
    private fun onContinueToPaymentClick(layoutPaymentCalculatorBinding: LayoutPaymentCalculatorBinding) {
        analytics().trackEvent("BIPPayment", "ContinueToPayment")
        viewModel.onToggleDirectDebit()
        rootBinding.layoutEffectOnDd.root.setGone()
        layoutPaymentCalculatorBinding.root.setVisible()
    }

    private fun onCancelClick(layoutPaymentCalculatorBinding: LayoutPaymentCalculatorBinding) {
        analytics().trackEvent("BIPPayment", "Cancel")
        rootBinding.layoutEffectOnDd.root.setGone()
        layoutPaymentCalculatorBinding.root.setVisible()
    }

    /**
     * Returns false so the Enter key still reaches the field's default handling after the amount
     * is submitted.
     */
    private fun onEditTextKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER) {
            Logger.debug("Finished editing via done key")
            submitPayment()
        }
        return false
    }

    /**
     * Every touch event clears the field, including each move event, and returns false so normal
     * touch handling and cursor placement still run.
     */
    private fun onEditTextTouch(
        editText: EditTextWithListeners,
        v: View,
        event: MotionEvent
    ): Boolean {
        with(editText) {
            setText(null)
            requestFocus()
            performClick()
        }
        return false
    }

    private fun onEffectOnDdClick(layoutPaymentCalculatorBinding: LayoutPaymentCalculatorBinding) {
        analytics().trackEvent("BIPPayment", "EffectOnDD")
        rootBinding.layoutEffectOnDd.root.setGone()
        layoutPaymentCalculatorBinding.root.setVisible()
    }

    private fun onCloseClick() {
        analytics().trackEvent("BIPPayment", "Close")
        navigateBack()
    }

    /**
     * The button reads "manage direct debit", but its tap goes to the view model's boost selection
     * handler.
     */
    private fun onSetupDdClick() {
        analytics().trackEvent("BIPPayment", "SetupDD")

        viewModel.onBoostSelectionChanged()
    }

    /**
     * Swaps the calculator for the explanation overlay; onCloseExplanationClick swaps them back.
     */
    private fun onInterestTooltipClick(layoutPaymentCalculatorBinding: LayoutPaymentCalculatorBinding) {
        analytics().trackEvent("BIPPayment", "InterestCalculatorTooltip")
        rootBinding.layoutTextExplanation.root.setVisible()
        layoutPaymentCalculatorBinding.root.setGone()
    }

    private fun onCloseExplanationClick(layoutPaymentCalculatorBinding: LayoutPaymentCalculatorBinding) {
        analytics().trackEvent("BIPPayment", "CloseExplanation")
        rootBinding.layoutTextExplanation.root.setGone()
        layoutPaymentCalculatorBinding.root.setVisible()
    }

    /**
     * These read-more handlers show their overlay on top of the calculator without hiding it.
     */
    private fun onReadMoreExtraClick(view: View) {
        analytics().trackEvent("BIPPayment", "ReadMoreExtra")
        rootBinding.contractualExtraHelpScreen.root.setVisible()
    }

    private fun onReadMoreBoostedClick(view: View) {
        analytics().trackEvent("BIPPayment", "ReadMoreBoosted")
        rootBinding.boostedPaymentDialog.root.setVisible()
    }

    private fun onReadMoreContractualClick(view: View) {
        analytics().trackEvent("BIPPayment", "ReadMoreContractual")
        rootBinding.contractualMinimumHelpScreen.root.setVisible()
    }

    /**
     * Empty input is treated as the 0.01 minimum. Values above the loaded full balance are lowered
     * to it, and values below 0.01 are raised to the minimum. Example: typing 2500 with a full
     * balance of 1800 submits 1800.
     */
    private fun submitPayment() {
        val minimum = BigDecimal("0.01").toMoney()
        var amount: Money = rootBinding.layoutPaymentCalculator.amountInput.text.toString()
            .let {
                if (it.isEmpty()) {
                    minimum
                } else {
                    parseMoney(it)
                }
            }
        // Before any loaded state there is no upper limit, so only the minimum applies.
        val maxAmount: Money? = (viewState as? LoadedState)?.fullBalanceAmount
        amount = when {
            maxAmount != null && maxAmount < amount -> {
                maxAmount
            }
            amount >= minimum -> {
                amount
            }
            else -> {
                minimum
            }
        }
        // Set before the view model call so the slider move caused by the new state is skipped by
        // the slider listener.
        amountChanged = true
        viewModel.onSelectedPaymentChanged(amount)
        rootBinding.layoutPaymentCalculator.amountInput.clearFocus()
    }

    /**
     * Binds three disclaimer and ten assumption bullets, each from its own string resource.
     */
    private fun bindExplanationBullets() {
        with(rootBinding.layoutTextExplanation) {
            setBulletText(
                tagCalculatorDisclaimerBulletPoint1,
                R.string.payment_interest_calculation_calculator_disclaimer_definition_point_1
            )
            setBulletText(
                tagCalculatorDisclaimerBulletPoint2,
                R.string.payment_interest_calculation_calculator_disclaimer_definition_point_2
            )
            setBulletText(
                tagCalculatorDisclaimerBulletPoint3,
                R.string.payment_interest_calculation_calculator_disclaimer_definition_point_3
            )

            setBulletText(
                tagCalculatorAssumptionBulletPoint1,
                R.string.payment_interest_calculation_calculator_assumption_point_1
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint2,
                R.string.payment_interest_calculation_calculator_assumption_point_2
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint3,
                R.string.payment_interest_calculation_calculator_assumption_point_3
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint4,
                R.string.payment_interest_calculation_calculator_assumption_point_4
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint5,
                R.string.payment_interest_calculation_calculator_assumption_point_5
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint6,
                R.string.payment_interest_calculation_calculator_assumption_point_6
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint7,
                R.string.payment_interest_calculation_calculator_assumption_point_7
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint8,
                R.string.payment_interest_calculation_calculator_assumption_point_8
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint9,
                R.string.payment_interest_calculation_calculator_assumption_point_9
            )
            setBulletText(
                tagCalculatorAssumptionBulletPoint10,
                R.string.payment_interest_calculation_calculator_assumption_point_10
            )
        }
    }

    private fun setBulletText(view: TextView, @StringRes textResource: Int) {
        view.text = SpannableString.valueOf(getString(textResource))
            .apply {
                // The bullet span covers only the first character, which is enough for BulletSpan
                // to draw a bullet with a 20-pixel gap for the paragraph.
                setSpan(
                    BulletSpan(20),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    /**
     * Expects the given view to contain text views with the ids text_table_title,
     * text_years_months and text_amount, and fills them with the three resources.
     */
    private fun bindPaymentTable(
        view: View,
        @StringRes titleRes: Int,
        @StringRes yearsMonthsRes: Int,
        @StringRes amountRes: Int
    ) {
        with(view) {
            findViewById<TextView>(R.id.text_table_title).setText(titleRes)
            findViewById<TextView>(R.id.text_years_months).setText(yearsMonthsRes)
            findViewById<TextView>(R.id.text_amount).setText(amountRes)
        }
    }
}
