/*
 * Builds the texts shown for the selected payment option on the payment calculator screen, as
 * extension functions on PaymentCalculatorFragment. Both text builders branch first on the
 * selected PaymentType and then on the concrete DatedStatement subtype. They pick string resources
 * and, in some cases, fill in a formatted due date or a currency amount read from the view state.
 * The date helpers turn a ZonedDateTime into short display forms, taking month names from
 * CurrencyFormats.locale. Some pairings of payment type and statement throw instead of returning
 * text, so callers must only pass pairings these branches accept.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import app.auth.CurrencyFormats
import com.newday.pulse.R
import logging.Logger
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.Arrears
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.OverCreditLimitAndArrears
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.OverCreditLimitAndOverdue
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.Overdue
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement.PaymentPlan
import uk.co.alviro.creditcard.core.utils.currencyText
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded as LoadedViewState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.Collections as LoadedViewStateWithStatus
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentType

/**
 * Accepts only Collections view states, so a statement is always available here. Any payment type
 * not listed (for example MIN or FULL_STATEMENT) is logged and gives null. Amount placeholders are
 * filled through safe calls, so a missing amount reaches the format as null rather than failing.
 */
fun PaymentCalculatorFragment.getDetailedExplanation(state: LoadedViewStateWithStatus): String? =
    when (state.paymentType) {
        // LIMIT only has a detailed text when the statement is also over the credit limit. Any
        // other statement throws IllegalStateException with no message.
        PaymentType.LIMIT -> when (state.statement) {
            is OverCreditLimitAndOverdue -> getString(R.string.payment_selected_payment_type_pastdue_and_overlimit_overlimit_only_explanation_detailed)
            is OverCreditLimitAndArrears -> getString(R.string.payment_selected_payment_type_arrears_and_overlimit_overlimit_only_explanation_detailed)
            else -> throw IllegalStateException()
        }
        // Every statement except OverCreditLimitAndOverdue falls back to the past-due-only text,
        // including Arrears and PaymentPlan statements.
        PaymentType.OVERDUE -> when (state.statement) {
            is OverCreditLimitAndOverdue -> getString(R.string.payment_selected_payment_type_pastdue_and_overlimit_pastdue_only_explanation_detailed)
            else -> getString(R.string.payment_selected_payment_type_pastdue_pastdue_only_explanation_detailed)
        }
        // Uses the same fallback rule as OVERDUE: only OverCreditLimitAndArrears selects the
        // combined text, and every other statement gets the arrears-only text.
        PaymentType.ARREARS -> when (state.statement) {
            is OverCreditLimitAndArrears -> getString(R.string.payment_selected_payment_type_arrears_and_overlimit_arrears_only_explanation_detailed)
            else -> getString(R.string.payment_selected_payment_type_arrears_arrears_only_explanation_detailed)
        }
        // The combined types ignore the statement subtype and insert the due date as the day with
        // its ordinal suffix followed by the short month name, for example day 3 of March gives
        // "3rd Mar".
        PaymentType.OVERDUE_AND_LIMIT -> getString(
            R.string.payment_selected_payment_type_pastdue_and_overlimit_explanation_detailed_format,
            state.dueDate.formatDayWithSuffixMonth()
        )
        PaymentType.ARREARS_AND_LIMIT -> getString(
            R.string.payment_selected_payment_type_arrears_and_overlimit_explanation_detailed_format,
            state.dueDate.formatDayWithSuffixMonth()
        )
        // This when is the value of an expression branch, so it must be exhaustive. It has no
        // else, so any new statement subtype needs its own branch here and in the matching places
        // below.
        PaymentType.BELOW_MIN -> {
            when (state.statement) {
                is OverCreditLimitAndOverdue -> {
                    // Each statement kind reads a different amount from the state.
                    // OverCreditLimitAndOverdue and Arrears use getPaymentAmount, Overdue uses
                    // getAlternativePayment, and OverCreditLimitAndArrears uses getLowerBound.
                    getString(
                        R.string.payment_selected_payment_type_below_pastdue_and_overlimit_minimum_explanation_detailed_format,
                        state.getPaymentAmount()?.amount?.currencyText
                    )
                }
                is Overdue -> {
                    getString(
                        R.string.payment_selected_payment_type_below_pastdue_minimum_explanation_detailed_format, state.getAlternativePayment()?.amount?.currencyText
                    )
                }
                is OverCreditLimitAndArrears -> getString(
                    R.string.payment_selected_payment_type_below_arrears_and_overlimit_minimum_explanation_detailed_format,
                    state.getLowerBound()?.amount?.currencyText
                )
                is Arrears -> {
                    getString(
                        R.string.payment_selected_payment_type_below_arrears_minimum_explanation_detailed_format,
                        state.getPaymentAmount()?.amount?.currencyText
                    )
                }
                is PaymentPlan -> {
                    // The payment plan text has no placeholder, so no amount is read.
                    getString(R.string.payment_selected_payment_type_below_payment_plan_minimum_explanation_detailed)
                }
            }
        }
        // Arrears formats the due date with formatShortDate (two-digit day, month and year
        // separated by slashes). The combined statements use the ordinal day-and-month form
        // instead. Overdue reuses the OVERDUE past-due-only detailed text.
        PaymentType.SUGGESTED -> when (state.statement) {
            is OverCreditLimitAndOverdue -> getString(
                R.string.payment_selected_payment_type_suggested_pastdue_and_overlimit_explanation_detailed_format,
                state.dueDate.formatDayWithSuffixMonth()
            )
            is Overdue -> getString(R.string.payment_selected_payment_type_pastdue_pastdue_only_explanation_detailed)
            is OverCreditLimitAndArrears -> getString(
                R.string.payment_selected_payment_type_suggested_arrears_and_overlimit_explanation_detailed_format,
                state.dueDate.formatDayWithSuffixMonth()
            )
            is Arrears -> getString(
                R.string.payment_selected_payment_type_suggested_arrears_explanation_detailed_format,
                state.dueDate.formatShortDate()
            )
            is PaymentPlan -> getString(R.string.payment_selected_payment_type_suggested_payment_plan_explanation_detailed)
        }
        else -> {
            // Unknown types are logged and turned into null rather than thrown, unlike the LIMIT
            // mismatch above, so the caller must handle a null result.
            Logger.error("Cannot show details for: ${state.paymentType}")
            null
        }
    }
