/*
 * Calls getCreditScoreSummary only for a registered user; otherwise nothing happens.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModelCompose.updateDashboardAfterTCs(isUserRegistered: Boolean) {
    if (isUserRegistered) getCreditScoreSummary()
}
