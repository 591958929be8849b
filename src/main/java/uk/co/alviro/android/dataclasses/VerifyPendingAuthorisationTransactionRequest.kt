/*
 * Body for verifyPendingAuthorisationTransaction: a transaction id and its ApprovalStatus.
 */
package uk.co.alviro.android.dataclasses

data class VerifyPendingAuthorisationTransactionRequest(
    val transactionId: String,
    val approvalStatus: ApprovalStatus,
)
