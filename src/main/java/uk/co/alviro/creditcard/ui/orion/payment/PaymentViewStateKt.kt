package uk.co.alviro.creditcard.ui.orion.payment

import app.ui.support.Consumable
import kotlin.reflect.KClass
import uk.co.alviro.creditcard.bip.usecase.InterestFigure
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.Arrears
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.OverCreditLimitAndArrears
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.OverCreditLimitAndOverdue
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.Overdue
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.PaymentPlan
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded as LoadedViewState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.StatementNotPaid as EditingState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.FirstCycle as FirstCycleState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.Collections as LoadedViewStateWithStatus
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.StatementPaid as ReadyState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentType

/**
 * Fetches the current payment amount from the view state.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @return [Money] The payment amount, or null if not applicable.
 */
fun LoadedViewState.getPaymentAmount(): Money? = when (this) {
    is LoadedViewStateWithStatus -> when (repayment) {
        is OverCreditLimitAndOverdue -> if (repayment.clearCreditLimit < repayment.clearOverdue) {
            // The payment amount is the smaller of the two clearing amounts. Example: over-limit
            // 50 and overdue 80 give 50. Equal amounts fall to the else branch, which returns the
            // same value.
            repayment.clearCreditLimit
        } else {
            repayment.clearOverdue
        }

        is Overdue -> repayment.clearOverdue
        is OverCreditLimitAndArrears -> if (repayment.clearCreditLimit < repayment.clearArrears) {
            // This takes the smaller of the over-limit and arrears clearing amounts. For example,
            // 120 and 90 give 90.
            repayment.clearCreditLimit
        } else {
            repayment.clearArrears
        }

        is Arrears -> repayment.clearArrears
        is PaymentPlan -> repayment.planAmount
    }

    is EditingState -> originalPaymentAmount
    else -> null
}

/**
 * Fetches the combined amount to clear both the over-limit part and the overdue or arrears part.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @return [Money?] The combined amount, or null if not applicable.
 */
fun LoadedViewState.getLowerBound(): Money? = when (this) {
    is LoadedViewStateWithStatus -> when (repayment) {
        is OverCreditLimitAndOverdue -> repayment.clearOverdueAndCreditLimit
        is OverCreditLimitAndArrears -> repayment.clearArrearsAndCreditLimit
        else -> null
    }

    else -> null
}

/**
 * Fetches the overdue amount for over-credit limit and overdue statuses.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @return [Money?] The overdue amount, or null if not applicable.
 */
fun LoadedViewState.getAlternativePayment(): Money? = when (this) {
    is LoadedViewStateWithStatus -> when (repayment) {
        is OverCreditLimitAndOverdue -> repayment.clearOverdue
        is Overdue -> repayment.clearOverdue
        else -> null
    }

    else -> null
}

/**
 * Checks if the selected payment is below the full statement amount of the status.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment is below that amount, false otherwise.
 */
fun LoadedViewState.isBelowMinimum(selectedPayment: Money): Boolean =
    this is LoadedViewStateWithStatus && selectedPayment < repayment.fullStatement

/**
 * Checks if the selected payment is below the original payment of the editing state.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment is below the original payment, false otherwise.
 */
fun LoadedViewState.isBelowTarget(selectedPayment: Money): Boolean =
    this is EditingState && selectedPayment < originalPayment

/**
 * Checks if the selected payment is below the combined amount for over-credit limit statuses.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @param clazz The class type of the statement to check against.
 * @param isOverlimitHigherDebt Whether the over-credit limit is higher than the debt.
 * @return Boolean true if the payment is below the limit, false otherwise.
 */
