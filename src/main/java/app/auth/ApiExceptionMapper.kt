/*
 * Converts a failed APIResponse into a typed exception for callers to throw or report. An error
 * type string is first read from the JSON error body, and a status-code mapping is used only when
 * reading the response itself throws. That string selects a NewDayException subclass. The
 * server-issue, tombstone and unauthorised cases also post a BusEvent on the shared EventBus as a
 * side effect. Any type that matches nothing, including null, goes to a second pass that scans the
 * raw body for passcode rule keywords before settling on Unknown.
 */
package app.auth

import app.eventbus.EventBus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import uk.co.alviro.android.dataclasses.ApiErrorResponse
import uk.co.alviro.android.dataclasses.asErrorResponse
import uk.co.alviro.android.dataclasses.getErrorMessage
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.BrandClosedError
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.Custom
import uk.co.alviro.creditcard.core.DatabaseError
import uk.co.alviro.creditcard.core.InternalServerError
import uk.co.alviro.creditcard.core.InvalidParameters
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.MakePaymentException
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.PasscodeContainsBirthdayError
import uk.co.alviro.creditcard.core.PasscodeIsRepeatingError
import uk.co.alviro.creditcard.core.PasscodeIsSequentialError
import uk.co.alviro.creditcard.core.TombstoneException
import uk.co.alviro.creditcard.core.UnableToParseResponse
import uk.co.alviro.creditcard.core.Unauthorised
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.UnsupportedAPIVersion
import uk.co.alviro.creditcard.core.UnsupportedStatusCode
import uk.co.alviro.creditcard.core.UserDeregistered
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * The EventBus is used only to broadcast app-wide events for certain error types, and mapping
 * keeps no state between calls.
 */
class ApiExceptionMapper(
    private val eventBus: EventBus
) : ExceptionMapper {

    override fun toException(apiResponse: APIResponse): Exception {
        // This is null when there is no error body or the body does not parse as ApiErrorResponse,
        // and the status-code fallback does not apply in those cases.
        val errorType = extractErrorType(apiResponse)

        // Each branch builds a fresh exception. A null or unrecognised type, including the empty
        // string from the fallback, lands in else.
        val exception: NewDayException? = when (errorType) {
            "InvalidRequestException" -> {
                val errorResponse = asErrorResponse(apiResponse)

                // the last error carrying a remaining attempts count wins
                var remainingAttempts = 0
                // Every error entry is scanned, so attempts of 3 then 1 give 1, and with no errors
                // or no counts the value stays 0.
                errorResponse?.errors?.forEach {
                    it.data?.remainingAttempts?.let { attempts -> remainingAttempts = attempts.toInt() }
                }

                InvalidRequest(remainingAttempts = remainingAttempts)
            }
            "CustomException" -> Custom()
            "InternalServerError" -> {
                // The event is posted on every mapping, before the exception is returned, so
                // repeated failures post repeated events.
                eventBus.post(BusEvent.SERVER_ISSUE)

                InternalServerError(message = apiResponse.getErrorMessage())
            }
            "Tombstone" -> {
                eventBus.post(BusEvent.TOMBSTONE)

                TombstoneException()
            }
            "AccountPasswordLockedException" -> AccountPasswordLocked()
            "AccountPasscodeLockedException" -> AccountPasscodeLocked()
            "UnauthorisedException" -> {
                eventBus.post(BusEvent.UNAUTHORISED)

                Unauthorised()
            }
            "UserDeregisteredException" -> UserDeregistered()
            "AccountNotFoundException" -> AccountNotFound()
            "InvalidParametersException" -> InvalidParameters()
            "DatabaseException" -> DatabaseError()
            "UnknownHostException" -> Connection()
            "UnsupportedAPIVersion" -> UnsupportedAPIVersion()
            "UnsupportedStatusCode" -> UnsupportedStatusCode()
            "UnableToParseResponse" -> UnableToParseResponse()
            "AccountLockedException" -> AccountLocked()
            "AccountBlockedException" -> AccountBlocked()
            "BrandClosed" -> BrandClosedError()
            "AccountSuspendedException" -> AccountSuspended()
            "ConnectionException" -> Connection()
            "MakePaymentException" ->
                MakePaymentException(apiResponse.getErrorMessage())
            else -> {
                // Null here defers to buildUnknownException below rather than failing.
                null
            }
        }

        return exception ?: buildUnknownException(apiResponse)
    }

    /**
     * Extracts errorType from the JSON error body of apiResponse.
     * Returns null if there is no error body or it cannot be parsed, and falls back to the status code if reading the
     * response fails.
     **/
    private fun extractErrorType(apiResponse: APIResponse): String? {
        return try {
            apiResponse.error?.let {
                val errorResponse = try {
                    // A new Moshi instance and adapter are built on each call, and malformed JSON
                    // makes fromJson throw, which the inner catch turns into null.
                    val adapter: JsonAdapter<ApiErrorResponse> = Moshi.Builder().build().adapter(ApiErrorResponse::class.java)
                    adapter.fromJson(it)
                } catch (exception: Exception) {
                    // an unparsable error body yields no error type
                    null
                }
                errorResponse?.errorType
            }
        } catch (exception: Exception) {
            // This is reached only if reading the response throws outside the JSON parse, since
            // parse failures are already absorbed above.
            fallbackErrorType(apiResponse)
        }
    }

    /**
     * Fallback function used when the errorType cannot be read from the given apiResponse.
     * This function maps the status code to a matching error type, or an empty string.
     * */
    private fun fallbackErrorType(apiResponse: APIResponse): String {
        // For example, 503 gives InternalServerError, and 404 gives the empty string, which no
        // branch matches, so it ends as Unknown carrying code 404.
        return when (apiResponse.code) {
            // internal server errors
            in 500..599 -> "InternalServerError"
            701 -> "UnknownHostException"
            705 -> "ConnectionException"
            // tombstoning
            418 -> "Tombstone"
            403 -> "UnauthorisedException"
            else -> ""
        }
    }

    private fun buildUnknownException(apiResponse: APIResponse): Exception {
        // passcode errors are recognised from the error body
        val errorString = apiResponse.error ?: ""
        // Checks run in order, ignore case, and the first match wins, so a body naming both
        // passcodeDateOfBirth and passcodeSequentialDigits yields PasscodeContainsBirthdayError. A
        // null body becomes empty and falls through to Unknown.
        return when {
            errorString.contains("passcodeDateOfBirth", ignoreCase = true) -> PasscodeContainsBirthdayError()
            errorString.contains("passcodeRepeatedDigits", ignoreCase = true) -> PasscodeIsRepeatingError()
            errorString.contains("passcodeSequentialDigits", ignoreCase = true) -> PasscodeIsSequentialError()
            else -> Unknown(message = apiResponse.getErrorMessage(), code = apiResponse.code)
        }
    }

}
