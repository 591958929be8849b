/*
 * Status with a nested payload that holds the file's byteContent as one required string, exposed
 * as InitialResponse data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInboxAttachmentFileResponse(
    val status: String,
    override val data: GetInboxAttachmentFileData,
) : InitialResponse {

    @JsonClass(generateAdapter = true)
    data class GetInboxAttachmentFileData(
        val byteContent: String,
    )
}
