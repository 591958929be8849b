/*
 * Body for updateWelcomeScreen, carrying a single status flag.
 */
package uk.co.alviro.android.dataclasses

data class UpdateWelcomeScreenRequest(
    val status: Boolean,
)
