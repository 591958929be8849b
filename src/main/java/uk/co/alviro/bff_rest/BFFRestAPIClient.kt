/*
 * Turns calls on the Retrofit ApplicationApi service into one common APIResponse shape. Most
 * public suspend methods call one endpoint, sometimes after building headers or serialising a
 * request body with InterceptorFactory.toJson2. They then pass the Retrofit Response to
 * toApiResponse, which records the status code and request URL and fills either data or error.
 * getDocument builds its own APIResponse so it can also return the response headers and the body
 * as raw bytes.
 */
package uk.co.alviro.bff_rest

import java.io.IOException
import retrofit2.Response
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.auth.sessionrepository.Session
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationRequest
import uk.co.alviro.bff_rest.dataclasses.DecisionRequestData
import uk.co.alviro.bff_rest.dataclasses.DocumentFormat
import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData

class BFFRestAPIClient(private val service: BffServiceFactory.ApplicationApi) {

    /**
     * On success it stores the parsed body as data. Otherwise it reads the error body into a
     * string, closes it and leaves data unset. For example, a 404 gives isSuccessful=false,
     * code=404 and error set to the server's body text.
     */
    private fun <T> toApiResponse(response: Response<T>): APIResponse {
        val apiResponse = APIResponse(
            code = response.code(),
            requestUrl = response.raw().request.url
        )
        if (!response.isSuccessful) {
            apiResponse.isSuccessful = false
            apiResponse.error = response.errorBody()?.string()
            response.errorBody()?.close()
            return apiResponse
        }
        apiResponse.isSuccessful = true
        apiResponse.data = response.body()
        return apiResponse
    }

    suspend fun createApplication(applicationRequest: ApplicationRequest, brand: String): APIResponse {
        val response = service.submitApplication(brand, applicationRequest)
        return toApiResponse(response)
    }

    suspend fun getFeatures(version: String, brand: String, platform: String, deviceId: String, tenant: String, session: Session?): APIResponse {
        val headers = mutableMapOf(
            "X-App-Version" to version,
            "X-App-Brand" to brand,
            "X-App-Platform" to platform,
            "X-App-Device-Id" to deviceId,
            "X-App-Tenant" to tenant
        )
        // The authorization header is added only when a session exists, so a null session sends
        // just the five app headers.
        session?.let { headers["authorization"] = it.authorizationHeader }
        return toApiResponse(service.getFeatures(headers.toMap()))
    }

    suspend fun getAppIntegrity(requestData: IntegrityRequestData): APIResponse {
        val body = InterceptorFactory.toJson2(requestData)
        return toApiResponse(service.postIntegrityToken(body))
    }

    suspend fun getQuote(id: String, brand: String): APIResponse {
        return toApiResponse(service.checkEligibility(id, brand))
    }

    suspend fun getDecision(id: String, brand: String, requestData: DecisionRequestData): APIResponse {
        val body = InterceptorFactory.toJson2(requestData)
        return toApiResponse(service.submitDecision(id, brand, body))
    }

    /**
     * IOException can come from reading the error body or the response body stream.
     */
    @Throws(IOException::class)
    suspend fun getDocument(id: String, documentType: String, format: DocumentFormat, brand: String): APIResponse {
        // Any format other than PDF falls back to HTML, so every non-PDF DocumentFormat requests
        // text/html.
        val mimeType = if (format == DocumentFormat.PDF) "application/pdf" else "text/html"
        val response = service.getDocument(mimeType, brand, id, documentType)
        // The error body is read whether or not the call succeeded
        val responseError = response.errorBody()?.string()
        response.errorBody()?.close()

        // Unlike toApiResponse, this keeps the response headers and reads the body as raw bytes,
        // so binary PDF content is not turned into text. Data is null when there is no body.
        return APIResponse(
            code = response.code(),
            headers = response.headers(),
            isSuccessful = response.isSuccessful,
            data = response.body()?.bytes(),
            error = responseError,
            requestUrl = response.raw().request.url
        )
    }
    
    suspend fun getContentRetailers(): APIResponse {
        return toApiResponse(service.getRetailers())
    }
}
