/*
 * Adapts a Retrofit call of raw ResponseBody into a UnitResultCall, for endpoints whose success
 * body is ignored and where only error bodies are converted.
 */
package app.network.adapter

import app.network.model.ErrorBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

open class UnitCallAdapterFactory(
  private val errorBodyConverter: Converter<ResponseBody, ErrorBody>
) : CallAdapter<ResponseBody, Any> {

  override fun responseType(): Type = ResponseBody::class.java

  override fun adapt(call: Call<ResponseBody>): Any {
    return UnitResultCall(call, errorBodyConverter)
  }
}
