/*
 * Reads an email update response as a Boolean result.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import uk.co.alviro.auth.APIResponse

internal object EmailUpdateResultMapper : (APIResponse) -> Boolean {
    /**
     * Throws if data is null or is not a Boolean.
     */
    override fun invoke(response: APIResponse): Boolean = response.data as Boolean
}
