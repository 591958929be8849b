/*
 * Maps direct debit data between the app's account model, GraphQL query and mutation results, and
 * the data classes sent to or shown by the direct debit flow. The maps are default methods and
 * extensions on an interface, so any implementer can call them inside its own scope. Account
 * details arrive from either source and become DirectDebitAccountDetails, with defaults filling
 * missing fields. Update requests become UpdateDirectDebitData, and a mutation's status collapses
 * into one of three response values. The only shared state is the ZeroAmount constant.
 */
package directdebit.mapping

import java.math.BigDecimal

import app.model.AccountDetailsModel
import directdebit.AccountDirectDebitQuery
import directdebit.UpdateDirectDebitMutation
import directdebit2.DirectDebitAccountDetails
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.creditcard.direct_debit.UpdateDirectDebitRequest
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey

interface DirectDebitMappings {

    /**
     * boostAmount is divided by 100 here, so 1250 becomes 12.50, while toNullablePaymentModel
     * below passes its boostAmount through unscaled.
     */
    fun AccountDetailsModel.toPaymentModel(): DirectDebitAccountDetails =
        DirectDebitAccountDetails(
            boostAmount?.toBigDecimal()?.movePointLeft(2) ?: ZeroAmount.zero,
            isOwnBrand,
            customerFullName ?: "",
            customerFirstName ?: ""
        )

    /**
     * A null account yields null. A missing ownBrand defaults to true, and missing names default
     * to empty strings.
     */
    fun toNullablePaymentModel(accountDetails: AccountDirectDebitQuery.Account?): DirectDebitAccountDetails? =
        accountDetails?.let {
            DirectDebitAccountDetails(
                it.boostAmount?.toBigDecimal() ?: ZeroAmount.zero,
                it.productDetails?.ownBrand ?: true,
                it.accountHolder?.fullName ?: "",
                it.accountHolder?.firstName ?: ""
            )
        }


    /**
     * The when has no else branch, so it compiles only while every AmountType case is listed, and
     * a new case needs a branch here.
     */
    fun AmountType.toAmountType(): uk.co.alviro.creditcard.graphql.directdebit.type.AmountType =
        when (this) {
            AmountType.fixedPayment           -> uk.co.alviro.creditcard.graphql.directdebit.type.AmountType.FIXED_PAYMENT
            AmountType.fullBalance            -> uk.co.alviro.creditcard.graphql.directdebit.type.AmountType.FULL_BALANCE
            AmountType.paymentRequested       -> uk.co.alviro.creditcard.graphql.directdebit.type.AmountType.PAYMENT_REQUESTED
            AmountType.boostedPayment         -> uk.co.alviro.creditcard.graphql.directdebit.type.AmountType.BOOSTED_PAYMENT
        }


    /**
     * amountType is passed through unchanged, and only otherAmount changes type, becoming a
     * Double.
     */
    fun UpdateDirectDebitRequest.toUpdateDirectDebitData() =
        UpdateDirectDebitData(
            bankAccountNumber,
            sortCode,
            amountType,
            otherAmount.toDouble()
        )


    /**
     * A null mutation result, a null status or any key other than the two success keys all map to
     * failure.
     */
    fun toUpdateResponse(updateDirectDebitMutation: UpdateDirectDebitMutation.UpdateDirectDebit?) =
        when (updateDirectDebitMutation?.status) {
            DirectDebitStatusKey.SUCCESS_WITHIN_PAYMENT_CYCLE -> DDUpdateResponseData.successWithinPaymentCycle
            DirectDebitStatusKey.SUCCESS_OUTSIDE_PAYMENT_CYCLE -> DDUpdateResponseData.successOutwithPaymentCycle
            else -> DDUpdateResponseData.failure
        }

    /**
     * Shared zero used as the default boost amount by both account mappings.
     */
    companion object ZeroAmount {
        val zero: BigDecimal = 0.toBigDecimal()
    }
}