/**
 * The suffix is always English whatever CurrencyFormats.locale is. Only the month name follows
 * that locale.
 */
fun ZonedDateTime.formatDayWithSuffixMonth(): String {
    val monthName = month.getDisplayName(TextStyle.SHORT, CurrencyFormats.locale)
    return "$dayOfMonth${dayOfMonth.ordinalSuffix()} $monthName"
}

/**
 * The 11..13 range is checked before the last-digit rules, so 11, 12 and 13 get "th" rather than
 * "st", "nd" or "rd". For example, 21 gives "st", 22 gives "nd", 23 gives "rd" and 31 gives "st".
 * Any Int is accepted, not only valid day numbers.
 */
private fun Int.ordinalSuffix() =
    when {
        this in 11..13 -> "th"
        this % 10 == 1 -> "st"
        this % 10 == 2 -> "nd"
        this % 10 == 3 -> "rd"
        else -> "th"
    }

/**
 * A new formatter is built on every call. It uses the default locale rather than
 * CurrencyFormats.locale, which matters little because the pattern is digits only.
 */
private fun ZonedDateTime.formatShortDate() = DateTimeFormatter.ofPattern("dd/MM/yy").format(this)

/**
 * Works like formatDayWithSuffixMonth but without the ordinal suffix, so day 3 of March gives "3
 * Mar".
 */
fun ZonedDateTime.formatDayMonth(): String {
    val monthName = month.getDisplayName(TextStyle.SHORT, CurrencyFormats.locale)
    return "$dayOfMonth $monthName"
}

/**
 * The first element is a resolved title string. The second element's type varies: mostly an Int
 * string resource id left for the caller to resolve, but an already formatted String for BELOW_MIN
 * with a statement, and an empty String for FIRST_CYCLE. Callers must therefore handle both an Int
 * and a String.
 */
