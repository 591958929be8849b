/*
 * Attachment id, its size as a Double, and a document type string.
 */
package uk.co.alviro.android.dataclasses

data class InboxAttachment(
    val id: String,
    val filesize: Double,
    val documentType: String,
)
