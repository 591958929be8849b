/*
 * Declares the backend operations the app uses: swapping the base URL at runtime, fetching mobile
 * features and posting integrity data.
 */
package uk.co.alviro.bff_rest

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData

interface BFFRestConnection {
    fun updateBaseUrl(testingHeaders: Map<String, String>?, newBffRestUrl: String)
    suspend fun getMobileFeatures(): APIResponse
    suspend fun getAppIntegrity(requestData: IntegrityRequestData): APIResponse
}
