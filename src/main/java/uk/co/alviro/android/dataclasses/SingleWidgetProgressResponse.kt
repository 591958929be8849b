/*
 * Progress reply pairing a status string with a Boolean data value, exposed through
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleWidgetProgressResponse(
  val status: String,

  override val data: Boolean
) : InitialResponse
