/*
 * Drives a repayment slider screen: it loads an account summary, maps it to a repayment, and
 * publishes a ViewState holding a default payment, its interest and the amounts the slider can
 * snap to. Loading runs loadAccountSummary, then fetchPaymentState, buildViewState and
 * buildLoadedState, and the payment state decides which ViewState.Loaded subclass is built. When
 * the slider moves, snapProgress turns the position into an amount. onSelectedPaymentChanged then
 * recomputes interest and the payment type in a coroutine. Button handlers replace the loaded
 * state with one whose Consumable action flags are raised. The viewState field and its LiveData
 * are always written together through setViewState; action handlers leave the state untouched
 * until a loaded state exists, and snapProgress throws on Idle or Error.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.AccountSummaryModel
import app.config.CombinedFeatureFlags
import app.ui.support.Consumable
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import java.math.BigDecimal
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.MapAccountUseCase
import uk.co.alviro.creditcard.bip.usecase.InterestBreakdown
import uk.co.alviro.creditcard.bip.usecase.InterestFigure
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.moneyOf
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.core.repo.PaymentDue
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.repo.Statement as Repayment
import uk.co.alviro.creditcard.core.repo.isBehind
import uk.co.alviro.creditcard.core.repo.isFirstCycle
import uk.co.alviro.creditcard.core.repo.isSettled
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.zeroAmount
import uk.co.alviro.creditcard.core.utils.remainingAfter
import uk.co.alviro.creditcard.core.utils.formatPlainTwoDecimals
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants

/**
 * Holds all the mutable state of the screen: the in-flight interest job, the last account summary,
 * the amount-selected flag and the current ViewState. Every caught exception is passed to
 * logger.onThrowableLogged before it becomes an Error state or is dropped.
 */
