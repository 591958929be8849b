/*
 * Carries one instalment plan in display form: amounts, rate, term and start date are already
 * strings, and progress is a Float.
 */
package app.instalment.model

data class InstalmentPlanUiModel(
    val planId: String,
    val status: Int,
    val sectionName: Int,
    val termInMonths: String,

    val monthlyPayments: String,

    val remainingBalance: String,
    val purchaseAmount: String,
    val interestRate: String,
    val startDate: String,

    val statusIcon: Int,
    val percentageComplete: Float,
    val showCancelBtn: Boolean

)
