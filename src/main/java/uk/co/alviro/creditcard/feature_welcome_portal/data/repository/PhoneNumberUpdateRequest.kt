/*
 * Starts a phone number change by passing the number to the service's phone verification call and
 * returns the unmapped response.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.repo.GaldaLioRepositoryImpl

internal suspend fun GaldaLioRepositoryImpl.requestPhoneNumberUpdate(
    phoneNumber: String
): APIResponse =
    apiService.requestPhoneVerification(phoneNumber)
