/*
 * Fixed set of notification rows; each constant pairs the numeric id, which is used to match taps
 * and diff rows, with string resources for its title and type label.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import com.newday.pulse.R

/**
 * Ids must stay unique, because the diff callback treats equal ids as the same row.
 */
enum class Notifications(val id: Int, val title: Int, val type: Int) {
    PURCHASE_ALERTS(1, R.string.tag_preference_notification_option_purchase_alerts, R.string.tag_preference_notification_option_purchase_alerts_type),
    PAYMENT_DUE_REMINDERS(2, R.string.tag_preference_notification_option_payment_due, R.string.tag_preference_notification_option_payment_due_type),
    MISSED_PAYMENT_OR_OVER_LIMIT(3, R.string.tag_preference_notification_option_missed_payment, R.string.tag_preference_notification_option_missed_payment_type),
    SPEND_CAP_ALERTS(4, R.string.tag_preference_notification_option_spend_cap, R.string.tag_preference_notification_option_purchase_alerts_type),
    OTHER(5, R.string.tag_preference_notification_option_other, R.string.tag_preference_notification_option_other_type),
}
