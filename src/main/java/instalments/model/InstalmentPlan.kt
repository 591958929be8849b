/*
 * Holds one instalment plan: its id, status, term and optional money figures, rates and start
 * date. The equals, hashCode and toString are written by hand, and all nine properties take part
 * in each. A null numeric field adds 0 to the hash and equals only another null.
 */
package instalments.model

import uk.co.alviro.creditcard.feature_instalment_plans.data.model.PlanStatus

class InstalmentPlan(
    val id: String,
    val status: PlanStatus,
    val termInMonths: Int,
    val monthlyPayments: Double?,
    val remainingBalance: Double?,
    val purchaseAmount: Double?,
    val totalAmountRepayable: Double?,
    val interestRate: Double?,
    val startDate: String?
) {

    /**
     * Each field folds in with the multiplier 31. Any field added to equals must also be added
     * here, or equal plans could hash differently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + termInMonths
        result = 31 * result + (monthlyPayments?.hashCode() ?: 0)
        result = 31 * result + (remainingBalance?.hashCode() ?: 0)
        result = 31 * result + (purchaseAmount?.hashCode() ?: 0)
        result = 31 * result + (totalAmountRepayable?.hashCode() ?: 0)
        result = 31 * result + (interestRate?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InstalmentPlan(id=$id, status=$status, termInMonths=$termInMonths, monthlyPayments=$monthlyPayments, remainingBalance=$remainingBalance, purchaseAmount=$purchaseAmount, totalAmountRepayable=$totalAmountRepayable, interestRate=$interestRate, startDate=$startDate)"
    }

    /**
     * It checks identity first, then type, then each field in turn, and returns false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstalmentPlan) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (termInMonths != other.termInMonths) return false
        // Doubles are compared with equals(), not IEEE 754 equality
        if ((monthlyPayments as Any?) != other.monthlyPayments) return false
        // With boxed equals, two NaN values count as equal, while 0.0 and -0.0 do not, which keeps
        // this consistent with Double.hashCode.
        if ((remainingBalance as Any?) != other.remainingBalance) return false
        if ((purchaseAmount as Any?) != other.purchaseAmount) return false
        if ((totalAmountRepayable as Any?) != other.totalAmountRepayable) return false
        if ((interestRate as Any?) != other.interestRate) return false
        if (startDate != other.startDate) return false

        return true
    }

    /**
     * The empty companion gives InstalmentPlan.Companion as a target for extension functions.
     */
    companion object
}
