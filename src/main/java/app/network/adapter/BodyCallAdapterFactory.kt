/*
 * Adapts a Retrofit call of raw ResponseBody into a BodyResultCall, which converts success bodies
 * to S and error bodies to ErrorBody using the converters ResultCallAdapterFactory looked up.
 */
package app.network.adapter

import app.network.model.ErrorBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

open class BodyCallAdapterFactory<S : Any>(
  private val responseBodyConverter: Converter<ResponseBody, S>,
  private val errorBodyConverter: Converter<ResponseBody, ErrorBody>
) : CallAdapter<ResponseBody, Any> {

  override fun responseType(): Type = ResponseBody::class.java

  override fun adapt(call: Call<ResponseBody>): Any {
    return BodyResultCall(call, errorBodyConverter, responseBodyConverter)
  }
}
