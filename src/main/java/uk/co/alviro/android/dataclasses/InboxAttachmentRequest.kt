/*
 * Pairs a document id with its document type, both non-null strings.
 */
package uk.co.alviro.android.dataclasses

data class InboxAttachmentRequest(
    val documentId: String,
    val documentType: String,
)
