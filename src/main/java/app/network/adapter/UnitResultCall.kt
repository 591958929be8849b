/*
 * A result call for Unit endpoints: any successful response becomes Success(Unit) with its code
 * and headers, so the body is never read or converted.
 */
package app.network.adapter

import app.network.model.ErrorBody
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

class UnitResultCall(
  backingCall: Call<ResponseBody>,
  errorBodyConverter: Converter<ResponseBody, ErrorBody>
) : ResultCall<Unit>(backingCall, errorBodyConverter) {

  override fun createSuccessResponse(body: ResponseBody?, code: Int, headers: Headers): NetworkResult<Unit> {
    return NetworkResult.Success(
      body = Unit,
      code = code,
      headers = headers
    )
  }

  override fun clone(): Call<NetworkResult<Unit>> {
    // Clones the backing call and shares the same error converter.
    return UnitResultCall(backingCall.clone(), errorBodyConverter)
  }
}
