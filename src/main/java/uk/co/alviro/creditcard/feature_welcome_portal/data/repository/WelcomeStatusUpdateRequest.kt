/*
 * Sends the status flag through the service's notification status update and returns the unmapped
 * response.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.repo.GaldaLioRepositoryImpl

internal suspend fun GaldaLioRepositoryImpl.updateWelcomeStatusRequest(
    status: Boolean
): APIResponse = apiService.updateNotificationStatus(status)