fun LoadedViewState.isBelowLimitFor(
    selectedPayment: Money,
    clazz: KClass<out DatedStatement>,
    isOverlimitHigherDebt: Boolean
): Boolean {
    // States without a status are never below a combined limit. The early return also smart-casts
    // the receiver so status can be read below.
    if (this !is LoadedViewStateWithStatus) return false
    // clazz must equal the exact runtime class of status. KClass equality does not match a
    // supertype or subclass, so passing DatedStatement::class always gives false.
    return when (repayment) {
        is OverCreditLimitAndOverdue -> selectedPayment < repayment.clearOverdueAndCreditLimit &&
                clazz == repayment::class && if (isOverlimitHigherDebt) {
            // With isOverlimitHigherDebt true this needs the overdue amount strictly below the
            // over-limit amount, and with false the reverse. When the two are equal the result is
            // false for either flag value.
            repayment.clearOverdue < repayment.clearCreditLimit
        } else {
            repayment.clearCreditLimit < repayment.clearOverdue
        }

        is OverCreditLimitAndArrears -> selectedPayment < repayment.clearArrearsAndCreditLimit &&
                clazz == repayment::class && if (isOverlimitHigherDebt) {
            // The same strict test for arrears applies here. Equal over-limit and arrears amounts
            // make the result false for both flag values.
            repayment.clearArrears < repayment.clearCreditLimit
        } else {
            repayment.clearCreditLimit < repayment.clearArrears
        }

        else -> false
    }
}

/**
 * Checks if the selected payment is below the default payment, or the full balance of the status.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment is below the limit, false otherwise.
 */
fun LoadedViewState.isBelowAnyLimit(selectedPayment: Money): Boolean = when (this) {
    is FirstCycleState -> selectedPayment < defaultPayment
    is EditingState -> selectedPayment < defaultPayment
    is ReadyState -> selectedPayment < defaultPayment
    is LoadedViewStateWithStatus -> selectedPayment < repayment.fullBalance
}

/**
 * Checks if the selected payment is below the secondary payment amount.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment is below the secondary amount, false otherwise.
 */
fun LoadedViewState.isBelowSecondary(selectedPayment: Money): Boolean =
    this is EditingState && selectedPayment < originalSecondaryPayment

/**
 * Checks if the selected payment is below the larger of the two amounts for a specific statement type.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @param clazz The class type of the statement to check against.
 * @param isOverlimitHigherDebt Whether the over-credit limit is higher than the debt.
 * @return Boolean true if the payment is below the limit, false otherwise.
 */
fun LoadedViewState.isBelowLimitOfType(
    selectedPayment: Money,
    clazz: KClass<out DatedStatement>,
    isOverlimitHigherDebt: Boolean
): Boolean {
    // This uses the same early return and smart cast as isBelowLimitFor. Non-status states always
    // give false.
    if (this !is LoadedViewStateWithStatus) return false
    return when (repayment) {
        is OverCreditLimitAndOverdue -> selectedPayment < if (repayment.clearCreditLimit > repayment.clearOverdue) {
            // The threshold is the larger of the two clearing amounts, and a tie takes the overdue
            // branch with the same value. Example: over-limit 50 and overdue 80 give a threshold
            // of 80, so a payment of 60 counts as below.
            repayment.clearCreditLimit
        } else {
            repayment.clearOverdue
        } && clazz == repayment::class && if (isOverlimitHigherDebt) {
            // This is the same flag test as in isBelowLimitFor. A tie between the over-limit and
            // overdue amounts fails both flag values, so the whole check is false.
            repayment.clearOverdue < repayment.clearCreditLimit
        } else {
            repayment.clearCreditLimit < repayment.clearOverdue
        }

        is OverCreditLimitAndArrears -> selectedPayment < if (repayment.clearCreditLimit > repayment.clearArrears) {
            // The threshold is the larger of the over-limit and arrears amounts. For example, 120
            // and 90 give 120, so a payment of 100 counts as below.
            repayment.clearCreditLimit
        } else {
            repayment.clearArrears
        } && clazz == repayment::class && if (isOverlimitHigherDebt) {
            // Equal over-limit and arrears amounts make this false for either flag value, whatever
            // the selected payment is.
            repayment.clearArrears < repayment.clearCreditLimit
        } else {
            repayment.clearCreditLimit < repayment.clearArrears
        }

        else -> false
    }
}

/**
 * Checks if the selected payment is below the payment amount returned by [getPaymentAmount].
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment is below that amount, false otherwise or when there is none.
 */
