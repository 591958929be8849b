/*
 * Maps each Type to its channel flags, one entry per Type.
 */
package app.model

import uk.co.alviro.creditcard.core.model.data.Type

data class NotificationPreferences(
    val preferences: Map<Type, MarketingPreference>
)
