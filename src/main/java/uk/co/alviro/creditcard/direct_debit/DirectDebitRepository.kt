/*
 * Declares suspend operations for validating, reading and updating a direct debit and for checking
 * whether one is set up. Validate and update are marked as throwing GraphQLException, which Java
 * callers must handle.
 */
package uk.co.alviro.creditcard.direct_debit

import directdebit2.DirectDebitAccountDetails
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.GraphQLException

interface DirectDebitRepository {

    @Throws(GraphQLException::class)
    suspend fun validateDirectDebit(validateDirectDebitData: ValidateDirectDebitData): Boolean
    suspend fun getDirectDebit(): DirectDebitData
    suspend fun fetchPaymentInfo(): DirectDebitAccountDetails
    @Throws(GraphQLException::class)
    suspend fun updateDirectDebit(updateDirectDebitRequest: UpdateDirectDebitRequest): DDUpdateResponseData
    suspend fun isDirectDebitSetUp(): Boolean
}