fun LoadedViewState.isAboveMaximum(selectedPayment: Money): Boolean = when (this) {
    is FirstCycleState -> false
    is EditingState -> selectedPayment < originalPaymentAmount
    is ReadyState -> false
    is LoadedViewStateWithStatus -> when (repayment) {
        is Arrears -> selectedPayment < repayment.clearArrears
        is PaymentPlan -> selectedPayment < repayment.planAmount
        is OverCreditLimitAndOverdue -> if (repayment.clearCreditLimit < repayment.clearOverdue) {
            // The threshold here is the same smaller-of-two amount that getPaymentAmount returns.
            // Both must pick the same branch for the check to compare against the amount shown to
            // the user.
            selectedPayment < repayment.clearCreditLimit
        } else {
            selectedPayment < repayment.clearOverdue
        }

        is Overdue -> selectedPayment < repayment.clearOverdue
        is OverCreditLimitAndArrears -> if (repayment.clearCreditLimit < repayment.clearArrears) {
            // This uses the same smaller-of-two threshold that getPaymentAmount uses for arrears.
            // Example: over-limit 120 and arrears 90 give 90.
            selectedPayment < repayment.clearCreditLimit
        } else {
            selectedPayment < repayment.clearArrears
        }
    }
}

/**
 * Checks if the selected payment is below the due amount for overdue statuses.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment is below the due amount, false otherwise.
 */
fun LoadedViewState.isBelowDueAmount(selectedPayment: Money): Boolean =
    this is LoadedViewStateWithStatus && repayment is Overdue &&
            selectedPayment < repayment.clearOverdue

/**
 * Checks if the selected payment is below the suggested payment for a specific statement type.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @param clazz The class type of the statement to check against.
 * @return Boolean true if the payment is below the suggested amount, false otherwise.
 */
fun LoadedViewState.isSelectedBeforeClass(
    selectedPayment: Money,
    clazz: KClass<out DatedStatement>
): Boolean {
    // Only states carrying a status have a suggested payment to compare against. Every other state
    // gives false.
    if (this !is LoadedViewStateWithStatus) return false
    // Overdue and PaymentPlan statuses always give false here, whatever the payment. clazz must
    // also be the exact runtime class of status.
    return (repayment is OverCreditLimitAndOverdue ||
            repayment is OverCreditLimitAndArrears ||
            repayment is Arrears) &&
            selectedPayment < repayment.suggestedPayment && clazz == repayment::class
}

/**
 * Checks if the selected payment matches the original payment in the editing state.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment matches the original, false otherwise.
 */
fun LoadedViewState.isSelectedOriginal(selectedPayment: Money): Boolean =
    this is EditingState && selectedPayment == originalPayment

/**
 * Checks if the current payment is at the original payment in the editing state.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @return Boolean true if the current payment is at the original payment, false otherwise.
 */
fun LoadedViewState.isAtTargetPayment(): Boolean =
    this is EditingState && selectedPayment == originalPayment

/**
 * Checks if the current payment is at the default payment.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @return Boolean true if the current payment is at default, false otherwise.
 */
fun LoadedViewState.isCurrentAtDefault(): Boolean = selectedPayment == defaultPayment

/**
 * Checks if the selected payment matches the secondary payment amount.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment matches the secondary amount, false otherwise.
 */
fun LoadedViewState.isEqualToOriginalSecondary(selectedPayment: Money): Boolean =
    this is EditingState && selectedPayment == originalSecondaryPayment

/**
 * Checks if the selected payment matches the payment amount of the editing state.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment matches that amount, false otherwise.
 */
fun LoadedViewState.isEqualToOriginalPaymentAmount(selectedPayment: Money): Boolean =
    this is EditingState && selectedPayment == originalPaymentAmount

/**
 * Checks if the current payment amount equals the full balance of the editing state.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @return Boolean true if the current payment matches the full balance, false otherwise.
 */
fun LoadedViewState.isCurrentEqualsOriginalFullBalance(): Boolean =
    this is EditingState && selectedPayment == originalFullBalance

/**
 * Checks if the selected payment matches the full balance of the editing state.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment matches the full balance, false otherwise.
 */
fun LoadedViewState.isEqualToOriginalFullBalance(selectedPayment: Money): Boolean =
    this is EditingState && selectedPayment == originalFullBalance

/**
 * Checks if the current payment amount equals the secondary payment amount.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @return Boolean true if the current payment matches the secondary amount, false otherwise.
 */
fun LoadedViewState.isCurrentEqualsOriginalSecondary(): Boolean =
    this is EditingState && selectedPayment == originalSecondaryPayment

