package instalment.plans.mapping

import android.content.Context
import utils.DateUtils2
import app.instalment.model.InstalmentPlanUiModel
import instalments.model.InstalmentPlan
import format.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatTwoDecimals
import uk.co.alviro.creditcard.core.utils.reformatIsoDateTime
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanIconResources
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanStringResources
import uk.co.alviro.creditcard.feature_instalment_plans.data.model.PlanStatus

/**
 * Arguments must stay in the placeholder order of planSummaryFormat. Missing amounts arrive as
 * empty strings and are inserted as they are.
 */
fun formatPlanSummary(context: Context, planStatus: String, planDetails: InstalmentPlanUiModel): String {
    return context.getString(
        InstalmentPlanStringResources.planSummaryFormat,
        planStatus,
        planDetails.monthlyPayments,
        planDetails.termInMonths,
        planDetails.interestRate,
        planDetails.remainingBalance,
        planDetails.purchaseAmount
    )
}

/** Code used for ordering plans by status. Lower == earlier in the list. */
private fun statusToCode(status: PlanStatus): Int = when (status) {
    // Any other status falls to 0, so it sorts ahead of ACTIVE.
    PlanStatus.ACTIVE -> 1
    PlanStatus.COMPLETE -> 2
    PlanStatus.CANCELLED -> 3
    else -> 0
}

fun groupPlansByStatus(
    localPlans: List<InstalmentPlan>,
): Map<Int, List<InstalmentPlanUiModel>> {
    // Build flat list of UI models in the order of the input list.
    val uiModels = localPlans.map { plan ->
        InstalmentPlanUiModel(
            planId = plan.id,
            status = statusToCode(plan.status),
            sectionName = when (plan.status) {
                PlanStatus.ACTIVE -> InstalmentPlanStringResources.statusActive
                PlanStatus.COMPLETE -> InstalmentPlanStringResources.statusComplete
                PlanStatus.CANCELLED -> InstalmentPlanStringResources.statusCancelled
                else -> InstalmentPlanStringResources.statusDefault
            },
            termInMonths = plan.termInMonths.toString(),
            monthlyPayments = plan.monthlyPayments?.formatCurrency() ?: "",
            remainingBalance = plan.remainingBalance?.formatCurrency() ?: "",
            purchaseAmount = plan.purchaseAmount?.formatCurrency() ?: "",
            interestRate = plan.interestRate?.formatTwoDecimals() ?: "",
            startDate = plan.startDate?.reformatIsoDateTime("dd MMM yyyy") ?: "",
            statusIcon = if (statusToCode(plan.status) == 1) { // Active
                // Only ACTIVE maps to code 1, so only active plans get this icon.
                InstalmentPlanIconResources.activePlanIcon
            } else {
                InstalmentPlanIconResources.inactivePlanIcon
            },
            percentageComplete = computeRepaidFraction(plan),
            showCancelBtn = plan.status == PlanStatus.ACTIVE,
        )
    }

    // Sort by status code.
    val sorted = uiModels.sortedWith { a, b ->
        a.status.compareTo(b.status)
    }

    // Group while preserving insertion order — sortedWith already gave us the section order.
    val grouped = LinkedHashMap<Int, MutableList<InstalmentPlanUiModel>>()
    // Kotlin's sortedWith is stable, so plans in one section keep their input order.
    for (plan in sorted) {
        // Keys are the section string resources, not category codes. Unknown statuses all share
        // statusDefault and land in one section.
        grouped.getOrPut(plan.sectionName) { mutableListOf() }.add(plan)
    }
    return grouped
}

/**
 * Returns the fraction of the plan that has been paid off,
 * `(purchaseAmount - remainingBalance) / purchaseAmount`, formatted to two decimals.
 * Returns 0f on missing, non-finite or unparsable values.
 */
private fun computeRepaidFraction(plan: InstalmentPlan): Float {
    val total = plan.purchaseAmount ?: return 0f
    val remaining = plan.remainingBalance ?: return 0f
    // Example: purchase 1200, remaining 300 gives (1200 - 300) / 1200 = 0.75. A zero total gives a
    // non-finite result and falls back to 0f. A remaining balance above the total gives a negative
    // value, which is not clamped.
    return ((total - remaining) / total)
        .takeIf { !it.isNaN() && !it.isInfinite() }
        ?.formatTwoDecimals()
        ?.toFloat()
        ?: 0f
}
