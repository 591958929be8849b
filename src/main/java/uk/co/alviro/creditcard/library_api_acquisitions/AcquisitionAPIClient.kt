/*
 * Wraps a Retrofit service for the credit card application flow. Each call serialises its request
 * object with InterceptorFactory.toJson2 and hands the service's response to parseResponse from
 * ApiResponseParser, together with the class the body should be parsed into. Every parsed call
 * passes false as the last argument. The client keeps no token state, so callers supply the auth
 * token and correlation ID on each call; login and postApplication take no auth token. getDocument
 * skips parsing and builds an APIResponse from raw bytes, and refreshAcquisitionToken blocks its
 * thread through execute().
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.AddressLookupRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.AddressLookupResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.ApplicantLoginResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.ApplicantPostResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.ApplicationRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.ApplicationResponseData
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.BoardingRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.BoardingResponseData
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.CodeAndPhoneNumber
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.CodeRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.ContactValidationResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.EligibilityEnquiryResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.GetAddressRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.GetAddressResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.PartialApplicantData
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.PassCodeResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.RefreshAcquisitionTokenRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.RefreshAcquisitionTokenResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.SendOTPResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.SendPennyDropCodeRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.SendPennyDropCodeResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.ValidatePennyDropCodeRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.ValidatePennyDropCodeResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.VerifyAMLResponse
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.VerifyOTPRequest

/**
 * The only field is the injected service, so one instance can be shared by callers and each result
 * depends only on the arguments of that call.
 */
@Suppress("unused")
class AcquisitionAPIClient(private val service: AcquisitionServiceFactory.AcquisitionApi) : ApiResponseParser {

    /**
     * The whole ApplicationRequest is serialised as the body, and a reply is parsed as
     * ApplicationResponseData.
     */
    suspend fun applyForCredit(authToken: String, correlationID: String, applicationRequest: ApplicationRequest): APIResponse {
        return parseResponse(service.applyApplicant(authToken, correlationID, InterceptorFactory.toJson2(applicationRequest)), ApplicationResponseData::class.java, false)
    }

    /**
     * No request body is sent, so the quote is determined only by the token and correlation ID
     * headers passed through.
     */
    suspend fun checkEligibility(authToken: String, correlationID: String): APIResponse {
        return parseResponse(service.getApplicantQuote(authToken, correlationID), EligibilityEnquiryResponse::class.java, false)
    }

    /**
     * The single addressId is wrapped in GetAddressRequest so the service receives a JSON object
     * rather than a bare string.
     */
    suspend fun getAddress(authToken: String, correlationID: String, addressId: String) =
            parseResponse(service.getAddress(authToken, correlationID, InterceptorFactory.toJson2(GetAddressRequest(addressId))), GetAddressResponse::class.java, false)

    /**
     * Returns the raw document bytes instead of a parsed body.
     */
    suspend fun getDocument(authToken: String, correlationID: String, document: String, type: String): APIResponse {
        // The service returns the Retrofit Response directly, and it is read by hand here rather
        // than passed to parseResponse.
        val observable = service.getDocument(authToken, correlationID, document, type)
        return observable.run {
            // In Retrofit, body() is null on a non-success response, so the data is null there
            // and the error text is in errorBody instead. bytes() reads the whole document into
            // memory, and a body can be read only once.
            val data = body()?.bytes()
            val headers = headers()
            // errorBody()?.string() also consumes the error stream, and requestUrl comes from the
            // underlying OkHttp request so callers can see which URL produced this response.
            val apiResponse = APIResponse(code = code(), isSuccessful = isSuccessful, error = errorBody()?.string(), requestUrl = raw().request.url, data = data, headers = headers)
            apiResponse
        }
    }

    /**
     * Runs before any token exists, so only the correlation ID goes with the request; code and
     * phoneNumber are sent together as one CodeAndPhoneNumber JSON body.
     */
    suspend fun login(correlationID: String, code: String, phoneNumber: String): APIResponse {
        val mobile = CodeAndPhoneNumber(code, phoneNumber)
        return parseResponse(service.loginApplicant(correlationID,InterceptorFactory.toJson2(mobile)), ApplicantLoginResponse::class.java, false)
    }

    /**
     * The postcode is wrapped in AddressLookupRequest before serialising, and the result is parsed
     * as AddressLookupResponse.
     */
    suspend fun lookupAddress(authToken: String, correlationID: String, postcode: String) = parseResponse(service.lookupAddress(authToken, correlationID, InterceptorFactory.toJson2(AddressLookupRequest(postcode))), AddressLookupResponse::class.java, false)