class PaymentCalculatorViewModel(
    private val getRepaymentInfoUseCase: MapAccountUseCase,
    private val calculateInterestUseCase: CalculateInterestUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val userPermissions: CombinedFeatureFlags,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener
) : BaseViewModel() {

    /**
     * The coroutine started by the latest onSelectedPaymentChanged call; each new call cancels it
     * first, so only the newest selection can publish its interest.
     */
    private var job: Job? = null
    /**
     * Stored by loadAccountSummary or setAccountSummary; while it is null,
     * onSelectedPaymentChanged returns without recalculating.
     */
    private var accountSummary: AccountSummaryModel? = null
    /**
     * Chooses which action onToggleDirectDebit raises: true after onContinueClicked or
     * onSelectionConfirmed, false after onPayClicked.
     */
    private var isAmountSelected = false

    /**
     * A synchronous copy of the published state that every handler reads; it starts as Idle while
     * the LiveData below stays empty until the first setViewState call.
     */
    private var viewState: ViewState = ViewState.Idle
    private val viewStateLiveData = MutableLiveData<ViewState>()

    /**
     * Filled from the account summary by loadAccountSummary before the view state is built, and
     * exposed through getTodaysDate and getPaymentDueDate.
     */
    private val todaysDateLiveData = MutableLiveData<String>()
    private val paymentDueDateLiveData = MutableLiveData<String>()
    /**
     * Set from CombinedFeatureFlags at construction and again on each loadFasterPaymentsFlag call.
     */
    private val fasterPaymentsLiveData = MutableLiveData<Boolean>()

    /**
     * Runs in the constructor, so getFasterPayments already has a value before any load.
     */
    init {
        loadFasterPaymentsFlag()
    }

    // Falls back to zero when missing or above the full statement.
    private fun boundedPayment(repayment: Repayment.Normal): Money = (repayment.boostedPayment ?: 0.toMoney())
        .takeIf { it <= repayment.fullStatement } ?: 0.toMoney()

    // Zero when missing, equal to the due amount or above the full statement.
    private fun validRecommendedExtra(repayment: Repayment.Normal): Money {
        // Example: a recommended extra of 25 with a boosted payment of 25 gives 0, as does 350
        // against a full statement of 300; 40 with a boosted payment of 60 and a statement of 300
        // stays 40. snapProgress later leaves a zero result out of the slider points whenever the
        // minimum is zero or more.
        val optional = repayment.recommendedExtraPayment ?: 0.toMoney()
        return when {
            optional == repayment.boostedPayment -> 0.toMoney()
            optional > repayment.fullStatement -> 0.toMoney()
            else -> optional
        }
    }

    /**
     * Keeps the field and the LiveData in step. LiveData.value may only be set on the main thread,
     * and viewModelScope's default dispatcher provides that for the coroutine callers here.
     */
    private fun setViewState(value: ViewState) {
        viewState = value
        viewStateLiveData.value = value
    }

    /**
     * Prices the default selection with computeInterest before building the state, so the first
     * loaded state carries interest that matches its selectedPayment. Any exception from choosing
     * the default, from the interest call or from the casts in buildLoadedState is logged and
     * returned as an Error state. It does not reach fetchPaymentState.
     */
    private fun buildViewState(repayment: Repayment): ViewState = try {
        val defaultPayment = selectedPaymentDefault(repayment)
        val interest = calculateInterestUseCase.computeInterest(
            selectedPayment = defaultPayment,
            repayment = repayment
        )
        buildLoadedState(repayment, defaultPayment, interest)
    } catch (e: Exception) {
        logger.onThrowableLogged(e)
        ViewState.Error(e)
    }

    /**
     * Builds one ViewState.Loaded subclass from the repayment. The when below takes the first
     * payment-state test that holds, in this order: first cycle, settled, behind, then everything
     * else. Every branch gets the same direct debit values, interest and lowered action flags; the
     * branches differ in which amounts they keep for the slider.
     */
    private fun buildLoadedState(
        repayment: Repayment,
        defaultPayment: Money,
        interest: InterestBreakdown
    ): ViewState.Loaded {
        val isLoadedWithStatus = repayment is Repayment.DatedStatement
        // Only dated statements and Normal repayments carry a due date here; any other repayment
        // type leaves paymentDue null.
        val paymentDue =
            if (isLoadedWithStatus) {
                (repayment as Repayment.DatedStatement).due.toZonedDateTime()
            } else {
                (repayment as? Repayment.Normal)?.due?.toZonedDateTime()
            }

        // The direct debit amount and date are filled only for a PaymentDue.Monthly value; any
        // other kind leaves both null.
        val directDebitDetails = repayment.directDebit as? PaymentDue.Monthly
        val directDebitAmount = directDebitDetails?.amount
        val directDebitDate = (repayment.directDebit as? PaymentDue.Monthly)?.date?.toZonedDateTime()
        val interestAmount = interest.amount
        val interestOver12Months = interest.over12Months
        val paymentState = repayment.paymentState

        // Every action flag starts lowered, so a freshly loaded state raises no action; the
        // handlers later raise one flag per call through withActionFlags.
        val editDirectDebit = Consumable(false)
        val makePayment = Consumable(false)
        val makeFasterPayment = Consumable(false)
        val payByCard = Consumable(false)
        val showFasterPaymentInfo = Consumable(false)
        val editPaymentPlan = Consumable(false)

        // The boost amount for the slider: the bounded boosted payment for Normal repayments,
        // otherwise the default selection. Example: a boosted payment of 80 against a full
        // statement of 300 gives 80, while 320 gives 0.
        val boundedDueDate = if (repayment is Repayment.Normal) boundedPayment(repayment) else defaultPayment

        return when {
            // First-cycle states keep only the full balance, because snapProgress scales that
            // balance directly for this subclass.
            paymentState.isFirstCycle() -> {
                val paymentType = ViewState.PaymentType.FIRST_CYCLE
                ViewState.Loaded.FirstCycle(
                    selectedPayment = defaultPayment,
                    selectedPaymentType = paymentType,
                    paymentDue = paymentDue,
                    fullBalanceAmount = repayment.fullBalance,
                    directDebitAmount = directDebitAmount,
                    directDebitDate = directDebitDate,
                    interest = interestAmount,
                    interestOver12Months = interestOver12Months,
                    editDirectDebit = editDirectDebit,
                    makePayment = makePayment,
                    makeFasterPayment = makeFasterPayment,
                    payByCard = payByCard,
                    showFasterPaymentInfo = showFasterPaymentInfo,
                    editPaymentPlan = editPaymentPlan,
                    paymentState = paymentState
                )
            }
            // Settled statements start with the type ABOVE_FULL_STATEMENT, and snapProgress uses
            // only zero and the full balance as their points.
            paymentState.isSettled() -> {
                val paymentType = ViewState.PaymentType.ABOVE_FULL_STATEMENT
                ViewState.Loaded.StatementPaid(
                    selectedPayment = defaultPayment,
                    selectedPaymentType = paymentType,
                    paymentDue = paymentDue,
                    boostPaymentAmount = boundedDueDate,
                    fullBalanceAmount = repayment.fullBalance,
                    directDebitAmount = directDebitAmount,
                    directDebitDate = directDebitDate,
                    interest = interestAmount,
                    interestOver12Months = interestOver12Months,
                    editDirectDebit = editDirectDebit,
                    makePayment = makePayment,
                    makeFasterPayment = makeFasterPayment,
                    payByCard = payByCard,
                    showFasterPaymentInfo = showFasterPaymentInfo,
                    editPaymentPlan = editPaymentPlan,
                    paymentState = paymentState
                )
            }
            paymentState.isBehind() -> {
                // Assumes a behind payment state always comes with a Repayment.DatedStatement. Otherwise
                // the cast throws, and buildViewState turns that into an Error state.
                val status = repayment as Repayment.DatedStatement
                // Read again from the cast value because Collections needs a non-null due date,
                // unlike the nullable paymentDue above.
                val forcedPaymentDue = status.due.toZonedDateTime()
                val paymentType = ViewState.PaymentType.SUGGESTED
                ViewState.Loaded.Collections(
                    selectedPayment = defaultPayment,
                    selectedPaymentType = paymentType,
                    paymentDue = forcedPaymentDue,
                    repayment = status,
                    directDebitAmount = directDebitAmount,
                    directDebitDate = directDebitDate,
                    interest = interestAmount,
                    interestOver12Months = interestOver12Months,
                    editDirectDebit = editDirectDebit,
                    makePayment = makePayment,
                    makeFasterPayment = makeFasterPayment,
                    payByCard = payByCard,
                    showFasterPaymentInfo = showFasterPaymentInfo,
                    editPaymentPlan = editPaymentPlan,
                    paymentState = paymentState
                )
            }
            else -> {
                // Part-paid statements start as ABOVE_MIN; every other unpaid state starts as
                // SUGGESTED, whatever default amount was chosen.
                val paymentType = when (repayment.paymentState) {
                    PaymentState.STATEMENT_PART_PAID -> ViewState.PaymentType.ABOVE_MIN
                    else -> ViewState.PaymentType.SUGGESTED
                }
                // Only this subclass keeps the minimum, boost, recommended extra and full
                // statement, which snapProgress turns into slider points; the recommended extra is
                // null for non-Normal repayments.
                ViewState.Loaded.StatementNotPaid(
                    selectedPayment = defaultPayment,
                    selectedPaymentType = paymentType,
                    paymentDue = paymentDue,
                    minimumPaymentAmount = repayment.minimum,
                    boostPaymentAmount = boundedDueDate,
                    recommendedExtraPaymentAmount =
                        if (repayment is Repayment.Normal) validRecommendedExtra(repayment) else null,
                    fullStatementAmount = repayment.fullStatement,
                    fullBalanceAmount = repayment.fullBalance,
                    directDebitAmount = directDebitAmount,
                    directDebitDate = directDebitDate,
                    interest = interestAmount,
                    interestOver12Months = interestOver12Months,
                    editDirectDebit = editDirectDebit,
                    makePayment = makePayment,
                    makeFasterPayment = makeFasterPayment,
                    payByCard = payByCard,
                    showFasterPaymentInfo = showFasterPaymentInfo,
                    editPaymentPlan = editPaymentPlan,
                    paymentState = paymentState
                )
            }
        }
    }

    /**
     * Chooses the amount first shown on the slider. The checks run in order, so a FirstCycle
     * repayment gets zero before its payment state is looked at.
     */
    private fun selectedPaymentDefault(repayment: Repayment): Money {
        // Uses the non-short-circuit or, so both tests run; the result is the same as with ||.
        val paidOrPartPaid =
            repayment.paymentState.isSettled() or (repayment.paymentState == PaymentState.STATEMENT_PART_PAID)
        return when {
            repayment is Repayment.FirstCycle -> zeroAmount()
            // Paid or part-paid Normal repayments default to the full balance; other repayment
            // types default to zero.
            paidOrPartPaid -> {
                when (repayment) {
                    is Repayment.Normal -> repayment.fullBalance
                    else -> zeroAmount()
                }
            }
            // Behind states take the suggested payment. A repayment that is not a DatedStatement
            // throws here, and buildViewState turns that into an Error state.
            repayment.paymentState.isBehind() -> (repayment as Repayment.DatedStatement).suggestedPayment
            repayment is Repayment.Normal -> {
                // Clamps remainingAfter's result first up to the minimum, then down to the full
                // statement. Example with a minimum of 25 and a statement of 300: a result of 10
                // becomes 25, 500 becomes 300 and 120 stays 120. If the minimum is above the
                // statement, the statement wins because its clamp runs last.
                var selectedPayment = remainingAfter(
                    repayment.boostedPayment,
                    repayment.fullStatement
                )
                if (selectedPayment < repayment.minimum) {
                    selectedPayment = repayment.minimum
                }

                if (selectedPayment > repayment.fullStatement) {
                    selectedPayment = repayment.fullStatement
                }
                selectedPayment
            }
            else -> repayment.fullStatement
        }
    }

    /**
     * Maps the summary to a repayment and publishes the built state. A mapping failure is logged
     * and published as Error, so each load that reaches here ends with exactly one setViewState
     * call.
     */
    private suspend fun fetchPaymentState(summary: AccountSummaryModel) {

        val state = try {
            // The repayment subtype returned here decides every later branch in buildLoadedState,
            // selectedPaymentDefault and snapProgress.
            val repayment = getRepaymentInfoUseCase.map(summary)
            buildViewState(repayment)
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
            ViewState.Error(e)
        }

        setViewState(state)
    }

    /**
     * Classifies a new selection against the loaded state. The tests run top to bottom and the
     * first true one wins, so moving a test changes which type overlapping amounts get. If no test
     * holds, the method throws IllegalArgumentException with the state's text.
     */
    private fun paymentTypeFor(
        viewState: ViewState.Loaded,
        selectedPayment: Money
    ): ViewState.PaymentType {
        return when {
            // The below-minimum and below-due tests come before every limit test, so they take
            // precedence over them.
            viewState.isBelowMinimum(selectedPayment) -> ViewState.PaymentType.BELOW_MIN

            viewState.isBelowDueAmount(selectedPayment) -> ViewState.PaymentType.LIMIT

            // The isBelowLimitOfType checks map false to LIMIT and true to OVERDUE or ARREARS. The
            // isBelowLimitFor checks below reverse that mapping for the same two classes.
            viewState.isBelowLimitOfType(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndOverdue::class,
                false
            ) -> ViewState.PaymentType.LIMIT

            viewState.isBelowLimitOfType(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndArrears::class,
                false
            ) -> ViewState.PaymentType.LIMIT

            viewState.isBelowLimitOfType(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndOverdue::class,
                true
            ) -> ViewState.PaymentType.OVERDUE

            viewState.isBelowLimitOfType(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndArrears::class,
                true
            ) -> ViewState.PaymentType.ARREARS

            viewState.isBelowLimitFor(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndOverdue::class,
                false
            ) -> ViewState.PaymentType.OVERDUE

            viewState.isBelowLimitFor(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndArrears::class,
                false
            ) -> ViewState.PaymentType.ARREARS

            viewState.isBelowLimitFor(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndOverdue::class,
                true
            ) -> ViewState.PaymentType.LIMIT

            viewState.isBelowLimitFor(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndArrears::class,
                true
            ) -> ViewState.PaymentType.LIMIT

            // The isSelectedBeforeClass tests give the combined types for the two over-limit
            // classes and ARREARS for the plain arrears class.
            viewState.isSelectedBeforeClass(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndOverdue::class
            ) -> ViewState.PaymentType.OVERDUE_AND_LIMIT

            viewState.isSelectedBeforeClass(
                selectedPayment,
                Repayment.DatedStatement.OverCreditLimitAndArrears::class
            ) -> ViewState.PaymentType.ARREARS_AND_LIMIT

            viewState.isSelectedBeforeClass(
                selectedPayment,
                Repayment.DatedStatement.Arrears::class
            ) -> ViewState.PaymentType.ARREARS

            viewState.isBelowSecondary(selectedPayment) -> ViewState.PaymentType.SUGGESTED

            // isAtTargetPayment takes no amount, so when it holds for the state, every selection
            // that reaches this test is MIN.
            viewState.isAtTargetPayment() -> ViewState.PaymentType.MIN

            viewState.isEqualToCurrent(selectedPayment) -> ViewState.PaymentType.RECOMMENDED

            viewState.isAboveMaximum(selectedPayment) -> ViewState.PaymentType.ABOVE_MIN

            viewState.isSelectedOriginal(selectedPayment) -> ViewState.PaymentType.SUGGESTED

            // The last four tests take the state as an argument. FULL_STATEMENT is checked before
            // ABOVE_FULL_STATEMENT, and ALL is checked last.
            isAboveSuggested(viewState, selectedPayment) -> ViewState.PaymentType.ABOVE_SUGGESTED
            isFullStatement(viewState, selectedPayment) -> ViewState.PaymentType.FULL_STATEMENT
            isAboveFullStatement(viewState, selectedPayment) -> ViewState.PaymentType.ABOVE_FULL_STATEMENT
            isFullBalance(viewState, selectedPayment) -> ViewState.PaymentType.ALL
            else -> throw java.lang.IllegalArgumentException(viewState.toString())
        }
    }

    /**
     * Stores the flag even when no loaded state exists, then raises makePayment on the loaded
     * state if there is one.
     */
    private fun setAmountSelected(isAmountSelected: Boolean) {
        this.isAmountSelected = isAmountSelected
        val current = viewState as? ViewState.Loaded
        if (current != null) {
            val withOverride = current.withActionFlags(
                makePayment = Consumable(true)
            )
            setViewState(withOverride)
        }
    }

    /**
     * Logs the pay tap, then marks no amount as selected, so a later onToggleDirectDebit raises
     * payByCard; makePayment is raised either way.
     */
    fun onPayClicked() {
        analytics.logNamedEvent(
            "BIPPayment",
            "Pay"
        )
        setAmountSelected(false)
    }

    /**
     * Works like onPayClicked but marks the amount as selected, so onToggleDirectDebit then raises
     * makeFasterPayment.
     */
    fun onContinueClicked() {
        analytics.logButtonTap(
            AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT,
            AnalyticConstants.ButtonNames.CONTINUE
        )
        setAmountSelected(true)
    }

    /**
     * Recomputes interest and the payment type for a new slider amount. The previous job is
     * cancelled first, so a slower earlier run cannot publish over a newer one. A failure to
     * cancel is logged and does not stop the new calculation.
     */
    fun onSelectedPaymentChanged(selectedPayment: Money) {
        try {
            job?.cancel()
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }

        // The old job is already cancelled at this point, so a null summary leaves no
        // recalculation running.
        val summary = accountSummary ?: return
        job = viewModelScope.launch {
            // The state is read once when the coroutine starts, and the update is derived from
            // that snapshot.
            val current = viewState as? ViewState.Loaded
            if (current == null) {
                // Logs instead of throwing, so a selection made before loading finishes is
                // ignored.
                logger.onThrowableLogged(IllegalStateException("View must be loaded to calculate interest for the selected payment"))
                return@launch
            }
            // Uses calculateInterest with the stored summary, unlike the initial computeInterest
            // call, which takes the repayment.
            val interest = calculateInterestUseCase.calculateInterest(
                summary,
                selectedPayment
            )
            val paymentType = paymentTypeFor(current, selectedPayment)
            // Throws CancellationException if a newer selection cancelled this job during the
            // calculations, so a stale result is never published.
            ensureActive()
            val updated = current.withSelectedPayment(
                newSelectedPayment = selectedPayment,
                newSelectedPaymentType = paymentType,
                newInterest = interest.amount,
                newInterestOver12Months = interest.over12Months
            )
            setViewState(updated)
        }
    }

    // Raises the edit direct debit action.
    fun onBoostSelectionChanged() {
        // Returns without change unless a loaded state exists.
        val current = viewState as? ViewState.Loaded ?: return
        val newState = current.withActionFlags(
            editDirectDebit = Consumable(true)
        )
        setViewState(newState)
    }

    // Marks the amount as selected and raises the faster payment info action.
    fun onSelectionConfirmed() {
        // Set before the state check, so the flag changes even if nothing is loaded yet.
        isAmountSelected = true
        val current = viewState as? ViewState.Loaded ?: return
        val newState = current.withActionFlags(
            showFasterPaymentInfo = Consumable(true)
        )
        setViewState(newState)
    }

    /**
     * Passing null makes later onSelectedPaymentChanged calls return without recalculating.
     */
    fun setAccountSummary(accountSummary: AccountSummaryModel?) {
        this.accountSummary = accountSummary
    }

    /**
     * Can be called again to refresh the flag from CombinedFeatureFlags; because it sets
     * LiveData.value, it must run on the main thread.
     */
    fun loadFasterPaymentsFlag() {
        fasterPaymentsLiveData.value = userPermissions.isFasterPaymentsEnabled()
    }

    /**
     * Loads the summary in viewModelScope, stores it for later interest calculations, publishes
     * both dates, then builds the view state. A failure in the fetch or while publishing the dates
     * is logged and published as Error; fetchPaymentState handles its own failures.
     */
    fun loadAccountSummary() {
        viewModelScope.launch {
            try {
                val result = getAccountSummaryUseCase.execute(false)
                setAccountSummary(result)
                todaysDateLiveData.value = result.todaysDate
                paymentDueDateLiveData.value = result.paymentDueDate
                fetchPaymentState(result)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                setViewState(ViewState.Error(e))
            }
        }
    }

    fun getFasterPayments(): MutableLiveData<Boolean> = fasterPaymentsLiveData
    fun getPaymentDueDate(): MutableLiveData<String> = paymentDueDateLiveData

    /**
     * Turns a slider position into an amount for the current loaded subclass; the value is treated
     * as a percentage, as the FirstCycle branch's division by 100 shows. Collections and the two
     * statement subclasses place known amounts at fixed slider positions, compute a raw amount
     * with a step calculator and snap it to those points. First cycle scales the full balance
     * instead. Idle and Error throw IllegalStateException, and negative results are raised to
     * zero.
     */
    fun snapProgress(value: Int): Money {
        // Both whens here are expressions over sealed types, so adding a ViewState or
        // DatedStatement subtype fails to compile until it gets a branch.
        val newSelectedPayment = when (viewState) {
            is ViewState.Loaded.Collections -> {
                // viewState is a mutable property, so Kotlin cannot smart-cast it, and each branch
                // casts it explicitly.
                val loadedState = viewState as ViewState.Loaded
                when (val repayment = (viewState as ViewState.Loaded.Collections).repayment) {
                    is Repayment.DatedStatement.OverCreditLimitAndOverdue -> {
                        val snapper = FiveStepCalculator(loadedState.fullBalanceAmount)
                        val ranges = PaymentSliderView.thresholdsEven

                        // Orders the two clearing amounts so the smaller takes the first slider
                        // position and the larger the second. Example: a clearCreditLimit of 120
                        // and a clearOverdue of 80 put 80 first and 120 second; when they are
                        // equal, clearOverdue fills both slots.
                        val overdueOverCreditValue =
                            if (repayment.clearCreditLimit < repayment.clearOverdue) {
                                repayment.clearCreditLimit
                            } else {
                                repayment.clearOverdue
                            }

                        val highestClearTotal =
                            if (repayment.clearCreditLimit > repayment.clearOverdue) {
                                repayment.clearCreditLimit
                            } else {
                                repayment.clearOverdue
                            }

                        // Five anchors at thresholdsEven positions: the smaller clearing amount,
                        // the larger one, clearing both, the suggested payment and the full
                        // statement; the calculator itself is built over the full balance.
                        val calculatedAmount = snapper.amountForPercentage(
                            percentage = value,
                            smallerOfPastDueArrearsOrOverlimit = Pair(overdueOverCreditValue, ranges.first),
                            largerOfPastDueArrearsOrOverlimit = Pair(highestClearTotal, ranges.second),
                            pastDueOrArrearsAndOverlimit = Pair(repayment.clearOverdueAndCreditLimit, ranges.third),
                            suggested = Pair(repayment.suggestedPayment, ranges.fourth),
                            statement = Pair(repayment.fullStatement, ranges.fifth),
                        )

                        val stepped7PointPaymentSnapper = Stepped7PointPaymentSnapper(snapper)
                        stepped7PointPaymentSnapper.snapToPastDue(calculatedAmount, repayment, ranges)
                    }
                    is Repayment.DatedStatement.Overdue -> {
                        // Overdue accounts use two anchors at rangeThirds positions: clearing the
                        // overdue amount and the full statement.
                        val snapper = TwoStepCalculator(loadedState.fullBalanceAmount)
                        val ranges = PaymentSliderView.rangeThirds
                        val calculatedAmount = snapper.amountForPercentage(
                            percentage = value,
                            first = Pair(repayment.clearOverdue, ranges.first),
                            second = Pair(repayment.fullStatement, ranges.second),

                            )
                        val stepped2PointPaymentSnapper = Stepped2PointPaymentSnapper(snapper)
                        stepped2PointPaymentSnapper.snapToOverdueRepayment(calculatedAmount, repayment, ranges)
                    }
                    is Repayment.DatedStatement.OverCreditLimitAndArrears -> {
                        val snapper = FiveStepCalculator(loadedState.fullBalanceAmount)
                        val ranges = PaymentSliderView.thresholdsEven

                        // Same ordering as the over-limit overdue case, with arrears in place of
                        // overdue, except that equal amounts put clearCreditLimit in both slots.
                        val overdueOverCreditValue =
                            if (repayment.clearArrears < repayment.clearCreditLimit) {
                                repayment.clearArrears
                            } else {
                                repayment.clearCreditLimit
                            }

                        val highestClearTotal =
                            if (repayment.clearArrears > repayment.clearCreditLimit) {
                                repayment.clearArrears
                            } else {
                                repayment.clearCreditLimit
                            }

                        val calculatedAmount = snapper.amountForPercentage(
                            percentage = value,
                            smallerOfPastDueArrearsOrOverlimit = Pair(overdueOverCreditValue, ranges.first),
                            largerOfPastDueArrearsOrOverlimit = Pair(highestClearTotal, ranges.second),
                            pastDueOrArrearsAndOverlimit = Pair(repayment.clearArrearsAndCreditLimit, ranges.third),
                            suggested = Pair(repayment.suggestedPayment, ranges.fourth),
                            statement = Pair(repayment.fullStatement, ranges.fifth),

                            )
                        val stepped7PointPaymentSnapper = Stepped7PointPaymentSnapper(snapper)
                        stepped7PointPaymentSnapper.snapToArrears(calculatedAmount, repayment, ranges)
                    }
                    is Repayment.DatedStatement.Arrears -> {
                        // Arrears use three anchors at rangeQuartiles positions: clearing the
                        // arrears, the suggested payment and the full statement.
                        val snapper = ThreeStepCalculator(loadedState.fullBalanceAmount)
                        val ranges = PaymentSliderView.rangeQuartiles
                        val calculatedAmount = snapper.amountForPercentage(
                            percentage = value,
                            min = Pair(repayment.clearArrears, ranges.first),
                            suggested = Pair(repayment.suggestedPayment, ranges.second),
                            statement = Pair(repayment.fullStatement, ranges.third)
                        )
                        val stepped3PointPaymentSnapper = Stepped3PointPaymentSnapper(snapper)
                        stepped3PointPaymentSnapper.snapToRepayment(calculatedAmount, repayment, ranges)
                    }
                    is Repayment.DatedStatement.PaymentPlan -> {
                        // Payment plans pass their two anchors positionally: the suggested
                        // payment, then the full statement, at rangeThirds positions.
                        val snapper = TwoStepCalculator(loadedState.fullBalanceAmount)
                        val repaymentValues = PaymentSliderView.rangeThirds
                        val calculatedAmount = snapper.amountForPercentage(
                            value,
                            Pair(repayment.suggestedPayment, repaymentValues.first),
                            Pair(repayment.fullStatement, repaymentValues.second)
                        )
                        val stepped2PointPaymentSnapper = Stepped2PointPaymentSnapper(snapper)
                        stepped2PointPaymentSnapper.snapToPaymentPlanRepayment(calculatedAmount, repayment, repaymentValues)
                    }
                }
            }
            is ViewState.Loaded.FirstCycle -> {
                val loadedState = viewState as ViewState.Loaded.FirstCycle
                // A linear scale with no snapping. Example: a value of 25 with a full balance of
                // 800.00 gives 0.25 × 800 = 200.0, which then passes through
                // formatPlainTwoDecimals and moneyOf.
                val f = value.toDouble() / 100
                val dd = f * loadedState.fullBalanceAmount.amount.toDouble()
                moneyOf(formatPlainTwoDecimals(dd).toDouble())
            }
            is ViewState.Loaded.StatementPaid -> {
                val loadedState = viewState as ViewState.Loaded.StatementPaid
                // Settled statements get only two points, zero and the full balance, at
                // thresholdsPaid positions. snapPoints pairs each amount with its position, and
                // moneyPoints lists the same amounts without positions.
                val repaymentValues = PaymentSliderView.thresholdsPaid
                val snapPoints = arrayListOf<Pair<Money, BigDecimal>>()
                val moneyPoints = mutableListOf<Money>()
                // Each position goes through toString into BigDecimal, so the BigDecimal holds the
                // value as printed.
                snapPoints.add(Pair(zeroAmount(), BigDecimal(repaymentValues.first.toString())))
                moneyPoints.add(zeroAmount())
                snapPoints.add(
                    Pair(
                        loadedState.fullBalanceAmount,
                        BigDecimal(repaymentValues.second.toString())
                    )
                )
                moneyPoints.add(loadedState.fullBalanceAmount)
                val snapper = PaymentStepCalculator(loadedState.fullBalanceAmount)
                val calculatedAmount = snapper.amountForPercentageList(
                    BigDecimal.valueOf(value.toLong()), snapPoints
                )
                val genericPaymentSnapper = GenericPaymentSnapper(snapper)

                genericPaymentSnapper.snapWithPoints(calculatedAmount, snapPoints, moneyPoints)
            }
            is ViewState.Loaded.StatementNotPaid -> {
                val loadedState = viewState as ViewState.Loaded.StatementNotPaid
                val repaymentValues = PaymentSliderView.thresholdsEven
                val recommendedExtraPayment = loadedState.recommendedExtraPaymentAmount
                val snapPoints = arrayListOf<Pair<Money, BigDecimal>>()
                val moneyPoints = mutableListOf<Money>()
                // Points are added in slider order, and several are conditional. The minimum is
                // added unless it is negative. The recommended extra is added only when present
                // and above the minimum, and the boost only when above the minimum. The full
                // statement is always added, and the full balance only when it is above the
                // statement.
                if (loadedState.minimumPaymentAmount >= zeroAmount()) {
                    snapPoints.add(
                        Pair(
                            loadedState.minimumPaymentAmount,
                            BigDecimal(repaymentValues.first.toString())
                        )
                    )
                    moneyPoints.add(loadedState.minimumPaymentAmount)
                }
                // Example: a minimum of 25, a recommended extra of 0, a boost of 60, a statement
                // of 300 and a balance of 300 give the points 25, 60 and 300 at the first, third
                // and fourth positions; the zero extra and the equal balance are left out.
                if (recommendedExtraPayment != null && recommendedExtraPayment > loadedState.minimumPaymentAmount) {
                    snapPoints.add(
                        Pair(
                            recommendedExtraPayment,
                            BigDecimal(repaymentValues.second.toString())
                        )
                    )
                    moneyPoints.add(recommendedExtraPayment)
                }
                if (loadedState.boostPaymentAmount > loadedState.minimumPaymentAmount) {
                    snapPoints.add(
                        Pair(
                            loadedState.boostPaymentAmount,
                            BigDecimal(repaymentValues.third.toString())
                        )
                    )
                    moneyPoints.add(loadedState.boostPaymentAmount)
                }
                snapPoints.add(
                    Pair(
                        loadedState.fullStatementAmount,
                        BigDecimal(repaymentValues.fourth.toString())
                    )
                )
                moneyPoints.add(loadedState.fullStatementAmount)
                if (loadedState.fullBalanceAmount > loadedState.fullStatementAmount) {
                    snapPoints.add(
                        Pair(
                            loadedState.fullBalanceAmount,
                            BigDecimal(repaymentValues.fifth.toString())
                        )
                    )
                    moneyPoints.add(loadedState.fullBalanceAmount)
                }

                // The step calculator is built over the full balance even when that balance is not
                // one of the points.
                val snapper = PaymentStepCalculator(loadedState.fullBalanceAmount)
                val calculatedAmount = snapper.amountForPercentageList(
                    BigDecimal.valueOf(value.toLong()), snapPoints
                )
                val genericPaymentSnapper = GenericPaymentSnapper(snapper)

                genericPaymentSnapper.snapWithPoints(calculatedAmount, snapPoints, moneyPoints)
            }

            is ViewState.Error -> throw java.lang.IllegalStateException(viewState.toString())
            is ViewState.Idle -> throw java.lang.IllegalStateException(viewState.toString())
        }

        // Raises any negative snapped amount to zero; other amounts pass through unchanged.
        return if (newSelectedPayment < zeroAmount()) {
            zeroAmount()
        } else {
            newSelectedPayment
        }
    }

    /**
     * The state stream; it gets its first value only after loadAccountSummary finishes or fails.
     */
    fun getViewStateLiveData(): MutableLiveData<ViewState> = viewStateLiveData
    fun getTodaysDate(): MutableLiveData<String> = todaysDateLiveData

    /**
     * True only for a loaded state whose selected type is in this set; Idle and Error give false.
     */
    fun isLoadedWithPaymentType(): Boolean {
        val loadedState = viewState
        if (loadedState !is ViewState.Loaded) return false
        return loadedState.selectedPaymentType in setOf(
            ViewState.PaymentType.BELOW_PLAN_AMOUNT,
            ViewState.PaymentType.BELOW_MIN,
            ViewState.PaymentType.LIMIT,
            ViewState.PaymentType.OVERDUE,
            ViewState.PaymentType.ARREARS,
            ViewState.PaymentType.OVERDUE_AND_LIMIT,
            ViewState.PaymentType.ARREARS_AND_LIMIT,
            ViewState.PaymentType.SUGGESTED,
            ViewState.PaymentType.PLAN_AMOUNT
        )
    }

    /**
     * Does nothing unless a loaded state exists. It reads isAmountSelected, which only the
     * continue, confirm and pay handlers change.
     */
    fun onToggleDirectDebit() {
        // Faster payment once an amount is selected, otherwise pay by card.
        val current = viewState as? ViewState.Loaded
        if (isAmountSelected) {
            if (current != null) {
                val override = current.withActionFlags(
                    makeFasterPayment = Consumable(true)
                )
                setViewState(override)
            }
        } else {
            if (current != null) {
                val override = current.withActionFlags(
                    payByCard = Consumable(true)
                )
                setViewState(override)
            }
        }
    }

    /**
     * Idle is the starting state, Error wraps a caught exception, and the Loaded subclasses carry
     * a selection, its interest and the one-shot action flags.
     */
    sealed class ViewState {

        object Idle : ViewState()

        data class Error(val error: Exception) : ViewState()

        /**
         * The base keeps directDebitDate private, so each subclass redeclares it as its own public
         * property. The other fields are open and overridden by the data class parameters, which
         * drive equals and copy.
         */
        sealed class Loaded(
            open val selectedPayment: Money,
            open val selectedPaymentType: PaymentType,
            open val paymentDue: ZonedDateTime?,
            open val fullBalanceAmount: Money,
            open val directDebitAmount: Money?,
            private val directDebitDate: ZonedDateTime?,
            open val interest: Money,
            open val interestOver12Months: InterestFigure,
            open val editDirectDebit: Consumable<Boolean>,
            open val makePayment: Consumable<Boolean>,
            open val makeFasterPayment: Consumable<Boolean>,
            open val payByCard: Consumable<Boolean>,
            open val showFasterPaymentInfo: Consumable<Boolean>,
            open val editPaymentPlan: Consumable<Boolean>,
            open val paymentState: PaymentState
        ) : ViewState() {

            data class FirstCycle(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                override val fullBalanceAmount: Money,
                override val directDebitAmount: Money?,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestFigure,
                override val editDirectDebit: Consumable<Boolean>,
                override val makePayment: Consumable<Boolean>,
                override val makeFasterPayment: Consumable<Boolean>,
                override val payByCard: Consumable<Boolean>,
                override val showFasterPaymentInfo: Consumable<Boolean>,
                override val editPaymentPlan: Consumable<Boolean>,
                override val paymentState: PaymentState
            ) :
                Loaded(
                    selectedPayment, selectedPaymentType, paymentDue, fullBalanceAmount, directDebitAmount,
                    directDebitDate, interest, interestOver12Months, editDirectDebit, makePayment,
                    makeFasterPayment, payByCard, showFasterPaymentInfo, editPaymentPlan, paymentState
                )

            /**
             * The unpaid-statement state; snapProgress reads its minimum, boost, recommended extra
             * and full statement to build slider points, and the recommended extra is null for
             * non-Normal repayments.
             */
            data class StatementNotPaid(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                val minimumPaymentAmount: Money,
                val boostPaymentAmount: Money,
                val recommendedExtraPaymentAmount: Money?,
                val fullStatementAmount: Money,
                override val fullBalanceAmount: Money,
                override val directDebitAmount: Money?,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestFigure,
                override val editDirectDebit: Consumable<Boolean>,
                override val makePayment: Consumable<Boolean>,
                override val makeFasterPayment: Consumable<Boolean>,
                override val payByCard: Consumable<Boolean>,
                override val showFasterPaymentInfo: Consumable<Boolean>,
                override val editPaymentPlan: Consumable<Boolean>,
                override val paymentState: PaymentState
            ) :
                Loaded(
                    selectedPayment, selectedPaymentType, paymentDue, fullBalanceAmount, directDebitAmount,
                    directDebitDate, interest, interestOver12Months, editDirectDebit, makePayment,
                    makeFasterPayment, payByCard, showFasterPaymentInfo, editPaymentPlan, paymentState
                )

            /**
             * The boost is kept here, but the settled branch of snapProgress uses only zero and
             * the full balance.
             */
            data class StatementPaid(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                val boostPaymentAmount: Money,
                override val fullBalanceAmount: Money,
                override val directDebitAmount: Money?,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestFigure,
                override val editDirectDebit: Consumable<Boolean>,
                override val makePayment: Consumable<Boolean>,
                override val makeFasterPayment: Consumable<Boolean>,
                override val payByCard: Consumable<Boolean>,
                override val showFasterPaymentInfo: Consumable<Boolean>,
                override val editPaymentPlan: Consumable<Boolean>,
                override val paymentState: PaymentState
            ) :
                Loaded(
                    selectedPayment, selectedPaymentType, paymentDue, fullBalanceAmount, directDebitAmount,
                    directDebitDate, interest, interestOver12Months, editDirectDebit, makePayment,
                    makeFasterPayment, payByCard, showFasterPaymentInfo, editPaymentPlan, paymentState
                )

            /**
             * Has no fullBalanceAmount parameter; the base receives repayment.fullBalance, and
             * paymentDue is non-null here.
             */
            data class Collections(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime,
                val repayment: Repayment.DatedStatement,
                override val directDebitAmount: Money?,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestFigure,
                override val editDirectDebit: Consumable<Boolean>,
                override val makePayment: Consumable<Boolean>,
                override val makeFasterPayment: Consumable<Boolean>,
                override val payByCard: Consumable<Boolean>,
                override val showFasterPaymentInfo: Consumable<Boolean>,
                override val editPaymentPlan: Consumable<Boolean>,
                override val paymentState: PaymentState
            ) :
                Loaded(
                    selectedPayment, selectedPaymentType, paymentDue, repayment.fullBalance, directDebitAmount,
                    directDebitDate, interest, interestOver12Months, editDirectDebit, makePayment,
                    makeFasterPayment, payByCard, showFasterPaymentInfo, editPaymentPlan, paymentState
                )
        }

        /**
         * Slider classifications. FIRST_CYCLE, ABOVE_FULL_STATEMENT, ABOVE_MIN and SUGGESTED are
         * set by buildLoadedState, later selections get their type from paymentTypeFor, and
         * isLoadedWithPaymentType tests a subset.
         */
        enum class PaymentType {
            FIRST_CYCLE,
            BELOW_PLAN_AMOUNT,
            LIMIT,
            OVERDUE,
            ARREARS,
            OVERDUE_AND_LIMIT,
            ARREARS_AND_LIMIT,
            PLAN_AMOUNT,
            BELOW_MIN,
            MIN,
            ABOVE_MIN,
            RECOMMENDED,
            SUGGESTED,
            ABOVE_SUGGESTED,
            FULL_STATEMENT,
            ABOVE_FULL_STATEMENT,
            ALL,
            UNKNOWN
        }
    }
}
