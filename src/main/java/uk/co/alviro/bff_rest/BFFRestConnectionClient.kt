/*
 * Implements BFFRestConnection by holding a replaceable BFFRestAPIClient and adding device, brand,
 * tenant and session details to each call. The brand is lowercased once and reused for the device
 * details and the feature headers.
 */
package uk.co.alviro.bff_rest

import android.content.Context
import java.util.Locale
import api.client.BffClientFactory
import uk.co.alviro.android.ApiService
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.DeviceDetailsFactory
import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData

class BFFRestConnectionClient(baseUrl: String, context: Context, brand: String, versionName: String, versionCode: Int, private val tenant: String, private val mapiClient: ApiService, testingHeaders: Map<String, String>?) : BFFRestConnection {
    /**
     * Locale.ROOT keeps the lowercasing the same whatever the device locale is.
     */
    private val brand = brand.lowercase(Locale.ROOT)
    private val deviceDetails: DeviceDetails = DeviceDetailsFactory(context, this.brand, versionName, versionCode).deviceDetails
    private var apiClient: BFFRestAPIClient = BffClientFactory.createClient(testingHeaders, baseUrl)

    override fun updateBaseUrl(testingHeaders: Map<String, String>?, newBffRestUrl: String) {
        // If no client can be built for the new URL, the current client stays in use. The client
        // is replaced only on success.
        BffClientFactory.createClientOrNull(testingHeaders, newBffRestUrl)?.let { apiClient = it }
    }

    /**
     * The session is fetched on every call, so the authorization header reflects the current
     * session or is left out when there is none.
     */
    override suspend fun getMobileFeatures() = apiClient.getFeatures(deviceDetails.appVersionName, brand, PLATFORM, deviceDetails.deviceId, tenant, mapiClient.fetchSession())

    override suspend fun getAppIntegrity(requestData: IntegrityRequestData) = apiClient.getAppIntegrity(requestData)

    private companion object {
        private const val PLATFORM = "Android"
    }
}