    /**
     * Creates the applicant without an auth token; its result has the same ApplicantPostResponse
     * type as updateApplicant, so both can be handled by one parser path.
     */
    suspend fun postApplication(correlationID: String, partialApplicantData: PartialApplicantData) = parseResponse(service.createApplicant(correlationID, InterceptorFactory.toJson2(partialApplicantData)), ApplicantPostResponse::class.java, false)

    /**
     * Not a suspend function: execute() runs the call synchronously and blocks the calling thread
     * until the response arrives, which lets code that cannot suspend refresh the token.
     */
    fun refreshAcquisitionToken(authToken: String, correlationID: String, refreshAcquisitionTokenRequest: RefreshAcquisitionTokenRequest) =
            parseResponse(service.refreshTokenCall(authToken, correlationID, InterceptorFactory.toJson2(refreshAcquisitionTokenRequest)).execute(), RefreshAcquisitionTokenResponse::class.java, false)

    /**
     * Coroutine counterpart of refreshAcquisitionToken, with the same request body and response
     * type, but it goes through the service's suspend refreshToken method.
     */
    suspend fun refreshAcquisitionTokenAsync(authToken: String, correlationID: String, refreshAcquisitionTokenRequest: RefreshAcquisitionTokenRequest) =
            parseResponse(service.refreshToken(authToken, correlationID, InterceptorFactory.toJson2(refreshAcquisitionTokenRequest)), RefreshAcquisitionTokenResponse::class.java, false)

    suspend fun requestSMSCodeForAML(authToken: String, correlationID: String) =
            parseResponse(service.requestSmsCodeForAml(authToken, correlationID), SendOTPResponse::class.java, false)

    /**
     * Account details come before the token and correlation ID here, and since all four are
     * Strings a swapped argument still compiles; the account number and sort code are sent in one
     * SendPennyDropCodeRequest.
     */
    suspend fun sendPenny(accountNumber: String, sortCode: String, authToken: String, correlationID: String) =
            parseResponse(service.sendPennyDropCode(authToken, correlationID, InterceptorFactory.toJson2(SendPennyDropCodeRequest(accountNumber, sortCode))), SendPennyDropCodeResponse::class.java, false)

    /**
     * userId is nullable and goes into CodeRequest unchanged, so whatever toJson2 does with a null
     * decides what the service receives.
     */
    suspend fun setPasscode(code: String, userId: String?, authToken: String, correlationID: String) =
            parseResponse(service.registerApplicant(authToken, correlationID, InterceptorFactory.toJson2(CodeRequest(code, userId))), PassCodeResponse::class.java, false)

    /**
     * fcmToken is passed to boardApplicant as its own argument, separate from the serialised
     * BoardingRequest body.
     */
    suspend fun signBoardAndRegister(authToken: String, correlationID: String, fcmToken: String, boardingRequest: BoardingRequest): APIResponse {
        return parseResponse(service.boardApplicant(authToken, correlationID, fcmToken, InterceptorFactory.toJson2(boardingRequest)), BoardingResponseData::class.java, false)
    }

    suspend fun updateApplicant(authToken: String, correlationID: String, partialApplicantData: PartialApplicantData) = parseResponse(service.updateApplicant(authToken, correlationID, InterceptorFactory.toJson2(partialApplicantData)), ApplicantPostResponse::class.java, false)

    suspend fun validateContactDetails(
            authToken: String,
            correlationID: String
    ) = parseResponse(service.validateContact(authToken, correlationID), ContactValidationResponse::class.java, false)

    /**
     * The verifyOTPRequest is sent as given, and the reply is parsed as VerifyAMLResponse.
     */
    suspend fun verifyOTPForAML(authToken: String, correlationID: String, verifyOTPRequest: VerifyOTPRequest) =
            parseResponse(service.verifySmsCodeForAml(authToken, correlationID, InterceptorFactory.toJson2(verifyOTPRequest)), VerifyAMLResponse::class.java, false)

    /**
     * As in sendPenny, the transaction code comes first; it is wrapped in
     * ValidatePennyDropCodeRequest before serialising.
     */
    suspend fun verifyPennyDropTransactionCode(transactionCode: String, authToken: String, correlationID: String) =
            parseResponse(service.validatePennyDropCode(authToken, correlationID, InterceptorFactory.toJson2(ValidatePennyDropCodeRequest(transactionCode))), ValidatePennyDropCodeResponse::class.java, false)

}
