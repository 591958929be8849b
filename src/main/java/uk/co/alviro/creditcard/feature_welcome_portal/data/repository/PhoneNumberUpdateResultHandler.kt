/*
 * Receives a phone update response and returns Unit without reading it.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse

internal object PhoneNumberUpdateResultHandler : (APIResponse) -> Unit {
    override fun invoke(response: APIResponse) {}
}