/**
 * Checks if the selected payment matches the default payment, or the full balance of the status.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param selectedPayment The selected payment amount chosen by the user.
 * @return Boolean true if the payment matches that amount, false otherwise.
 */
fun LoadedViewState.isEqualToCurrent(selectedPayment: Money): Boolean = when (this) {
    is FirstCycleState -> selectedPayment == defaultPayment
    is EditingState -> selectedPayment == defaultPayment
    is ReadyState -> selectedPayment == defaultPayment
    is LoadedViewStateWithStatus -> selectedPayment == repayment.fullBalance
}

/**
 * Updates specific fields of the view state with new values.
 * Used for changing just the state necessary.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param editDirectDebit Consumable action to enable editing direct debit.
 * @param makePayment Consumable action to make a payment.
 * @param makeFasterPayment Consumable action to make a faster payment.
 * @param payByCard Consumable action to pay by card.
 * @param showFasterPaymentInfo Consumable action to show faster payment info.
 * @param editPaymentPlan Consumable action to edit the payment plan.
 * @return [LoadedViewState] The updated view state.
 */
fun LoadedViewState.withActionFlags(
    editDirectDebit: Consumable<Boolean> = this.editDirectDebit,
    makePayment: Consumable<Boolean> = this.makePayment,
    makeFasterPayment: Consumable<Boolean> = this.makeFasterPayment,
    payByCard: Consumable<Boolean> = this.payByCard,
    showFasterPaymentInfo: Consumable<Boolean> = this.showFasterPaymentInfo,
    editPaymentPlan: Consumable<Boolean> = this.editPaymentPlan,
): LoadedViewState = when (this) {
    is FirstCycleState -> copy(
        editDirectDebit = editDirectDebit,
        makePayment = makePayment,
        makeFasterPayment = makeFasterPayment,
        payByCard = payByCard,
        showFasterPaymentInfo = showFasterPaymentInfo,
        editPaymentPlan = editPaymentPlan
    )

    is EditingState -> copy(
        editDirectDebit = editDirectDebit,
        makePayment = makePayment,
        makeFasterPayment = makeFasterPayment,
        payByCard = payByCard,
        showFasterPaymentInfo = showFasterPaymentInfo,
        editPaymentPlan = editPaymentPlan
    )

    is ReadyState -> copy(
        editDirectDebit = editDirectDebit,
        makePayment = makePayment,
        makeFasterPayment = makeFasterPayment,
        payByCard = payByCard,
        showFasterPaymentInfo = showFasterPaymentInfo,
        editPaymentPlan = editPaymentPlan,
    )

    is LoadedViewStateWithStatus -> copy(
        editDirectDebit = editDirectDebit,
        makePayment = makePayment,
        makeFasterPayment = makeFasterPayment,
        payByCard = payByCard,
        showFasterPaymentInfo = showFasterPaymentInfo,
        editPaymentPlan = editPaymentPlan
    )
}

/**
 * Updates specific fields of the view state with a new selected payment.
 *
 * @receiver [LoadedViewState] The current state of the payment calculator view model.
 * @param newSelectedPayment The new payment amount selected by the user.
 * @param newSelectedPaymentType The type of payment selected.
 * @param newInterest The new interest amount.
 * @param newInterestOver12Months The interest amount over 12 months.
 * @return [LoadedViewState] The updated view state.
 */
fun LoadedViewState.withSelectedPayment(
    newSelectedPayment: Money,
    newSelectedPaymentType: PaymentType,
    newInterest: Money,
    newInterestOver12Months: InterestFigure
): LoadedViewState = when (this) {
    is FirstCycleState -> copy(
        selectedPayment = newSelectedPayment
    )

    is EditingState -> copy(
        selectedPayment = newSelectedPayment,
        selectedPaymentType = newSelectedPaymentType,
        interest = newInterest,
        interestOver12Months = newInterestOver12Months
    )

    is ReadyState -> copy(
        selectedPayment = newSelectedPayment,
        selectedPaymentType = newSelectedPaymentType,
        interest = newInterest,
        interestOver12Months = newInterestOver12Months
    )

    is LoadedViewStateWithStatus -> copy(
        selectedPayment = newSelectedPayment,
        selectedPaymentType = newSelectedPaymentType,
        interest = newInterest,
        interestOver12Months = newInterestOver12Months,
    )
}
