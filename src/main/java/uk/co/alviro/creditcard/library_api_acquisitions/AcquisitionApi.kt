/*
 * Combines session refresh and logging with reset and reconfiguration by base URL and optional
 * testing headers.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import uk.co.alviro.auth.Logger

interface AcquisitionApi : RefreshClient, Logger {
    fun reset()

    fun configure(
        baseUrl: String,
        testingHeaders: Map<String, String>?
    )
}
