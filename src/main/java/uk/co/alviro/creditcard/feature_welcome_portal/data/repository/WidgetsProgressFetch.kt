/*
 * Requests account details from the service and returns the raw response as the widgets progress
 * fetch result.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.repo.GaldaLioRepositoryImpl

internal suspend fun GaldaLioRepositoryImpl.fetchWidgetsProgressRequest(): APIResponse =
    apiService.fetchAccountDetails()
