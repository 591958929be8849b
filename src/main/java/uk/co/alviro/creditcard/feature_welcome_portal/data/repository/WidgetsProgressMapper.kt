/*
 * Converts a response into WelcomeProgressState by handing it to the repository's response mapper,
 * so it can be passed around as a plain function value.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import app.model.WelcomeProgressState
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.repo.GaldaLioRepositoryImpl

internal class WidgetsProgressMapper(
    private val repository: GaldaLioRepositoryImpl
) : (APIResponse) -> WelcomeProgressState {
    /**
     * The mapper is read from the repository on each call rather than kept here.
     */
    override fun invoke(response: APIResponse): WelcomeProgressState =
        repository.responseMapper.toWelcomeProgress(response)
}
