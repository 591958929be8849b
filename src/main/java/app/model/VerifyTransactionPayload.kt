package app.model

import uk.co.alviro.android.dataclasses.ApprovalStatus

/**
 * Class containing the data to verify a transaction.
 *
 * @property transactionId The ID of the transaction to be verified.
 * @property approvalStatus The approval status of the transaction being verified.
 */
data class VerifyTransactionPayload(
    val transactionId: String,
    val approvalStatus: ApprovalStatus
)
