/*
 * Six completion flags returned by getWelcomeProgress and getWidgetProgress; none of them has a
 * default, so each one must be present in the reply.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeProgressData(
    val email: Boolean,
    val phoneNumber: Boolean,
    val statementPreferences: Boolean,
    val directDebit: Boolean,
    val alertsAndNotifications: Boolean,
    val cardActivation: Boolean,
)
