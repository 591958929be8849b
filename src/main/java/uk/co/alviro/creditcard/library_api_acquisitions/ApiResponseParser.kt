/*
 * Turns a Retrofit response with a raw string body into an APIResponse, parsing the body with
 * Moshi into the requested class. The default method sorts each response into one of five cases:
 * no response, HTTP failure, parsed success, empty 204 success, or empty-body failure. It then
 * sets isSuccessful, error and data to match.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import retrofit2.Response
import uk.co.alviro.auth.APIResponse

internal interface ApiResponseParser {

    fun parseResponse(retrofitResponse: Response<String>?, outputClass: Class<out Any?>, unwrapData: Boolean): APIResponse {
        if (retrofitResponse == null) {
            // A null response gives code 702 and no body, headers or URL.
            return APIResponse(702, isSuccessful = false, error = "No Response received")
        }
        val response = APIResponse(retrofitResponse.code(), body = retrofitResponse.body(), requestUrl = retrofitResponse.raw().request.url, headers = retrofitResponse.headers())

        if (!retrofitResponse.isSuccessful) {
            response.isSuccessful = false
            response.error = retrofitResponse.errorBody()?.string()
        } else {
            // An empty string counts as no body, the same as null.
            if (!response.body.isNullOrEmpty()) {
                try {
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(outputClass)
                    response.data = jsonAdapter.fromJson(response.body!!)

                    // Replace the parsed envelope with its inner payload
                    if (unwrapData) {
                        // Works only if outputClass implements ResponseData. Otherwise the cast
                        // throws, and the catch below reports it as a parse failure that is also
                        // recorded to Crashlytics.
                        response.data = (response.data as ResponseData?)?.data
                    }
                    response.isSuccessful = true
                } catch (e: Exception) {
                    response.isSuccessful = false
                    response.error = "Unable to parse JSON response for class ${outputClass.simpleName}: ${e.localizedMessage}"
                    FirebaseCrashlytics.getInstance().recordException(Exception(response.error))
                }
            } else if (retrofitResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                response.isSuccessful = true
            } else {
                response.isSuccessful = false
                response.error = "No response body received"
            }
        }
        return response
    }

    interface ResponseData {
        val data: Any
    }
}
