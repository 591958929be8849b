/*
 * Sends one widget's progress to the service's widget update call and returns the raw response for
 * later handling.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.repo.GaldaLioRepositoryImpl

internal suspend fun GaldaLioRepositoryImpl.updateWidgetProgressRequest(
    singleWidget: SingleWidget
): APIResponse = apiService.updateWidget(singleWidget)
