/*
 * Starts an email change by asking the API service to verify the given address and returns its raw
 * response.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.repo.GaldaLioRepositoryImpl

internal suspend fun GaldaLioRepositoryImpl.requestEmailUpdate(
    email: String
): APIResponse = apiService.requestEmailVerification(email)