fun PaymentCalculatorFragment.getTitleAndExplanation(state: LoadedViewState): Pair<String, Any> {
    // The payment state is checked before the payment type. A part-paid statement, or a statement
    // paid with a balance remaining, gets fixed texts whatever type was selected.
    return when (state.paymentState) {
        PaymentState.STATEMENT_PART_PAID -> Pair(
            getString(R.string.payment_further_statement_payment), R.string.payment_further_statement_payment_explanation
        )
        PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE -> Pair(
            getString(R.string.payment_further_next_statement_payment), R.string.payment_further_next_statement_payment_explanation
        )
        else -> {
            when (state.paymentType) {
                // The safe cast yields a null statement for plain Loaded states. That null falls
                // into else and throws, so LIMIT needs a Collections state with an over-limit
                // statement.
                PaymentType.LIMIT -> when ((state as? LoadedViewStateWithStatus)?.statement) {
                    is OverCreditLimitAndOverdue -> Pair(
                        getString(R.string.payment_selected_payment_type_pastdue_and_overlimit_overlimit_only),
                        R.string.payment_selected_payment_type_pastdue_and_overlimit_overlimit_only_explanation
                    )
                    is OverCreditLimitAndArrears -> Pair(
                        getString(R.string.payment_selected_payment_type_arrears_and_overlimit_overlimit_only),
                        R.string.payment_selected_payment_type_arrears_and_overlimit_overlimit_only_explanation
                    )
                    else -> throw IllegalStateException()
                }
                // Unlike the detailed text, OVERDUE here always uses the past-due-and-over-limit
                // texts, whatever the statement is, and it works for non-Collections states too.
                PaymentType.OVERDUE -> Pair(
                    getString(R.string.payment_selected_payment_type_pastdue_and_overlimit_pastdue_only),
                    R.string.payment_selected_payment_type_pastdue_and_overlimit_pastdue_only_explanation
                )
                // Only arrears statements are accepted. Anything else, including a missing
                // statement from a non-Collections state, throws IllegalStateException.
                PaymentType.ARREARS -> when ((state as? LoadedViewStateWithStatus)?.statement) {
                    is OverCreditLimitAndArrears -> Pair(
                        getString(R.string.payment_selected_payment_type_arrears_and_overlimit_arrears_only),
                        R.string.payment_selected_payment_type_arrears_and_overlimit_arrears_only_explanation
                    )
                    is Arrears -> Pair(
                        getString(R.string.payment_selected_payment_type_arrears_arrears_only),
                        R.string.payment_selected_payment_type_arrears_arrears_only_explanation
                    )
                    else -> throw IllegalStateException()
                }
                // The combined types return fixed resource ids with no date inserted. The due date
                // only appears in the detailed explanation.
                PaymentType.OVERDUE_AND_LIMIT -> Pair(
                    getString(R.string.payment_selected_payment_type_pastdue_and_overlimit), R.string.payment_selected_payment_type_pastdue_and_overlimit_explanation
                )
                PaymentType.ARREARS_AND_LIMIT -> Pair(
                    getString(R.string.payment_selected_payment_type_arrears_and_overlimit), R.string.payment_selected_payment_type_arrears_and_overlimit_explanation
                )
                // With a statement, the explanation is formatted here with an amount where one
                // applies. Without a statement, the elvis fallback returns the generic
                // below-minimum texts with the explanation as a resource id.
                PaymentType.BELOW_MIN -> {
                    (state as? LoadedViewStateWithStatus)?.statement?.let { statement ->
                        when (statement) {
                            is OverCreditLimitAndOverdue -> Pair(
                                getString(R.string.payment_selected_payment_type_below_pastdue_and_overlimit_minimum), getString(
                                    R.string.payment_selected_payment_type_below_pastdue_and_overlimit_minimum_explanation_format,
                                    state.getPaymentAmount()?.amount?.currencyText
                                )
                            )
                            is Overdue -> Pair(
                                getString(R.string.payment_selected_payment_type_below_pastdue_minimum), getString(
                                    R.string.payment_selected_payment_type_below_pastdue_minimum_explanation_format,
                                    state.getAlternativePayment()?.amount?.currencyText
                                )
                            )
                            is OverCreditLimitAndArrears -> Pair(
                                getString(R.string.payment_selected_payment_type_below_arrears_and_overlimit_minimum), getString(
                                    R.string.payment_selected_payment_type_below_arrears_and_overlimit_minimum_explanation_format,
                                    state.getLowerBound()?.amount?.currencyText
                                )
                            )
                            is Arrears -> Pair(
                                getString(R.string.payment_selected_payment_type_below_arrears_minimum), getString(
                                    R.string.payment_selected_payment_type_below_arrears_minimum_explanation_format,
                                    state.getPaymentAmount()?.amount?.currencyText
                                )
                            )
                            is PaymentPlan -> Pair(
                                getString(R.string.payment_selected_payment_type_below_payment_plan_minimum), getString(R.string.payment_selected_payment_type_below_payment_plan_minimum_explanation)
                            )
                        }
                    } ?: Pair(getString(R.string.payment_selected_payment_type_below_min), R.string.payment_selected_payment_type_below_min_explanation)
                }
                // MIN does not depend on the statement, so it works for any loaded state.
                PaymentType.MIN -> Pair(getString(R.string.payment_selected_payment_type_min), R.string.payment_selected_payment_type_min_explanation)
                // Statement-specific suggested texts are used when a statement exists. Otherwise
                // the elvis fallback returns the generic "smart" title and explanation.
                PaymentType.SUGGESTED -> (state as? LoadedViewStateWithStatus)?.statement?.let {
                    // This when is exhaustive over the same five statement subtypes as the other
                    // branches. Overdue reuses the past-due-only arrears texts rather than a
                    // dedicated suggested string.
                    when (it) {
                        is OverCreditLimitAndOverdue -> Pair(
                            getString(R.string.payment_selected_payment_type_suggested_pastdue_and_overlimit), R.string.payment_selected_payment_type_suggested_pastdue_and_overlimit_explanation
                        )
                        is Overdue -> Pair(
                            getString(R.string.payment_selected_payment_type_pastdue_pastdue_only), R.string.payment_selected_payment_type_pastdue_pastdue_only_explanation
                        )
                        is OverCreditLimitAndArrears -> Pair(
                            getString(R.string.payment_selected_payment_type_suggested_arrears_and_overlimit), R.string.payment_selected_payment_type_suggested_arrears_and_overlimit_explanation
                        )
                        is Arrears -> Pair(
                            getString(R.string.payment_selected_payment_type_suggested_arrears), R.string.payment_selected_payment_type_suggested_arrears_explanation
                        )
                        is PaymentPlan -> Pair(
                            getString(R.string.payment_selected_payment_type_suggested_payment_plan), R.string.payment_selected_payment_type_suggested_payment_plan_explanation
                        )
                    }
                } ?: Pair(getString(R.string.payment_selected_payment_type_smart), R.string.payment_selected_payment_type_smart_explanation)
                // FIRST_CYCLE returns literal empty strings, while ABOVE_SUGGESTED and ABOVE_MIN
                // use the empty string resource, resolving the title and passing the explanation
                // as an id.
                PaymentType.FIRST_CYCLE -> Pair("", "")
                PaymentType.ABOVE_SUGGESTED -> Pair(getString(R.string.empty), R.string.empty)
                PaymentType.ABOVE_MIN -> Pair(getString(R.string.empty), R.string.empty)
                // RECOMMENDED shares the more-than-minimum title and adds a
                // recommended-extra-payment explanation id.
                PaymentType.RECOMMENDED -> Pair(getString(R.string.payment_selected_payment_type_more_than_minimum), R.string.payment_selected_payment_type_recommended_extra_payment)
                PaymentType.FULL_STATEMENT -> Pair(getString(R.string.payment_selected_payment_type_full_statement), R.string.payment_selected_payment_type_full_statement_explanation)
                // Paying above the full statement has its own title and explanation, separate from
                // FULL_STATEMENT.
                PaymentType.ABOVE_FULL_STATEMENT -> Pair(
                    getString(R.string.payment_selected_payment_type_more_than_full_statement), R.string.payment_selected_payment_type_more_than_full_statement_explanation
                )
                // Any payment type not listed here falls to the else branch and throws
                // IllegalArgumentException carrying the type's name, unlike
                // getDetailedExplanation, which returns null.
                PaymentType.ALL -> Pair(getString(R.string.payment_selected_payment_type_all), R.string.payment_selected_payment_type_all_explanation)
                else -> throw IllegalArgumentException(state.paymentType.toString())
            }
        }
    }
}
