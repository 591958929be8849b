// Stand-in for the bank's servers (test use only): the device part of the mobile REST API -- registering the
// device (device/createdevice), device binding (devicebinding/generate|validate), the passcode step-up challenge
// (getpasscodechallengestepup / answerpasscodechallengestepup) and biometric failure reports. Kept per customer
// under "devices", "boundDevices", "stepUps" (passed step-up answers) and "biometricFailures". Not the bank's code.
//
// Requests: device/createdevice DeviceDetails {"deviceId","hardwareId","osVariant","osVersion","appBuildVersion",...};
// devicebinding/generate {"cardId": device name,"deviceInfo":[{"key","value"}]}; devicebinding/validate
// {"refreshToken"}; answerpasscodechallengestepup {"passcode":[{"key","value"}],"index"}; updatebiometricfailure
// {"brand"}.
package stubs.server

import java.time.Instant
import java.time.LocalDate

internal class DeviceApi(private val state: BankState) : RestArea {

    override fun handle(call: Call, route: String, path: String): Reply? = when (route) {
        "POST device/createdevice" -> createDevice(call)
        "POST devicebinding/generate" -> bind(call)
        "POST devicebinding/validate" -> {
            val c = state.signedIn(call)
            val token = call.str("refreshToken")
            success(c.maps("boundDevices").any { it["refreshToken"] == token && LocalDate.parse(it["expiryDate"] as String) >= LocalDate.now() } &&
                state.refreshTokenValid(token))
        }
        "GET getpasscodechallengestepup" -> {
            val (key, challenge) = state.newChallenge(state.signedIn(call))
            success(mapOf("passcodeIndexesKey" to key, "passcodeLength" to challenge.customer.passcode.length,
                "requiredPasscodeIndexes" to challenge.indexes.map { it + 1 }))
        }
        "POST answerpasscodechallengestepup" -> answerStepUp(call)
        "POST device/updatebiometricfailure", "POST device/updatebiometricfailurestepup" -> {
            val c = state.signedIn(call)
            c.list("biometricFailures").add(mapOf("brand" to call.str("brand"), "stepUp" to path.endsWith("stepup"), "at" to Instant.now().toString()))
            success(emptyMap<String, Any?>())
        }
        else -> null
    }

    /** Stores (or replaces) the device's details by deviceId. */
    private fun createDevice(call: Call): Reply {
        val c = state.signedIn(call)
        val id = call.str("deviceId") ?: throw ApiError(400, "InvalidParametersException", "deviceId")
        c.list("devices").removeAll { it.asMap()["deviceId"] == id }
        c.list("devices").add(call.body + ("registeredAt" to Instant.now().toString()))
        return success(emptyMap<String, Any?>())
    }

    /** BindDeviceResponseData: a new device id, a year's binding and the part-bound refresh token it is tied to. */
    private fun bind(call: Call): Reply {
        val c = state.signedIn(call)
        val grant = state.issue(c, Step.PART_BOUND)
        val device = mutableMapOf<String, Any?>(
            "uniqueId" to state.newId("DEV"), "expiryDate" to LocalDate.now().plusYears(1).toString(),
            "name" to call.str("cardId"), "deviceInfo" to call.body["deviceInfo"], "refreshToken" to grant.refreshToken,
        )
        c.list("boundDevices").add(device)
        return success(mapOf("uniqueId" to device["uniqueId"], "expiryDate" to device["expiryDate"], "boundToken" to grant.refreshToken))
    }

    /** LogInBackData: the passed step-up answer; a wrong passcode is refused as at sign-in (an error with the attempts left, locked at none). */
    private fun answerStepUp(call: Call): Reply {
        val c = state.signedIn(call)
        state.checkPasscode(c, call.passcodeKey(), call.passcodeDigits())
        c.list("stepUps").add(Instant.now().toString())
        return success(mapOf("accountLocked" to false, "success" to true, "remainingAttempts" to c.passcodeAttemptsLeft, "message" to null))
    }
}
