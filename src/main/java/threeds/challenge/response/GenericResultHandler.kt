/*
 * Common failure handling for result handlers: status error codes and exceptions become Failures
 * holding ThreeDSProcessingException, and each is logged. Other members are left to subclasses.
 */
package threeds.challenge.response

import com.checkout.threeds.Application
import threeds.sdk.core.Logger
import threeds.sdk.core.network.Result2
import threeds.sdk.core.network.api.model.ApiResponse.StatusResponse
import threeds.sdk.core.common.errors.ThreeDSBaseException
import threeds.sdk.core.common.errors.ThreeDSProcessingException

/**
 * This Result Handler provides the common error handling, reporting failures as processing exceptions.
 */
internal abstract class GenericResultHandler<S : Any> : ResultHandler<S>() {

    /**
     * The errorCode is appended to the message so the failure records which status the server
     * returned.
     */
    override fun fromErrorCode(errorData: StatusResponse): Result2<S> {
        return Result2.Failure(
            error = ThreeDSProcessingException(
                code = Application.EzEtbCCx(""),
                message = Application.EzEtbCCx("") + errorData.errorCode
            )
        ).also {
            Logger.log(message = Application.EzEtbCCx(""), error = it.error)
        }
    }

    /**
     * SDK exceptions keep their own type. Any other exception is wrapped, and its message and
     * cause are preserved.
     */
    override fun fromException(exception: Exception): Result2<S> {
        return Result2.Failure(
            error = if (exception is ThreeDSBaseException) exception
            else ThreeDSProcessingException(
                code = Application.EzEtbCCx(""),
                message = exception.message,
                exception = exception
            )
        ).also {
            // The original exception is logged, not the wrapped error, so the underlying type
            // appears in the log.
            Logger.log(message = Application.EzEtbCCx(""), error = exception)
        }
    }
}
