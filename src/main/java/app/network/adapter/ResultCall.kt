/*
 * Wraps a Retrofit call of raw ResponseBody so that responses and exceptions both come back as
 * Response.success holding a NetworkResult, not as HTTP error responses or thrown failures.
 * execute runs the backing call and sends its response through handleResponse and any exception
 * through handleThrowable. handleResponse also falls back to handleThrowable when conversion
 * fails. Subclasses supply only success conversion and cloning. Cancellation, executed state,
 * request and timeout all stay with the backing call.
 */
package app.network.adapter

import app.network.PermissionChecker
import app.network.model.ErrorBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import javax.net.ssl.SSLException

abstract class ResultCall<S>(
  protected val backingCall: Call<ResponseBody>,
  protected val errorBodyConverter: Converter<ResponseBody, ErrorBody>
) : Call<NetworkResult<S>> {

  override fun enqueue(callback: Callback<NetworkResult<S>>) {
    // Callbacks go through ResultCallback, which is given this call as well as the caller's
    // callback.
    backingCall.enqueue(ResultCallback(callback, this))
  }

  override fun isExecuted(): Boolean = backingCall.isExecuted

  override fun execute(): Response<NetworkResult<S>> {
    // Only Exception is caught here, so an Error from the backing call still reaches the caller.
    return try {
      val response = backingCall.execute()
      handleResponse(response)
    } catch (exception: Exception) {
      handleThrowable(exception)
    }
  }

  override fun cancel() = backingCall.cancel()

  override fun isCanceled(): Boolean = backingCall.isCanceled

  override fun request(): Request = backingCall.request()

  override fun timeout(): Timeout = backingCall.timeout()

  abstract override fun clone(): Call<NetworkResult<S>>

  protected abstract fun createSuccessResponse(
    body: ResponseBody?,
    code: Int,
    headers: Headers
  ): NetworkResult<S>

  private fun handleThrowable(throwable: Throwable): Response<NetworkResult<S>> {
    val errorConverter = errorBodyConverter
    val networkResponse: NetworkResult<S> = when (throwable) {
      is HttpException -> {
        val response = throwable.response()

        val responseBodyError = response?.errorBody()
        val headers: Headers? = response?.headers()
        // When no response is attached, the status code is reported as -1.
        val statusCode: Int = response?.code() ?: -1

        val errorBody = when {
          responseBodyError == null -> null
          // A zero-length body gives null without conversion. An unknown length (-1) is still
          // passed to the converter, and a conversion failure also yields null.
          responseBodyError.contentLength() == 0L -> null
          else -> {
            try {
              errorConverter.convert(responseBodyError)
            } catch (exception: Exception) {
              null
            }
          }
        }
        NetworkResult.ServerError(
          body = errorBody,
          code = statusCode,
          headers = headers
        )
      }
      is SSLException -> {
        // Uses what PermissionChecker.fromSslException returns and keeps the original exception
        // when that is null.
        NetworkResult.NetworkError(throwable = PermissionChecker.fromSslException(throwable) ?: throwable)
      }
      else -> {
        NetworkResult.NetworkError(throwable = throwable)
      }
    }
    return Response.success(networkResponse)
  }

  private fun handleResponse(response: Response<ResponseBody>): Response<NetworkResult<S>> {
    return try {
      val headers: Headers = response.headers()
      val statusCode: Int = response.code()

      if (response.isSuccessful) {
        val successBody: ResponseBody? = response.body()
        Response.success(
          createSuccessResponse(
            body = successBody,
            code = statusCode,
            headers = headers
          ),
          response.raw()
        )
      } else {
        val responseBodyError = response.errorBody()

        val result = NetworkResult.ServerError(
          body = when {
            responseBodyError == null -> null
            // Unlike handleThrowable, only a positive length is converted, so an unknown length
            // (-1) gives a null body. A converter exception here goes to handleThrowable and
            // becomes NetworkError.
            responseBodyError.contentLength() > 0 -> errorBodyConverter.convert(responseBodyError)
            else -> null
          },
          code = statusCode,
          headers = headers
        )
        Response.success(result)
      }
    } catch (throwable: Throwable) {
      handleThrowable(throwable)
    }
  }
}
