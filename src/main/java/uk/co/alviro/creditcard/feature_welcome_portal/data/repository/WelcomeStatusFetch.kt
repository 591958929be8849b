/*
 * Fetches the account status from the API service and returns it as the raw welcome status
 * response.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.repo.GaldaLioRepositoryImpl

internal suspend fun GaldaLioRepositoryImpl.fetchWelcomeStatusRequest(): APIResponse =
    apiService.fetchAccountStatus()
