package uk.co.alviro.android

import android.content.Context
import okhttp3.Authenticator
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.OtpResponseBody
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.UpdateEmailRequest
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.sessionrepository.Session

/**
 * mobileAPIClient defaults to a client built from the same constructor arguments, but another
 * client can be passed in.
 */
class ConnectionClient(
    private val context: Context,
    private val clientId: String,
    private val sessionStore: SessionManager,
    private val deviceId: String,
    private val authenticator: Authenticator,
    private var mobileAPIClient: MobileAPIClient = MobileAPIClient(
        context = context,
        clientId = clientId,
        sessionStore = sessionStore,
        deviceId = deviceId,
        authenticator = authenticator
    )
) : ApiService, AsyncAction {

    override suspend fun signInByTokenPasscode(fcmToken: String, passcodeInput: PasscodeInput): APIResponse {
        // Sign-in uses the first-step session, refreshed first. Without one, noSessionResponse is
        // returned and the API client is not called.
        val paxtoken = getAndRefreshFirstStepSession() ?: return noSessionResponse()

        val result = mobileAPIClient.signInByTokenPasscode(
                session = paxtoken,
                fcmToken = fcmToken,
                passcodeInput = passcodeInput
            )

        // The data is treated as a Session only on success. Its expiry is updated before either
        // store call.
        if (result.isSuccessful) {
            (result.data as Session).let { session ->
                session.updateExpiryDate()
                sessionStore.storeSession(session)
                sessionStore.saveSession(session)
            }
        }
        return result
    }

    override suspend fun verifyPendingAuthorisationTransactions(request: VerifyPendingAuthorisationTransactionRequest): APIResponse {
        // If fetchSession returns null, noSessionResponse is returned and the API client is not
        // called.
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        return mobileAPIClient.verifyPendingAuthorisationTransaction(
            paxboundtoken,
            request
        )
    }

    override suspend fun getPDFStatement(statementId: String): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        return mobileAPIClient.getPDFStatement(statementId, paxboundtoken)
    }

    override suspend fun updateEmail(email: String): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        val request = UpdateEmailRequest(email)
        return mobileAPIClient.updateEmail(paxboundtoken, request)
    }

    override suspend fun getChatAuthorizationCode(chatRequest: ChatAuthCodeRequest): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        return mobileAPIClient.requestChatAuthCode(paxboundtoken, chatRequest)
    }

    override suspend fun getGaldaLioStatus(): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        return mobileAPIClient.getGaldaLioStatus(paxboundtoken)
    }

    override suspend fun getSavedCards(): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        // Unlike the other calls, this one passes only the authorization header, not the session.
        return mobileAPIClient.getSavedCards(paxboundtoken.authorizationHeader())
    }

    override suspend fun signInByPasscodeOtpToken(fcmToken: String, passcodeOtpInput: PasscodeOtpInput): APIResponse {
        val tokenStep1 = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        val verifyPasscodeResponse = mobileAPIClient.signInByPasscodeOtpToken(
            tokenStep1,
            fcmToken,
            passcodeOtpInput
        )
        // This is a nullable cast, so a successful response with no body is returned as it is and
        // nothing is stored.
        val otpData = verifyPasscodeResponse.data as OtpResponseBody?

        if (!verifyPasscodeResponse.isSuccessful || otpData == null) {
            return verifyPasscodeResponse
        }

        // Store both the bound and the part-bound token returned by the OTP sign-in
        otpData.boundToken.let { boundToken ->
            boundToken.updateExpiryDate()
            sessionStore.storeSession(boundToken)
            sessionStore.saveSession(boundToken)
        }

        // The part-bound token goes through persistSession and replaceSession, unlike the
        // storeSession and saveSession pair used for the bound token.
        otpData.partBoundToken.let { partBoundToken ->
            partBoundToken.updateExpiryDate()
            sessionStore.persistSession(partBoundToken)
            sessionStore.replaceSession(partBoundToken)
        }

        // Runs only after both tokens are stored. The results of the refresh and the card fetch
        // are not checked, and the caller always gets the sign-in response.
        refreshFirstStepToken()
        fetchCards()

        return verifyPasscodeResponse
    }

}
