package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**Wrapper around the response of a notification preferences update.
 *
 * @param status the status returned with the response
 * @param data contains the [NotificationPreferencesUpdateResponse]*/
@JsonClass(generateAdapter = true)
internal data class NotificationPreferencesUpdateResponseWrapper(
                                                                 val status: String,
                                                                 override val data: NotificationPreferencesUpdateResponse)
    : InitialResponse
