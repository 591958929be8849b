package app.network.adapter

import app.network.model.ErrorBody
import okhttp3.Headers

/**
 * Outcome of a network call: a converted success body, a server error with its
 * parsed error body, or a failure that produced no response.
 */
sealed class NetworkResult<out S> {

  /**
   * The body is never null. Unit stands for an ignored body.
   */
  data class Success<out S : Any>(
    val body: S,
    val code: Int,
    val headers: Headers
  ) : NetworkResult<S>()

  /**
   * Body and headers may be null. The code is -1 when no response was available.
   */
  data class ServerError(
    val body: ErrorBody?,
    val code: Int,
    val headers: Headers?
  ) : NetworkResult<Nothing>()

  data class NetworkError(
    val throwable: Throwable
  ) : NetworkResult<Nothing>()
}
