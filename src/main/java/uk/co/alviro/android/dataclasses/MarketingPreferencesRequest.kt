/*
 * Wraps one non-null customerNumber string and has no JSON annotation.
 */
package uk.co.alviro.android.dataclasses

data class MarketingPreferencesRequest(
    val customerNumber: String,
)
