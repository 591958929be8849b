/*
 * Exchanges a stored session for a refreshed one wrapped in an APIResponse.
 */
package uk.co.alviro.auth

import uk.co.alviro.auth.sessionrepository.Session

interface RefreshClient {
    fun refresh(session: Session): APIResponse
}
