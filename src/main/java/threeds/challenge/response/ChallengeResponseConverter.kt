/*
 * Converts a raw network result into a ThreeDS1ChallengeResponse tied to the transaction id given
 * at construction. A String body becomes a Success that carries the text as extraData. Status
 * error codes and exceptions become Failures that hold a ThreeDSError, and each one is logged.
 */
package threeds.challenge.response

import com.checkout.threeds.Application
import com.checkout.threeds.domain.model.ThreeDS1ChallengeResponse
import threeds.sdk.core.Logger
import threeds.sdk.core.network.Result2
import threeds.sdk.core.network.api.model.ApiResponse.StatusResponse
import threeds.sdk.core.common.errors.ThreeDSBaseException
import threeds.sdk.core.common.errors.ThreeDSError

internal class ChallengeResponseConverter(private val transactionId: String) :
        ResultHandler<ThreeDS1ChallengeResponse>() {

    /**
     * Only a String value is accepted. Any other type goes to error(), which throws
     * IllegalStateException instead of returning a Failure.
     */
    override fun <T : Any> fromValue(t: T, statusCode: Int): Result2<ThreeDS1ChallengeResponse> {
        Logger.log(Application.EzEtbCCx("") + t)
        return when (t) {
            is String -> {
                // A blank body, such as "" or "  ", throws rather than producing a Success with
                // empty extraData.
                if (t.isBlank()) {
                    throw IllegalStateException(Application.EzEtbCCx("").toString())
                }
                Result2.Success(value = ThreeDS1ChallengeResponse(transactionId = transactionId, extraData = t))
            }
            else -> error(Application.EzEtbCCx(""))
        }
    }

    /**
     * The failure message is the text from Application.EzEtbCCx followed by the numeric errorCode
     * from the status response.
     */
    override fun fromErrorCode(errorData: StatusResponse): Result2<ThreeDS1ChallengeResponse> = Result2.Failure(
            error = ThreeDSError(
                    code = Application.EzEtbCCx(""),
                    message = Application.EzEtbCCx("") + errorData.errorCode
            )
    ).also {
        Logger.log(message = Application.EzEtbCCx(""), error = it.error)
    }

    /**
     * A ThreeDSBaseException is passed through unchanged. Any other exception is wrapped in a
     * ThreeDSError that keeps its message and cause.
     */
    override fun fromException(exception: Exception): Result2<ThreeDS1ChallengeResponse> =
            Result2.Failure(error = if (exception is ThreeDSBaseException) exception
            else ThreeDSError(code = Application.EzEtbCCx(""), message = exception.message, exception = exception)).also {
                Logger.log(message = Application.EzEtbCCx(""), error = exception)
            }
}
