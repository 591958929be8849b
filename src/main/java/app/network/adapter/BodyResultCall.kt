/*
 * Produces NetworkResult.Success with a body converted to S for successful responses, leaving
 * server errors and failures to ResultCall.
 */
package app.network.adapter

import app.network.model.ErrorBody
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter
import threeds.sdk.exception.ProtocolErrorException

class BodyResultCall<S : Any>(
  backingCall: Call<ResponseBody>,
  errorBodyConverter: Converter<ResponseBody, ErrorBody>,
  private val responseBodyConverter: Converter<ResponseBody, S>
) : ResultCall<S>(backingCall, errorBodyConverter) {

  override fun createSuccessResponse(
    body: ResponseBody?,
    code: Int,
    headers: Headers
  ): NetworkResult<S> {
    // A missing body, or a converter that returns null, throws ProtocolErrorException;
    // ResultCall.handleResponse catches it and passes it to handleThrowable, which reports it as
    // NetworkError.
    val convertedBody = body?.let { responseBodyConverter.convert(it) }
      ?: throw ProtocolErrorException("ThreeDS2ProtocolError: 3504")

    return NetworkResult.Success(
      body = convertedBody,
      code = code,
      headers = headers
    )
  }

  override fun clone(): Call<NetworkResult<S>> {
    // Clones the backing call, since a Retrofit call may run only once, and reuses both
    // converters.
    return BodyResultCall(
      backingCall = backingCall.clone(),
      errorBodyConverter = errorBodyConverter,
      responseBodyConverter = responseBodyConverter
    )
  }
}
