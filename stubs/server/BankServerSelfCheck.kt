// Stand-in for the bank's servers (test use only): a self-check of BankServer that walks the sign-in, token, card,
// payment, direct-debit and GraphQL flows over HTTP. Run: java -cp <classes and jars> stubs.server.BankServerSelfCheck
package stubs.server

import com.squareup.moshi.Moshi
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

object BankServerSelfCheck {
    private val moshi = Moshi.Builder().build().adapter(Any::class.java)
    private val client = HttpClient.newHttpClient()
    private var failures = 0

    private fun check(cond: Boolean, what: String) {
        if (!cond) failures++
        println((if (cond) "ok: " else "FAIL: ") + what)
    }

    private class R(val code: Int, val text: String, val headers: Map<String, List<String>>) {
        @Suppress("UNCHECKED_CAST") val json get() = moshi.fromJson(text) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST") val data get() = json["data"] as? Map<String, Any?> ?: emptyMap()
    }

    private fun req(url: String, method: String = "GET", body: Any? = null, auth: String? = null, headers: Map<String, String> = emptyMap()): R {
        val b = HttpRequest.newBuilder(URI(url)).header("Content-Type", "application/json").header("X-App-Version", "2023.41.1")
        auth?.let { b.header("Authorization", "Bearer $it") }
        headers.forEach { (k, v) -> b.setHeader(k, v) }
        b.method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(moshi.toJson(body)))
        val r = client.send(b.build(), HttpResponse.BodyHandlers.ofString())
        return R(r.statusCode(), r.body(), r.headers().map())
    }

    /** A passcode answer as the app sends it: 1-based positions of the 0-based challenge indexes. */
    private fun answer(passcode: String, indexes: List<*>) =
        indexes.map { (it as Number).toInt() }.map { mapOf("key" to it + 1, "value" to (passcode[it] - '0')) }

    @JvmStatic
    fun main(args: Array<String>) {
        BankServer.start().use { s ->
            val api = s.mobileApiUrl
            println("base ${s.baseUrl}")
            // features
            var r = req(s.bffUrl + "features")
            check(r.code == 200 && r.text.contains("\"featureName\":\"prod_maintenance\",\"isEnabled\":false"), "features " + r.text)
            s.state.features["prod_maintenance"] = true
            check(req(s.bffUrl + "features").text.contains("\"featureName\":\"prod_maintenance\",\"isEnabled\":true"), "maintenance flag on")
            s.state.features["dev_key_brand_closed"] = true
            r = req(s.bffUrl + "features"); check(r.code == 410 && r.json["errorType"] == "BrandClosed", "brand closed " + r.text)
            s.state.features["dev_key_brand_closed"] = false
            r = req(s.bffUrl + "features", headers = mapOf("X-App-Version" to "2019.1.0"))
            check(r.code == 418 && r.json["errorType"] == "Tombstone", "tombstone " + r.text)

            // unknown user
            r = req(api + "verifyusername", "POST", mapOf("username" to "nobody"))
            check(r.code == 404 && r.json["errorType"] == "AccountNotFoundException", "unknown user " + r.text)
            // new-device login: verifyusername -> otp/send -> otp/resend -> signinbypasscodeotptoken
            r = req(api + "verifyusername", "POST", mapOf("username" to "Ada.Testwood"))
            check(r.code == 200, "verifyusername " + r.text)
            val first = r.data["accessToken"] as String
            check(first.split('.').size == 3, "token is a JWT")
            check(r.data["mobile"] == "*******0123", "masked mobile")
            r = req(api + "account/details", auth = first); check(r.code == 403, "first-step token refused for account " + r.code)
            r = req(api + "otp/send", "POST", mapOf("phoneType" to "mobile"), auth = first)
            check(r.code == 200 && r.data["canResend"] == true, "otp/send " + r.text)
            val otpSession = r.data["sessionData"] as String
            val code1 = s.state.lastOtp("ada.testwood")!!
            r = req(api + "otp/resend", "POST", mapOf("sessionData" to otpSession), auth = first)
            check(r.code == 200 && r.data["sessionData"] == otpSession, "otp/resend " + r.text)
            val code2 = s.state.lastOtp("ada.testwood")!!
            r = req(api + "getpasscodedigits", auth = first)
            r = req(api + "signinbytokenpasscode", "POST", mapOf("passcode" to answer("482916", r.data["requiredPasscodeIndexes"] as List<*>), "index" to r.data["passcodeIndexesKey"]), auth = first)
            check(r.code == 403, "SCA customer cannot skip the OTP " + r.text)
            r = req(api + "getpasscodedigits", auth = first)
            check(r.code == 200 && (r.data["requiredPasscodeIndexes"] as List<*>).size == 3, "getpasscodedigits " + r.text)
            var key = r.data["passcodeIndexesKey"]; var idx = r.data["requiredPasscodeIndexes"] as List<*>
            // wrong passcode -> remaining attempts
            val wrong = answer("000000", idx)
            r = req(api + "signinbypasscodeotptoken", "POST", mapOf("otpToken" to otpSession, "passcodeValue" to code2, "passcode" to wrong, "index" to key), auth = first, headers = mapOf("X-App-FCMToken" to "fcm1"))
            check(r.code == 400 && r.text.contains("remainingAttempts\":2"), "wrong passcode " + r.text)
            r = req(api + "getpasscodedigits", auth = first); key = r.data["passcodeIndexesKey"]; idx = r.data["requiredPasscodeIndexes"] as List<*>
            if (code1 != code2) {
                r = req(api + "signinbypasscodeotptoken", "POST", mapOf("otpToken" to otpSession, "passcodeValue" to code1, "passcode" to answer("482916", idx), "index" to key), auth = first)
                check(r.code == 400, "old otp code refused " + r.text)
            }
            r = req(api + "signinbypasscodeotptoken", "POST", mapOf("otpToken" to otpSession, "passcodeValue" to code2, "passcode" to answer("482916", idx), "index" to key), auth = first, headers = mapOf("X-App-FCMToken" to "fcm1"))
            check(r.code == 200, "signinbypasscodeotptoken " + r.text)
            @Suppress("UNCHECKED_CAST") val bound = r.data["boundToken"] as Map<String, Any?>
            @Suppress("UNCHECKED_CAST") val part = r.data["partBoundToken"] as Map<String, Any?>
            var full = bound["accessToken"] as String
            r = req(api + "account/details", auth = full)
            check(r.code == 200 && (r.data["availableToSpend"] as Double) == 854.33 && (r.data["customer"] as Map<*, *>)["fullName"] == "Ms Ada Jane Testwood", "account/details " + r.text)
            r = req(api + "account/fulldetails", auth = full); check(r.code == 200 && r.data["hasDirectDebit"] == false, "fulldetails " + r.text)
            // expiry -> 401 with invalid_token, then refresh
            s.state.expireAccessTokens()
            r = req(api + "account/details", auth = full)
            check(r.code == 401 && r.text.contains("UnauthorisedException") && r.headers["www-authenticate"]?.first()?.contains("invalid_token") == true, "expired -> 401 " + r.text + r.headers)
            r = req(api + "refreshtoken", "POST", mapOf("refreshToken" to bound["refreshToken"], "clientId" to "examplebank", "clientSecret" to "x"))
            check(r.code == 200, "refreshtoken " + r.text)
            full = r.data["accessToken"] as String
            check(req(api + "account/details", auth = full).code == 200, "new token works")
            check(req(api + "refreshtoken", "POST", mapOf("refreshToken" to bound["refreshToken"])).code == 401, "old refresh token is used up")
            // freeze, GraphQL read-back, payment
            r = req(api + "cardsactivation/freezecard", "POST", mapOf("cardNumber" to "************4821", "isPrimary" to true), auth = full)
            check(r.code == 200 && r.data["isCardFrozen"] == true, "freezecard " + r.text)
            r = req(s.graphqlUrl, "POST", mapOf("operationName" to "MyCardQuery", "variables" to emptyMap<String, Any>(), "extensions" to mapOf("persistedQuery" to mapOf("version" to 1, "sha256Hash" to "8a8b626d98937ae2852e7f7f96f7034452f0bb1801decdc8726c11af2a686795"))), auth = full)
            check(r.code == 200 && r.text.contains("\"isFrozen\":true"), "graphql MyCardQuery " + r.text)
            r = req(s.graphqlUrl + "?operationName=MyCardQuery&variables=%7B%7D", auth = full, headers = mapOf("X-APOLLO-OPERATION-ID" to "8a8b626d98937ae2852e7f7f96f7034452f0bb1801decdc8726c11af2a686795"))
            check(r.code == 200 && r.text.contains("\"cardNumber\":\"************4821\""), "graphql GET by header id " + r.text)
            r = req(s.graphqlUrl, "POST", mapOf("operationName" to "X", "extensions" to mapOf("persistedQuery" to mapOf("version" to 1, "sha256Hash" to "ab"))), auth = full)
            check(r.text.contains("PersistedQueryNotFound"), "unknown hash " + r.text)
            r = req(s.graphqlUrl, "POST", mapOf("operationName" to "MyCardQuery", "id" to "8a8b626d98937ae2852e7f7f96f7034452f0bb1801decdc8726c11af2a686795"), auth = full, headers = mapOf("X-App-Version" to "2019.1"))
            check(r.code == 200 && r.text.contains("Minimum version for android is"), "graphql tombstone " + r.text)
            val gql = { id: String, name: String, vars: Map<String, Any?> -> req(s.graphqlUrl, "POST", mapOf("operationName" to name, "variables" to vars, "extensions" to mapOf("persistedQuery" to mapOf("version" to 1, "sha256Hash" to id))), auth = full) }
            r = gql("52acc1893d59045acfb495d09f4572fdf481c6ad0413ef68c686d55fd600496f", "GetObleZaQuery", emptyMap())
            check(r.text.contains("\"selectedOption\":\"LONG_SHORT\"") && r.text.contains("ADA J TESTWOOD") && r.text.contains("ZZ99 9ZZ"), "oblez query " + r.text)
            r = gql("149635b711c67745cb17e1891c42503c34a3c7621bafce0d91eb6082b14e51f6", "updateCardEmbossedName", mapOf("input" to mapOf("cardNumber" to "************4821", "option" to mapOf("id" to "LONG_LONG", "name" to "ADA JANE TESTWOOD"), "showTitle" to true)))
            check(r.text == "{\"data\":{\"updateCardEmbossedName\":{\"id\":\"LONG_LONG\",\"name\":\"ADA JANE TESTWOOD\"}}}", "emboss mutation " + r.text)
            r = gql("8a8b626d98937ae2852e7f7f96f7034452f0bb1801decdc8726c11af2a686795", "MyCardQuery", emptyMap())
            check(r.text.contains("\"selectedOption\":\"LONG_LONG\",\"shouldShowTitle\":true"), "read back in MyCardQuery " + r.text)
            r = gql("149635b711c67745cb17e1891c42503c34a3c7621bafce0d91eb6082b14e51f6", "updateCardEmbossedName", mapOf("input" to mapOf("cardNumber" to "************4821", "option" to mapOf("id" to "XX"), "showTitle" to true)))
            check(r.code == 200 && r.text.contains("errors") && r.text.contains("InvalidParametersException"), "bad option " + r.text)
            r = req(api + "cardsactivation/unfreezecard", "POST", mapOf("cardNumber" to "************4821", "isPrimary" to true), auth = full)
            check(r.data["isCardFrozen"] == false, "unfreeze")
            r = req(api + "payments", "POST", mapOf("amount" to 100.5, "currency" to "GBP"), auth = full)
            check(r.code == 200 && r.data["status"] == "AUTHORISED", "payment " + r.text)
            r = req(api + "payments/sessions/" + r.data["sessionId"] + "?idempotencyKey=k", auth = full)
            check(r.code == 200 && r.data["amount"] == 100.5, "payment session " + r.text)
            r = req(api + "account/accountsummarydetailed", auth = full)
            check(r.code == 200 && r.data["balanceAmount"] == 245.17 && r.data["currentCycleBillWasPaid"] == true && r.data["cardExpiryYear"] == "2029", "summary " + r.text)
            r = req(api + "account/details", auth = full)
            check(r.data["currentBalance"] == 245.17, "balance lowered " + r.data["currentBalance"])
            r = req(api + "transactions/unstatemented", auth = full)
            check(moshi.fromJson(r.text).let { (it as Map<*, *>)["data"] as List<*> }.size == 3 && r.text.contains("PAYMENT - THANK YOU"), "payment listed " + r.text)
            // logout; then passcode sign-in on the bound device
            r = req(api + "logout", "POST", emptyMap<String, Any>(), auth = full, headers = mapOf("X-App-FCMToken" to "fcm1"))
            check(r.code == 200, "logout")
            check(req(api + "account/details", auth = full).code == 401, "token dead after logout")
            check(req(api + "getpasscodedigits", auth = part["accessToken"] as String).code == 401, "part-bound token expired too")
            r = req(api + "refreshtoken", "POST", mapOf("refreshToken" to part["refreshToken"]))
            val partToken = r.data["accessToken"] as String
            r = req(api + "getpasscodedigits", auth = partToken); key = r.data["passcodeIndexesKey"]; idx = r.data["requiredPasscodeIndexes"] as List<*>
            r = req(api + "signinbytokenpasscode", "POST", mapOf("passcode" to answer("482916", idx), "index" to key, "deviceName" to "x", "deviceId" to "y"), auth = partToken, headers = mapOf("X-App-FCMToken" to "fcm1"))
            check(r.code == 200 && r.data["tokenType"] == "Bearer", "signinbytokenpasscode " + r.text)
            r = req(api + "signinbiometric", "POST", mapOf("isSuccessful" to true), auth = partToken, headers = mapOf("X-App-FCMToken" to "fcm1"))
            check(r.code == 200, "signinbiometric " + r.text)
            // username/password
            r = req(api + "signinbyusernamepassword", "POST", mapOf("username" to "ben.sample", "password" to "nope", "deviceId" to "d"))
            check(r.code == 400 && r.text.contains("remainingAttempts\":2"), "wrong password " + r.text)
            r = req(api + "signinbyusernamepassword", "POST", mapOf("username" to "ben.sample", "password" to "Quiet-River-42", "deviceId" to "d"))
            check(r.code == 200, "password sign-in " + r.text)
            r = req(api + "account/fulldetails", auth = r.data["accessToken"] as String)
            check(r.data["hasDirectDebit"] == true && r.data["hasPromoPlan"] == true, "ben fulldetails " + r.text)
            val ben = req(api + "signinbyusernamepassword", "POST", mapOf("username" to "ben.sample", "password" to "Quiet-River-42", "deviceId" to "d")).data["accessToken"] as String
            r = req(api + "directdebit/directdebitdetails", auth = ben)
            check(r.data["exists"] == true && r.data["accountNumber"] == "****5678" && r.data["amountType"] == "PAYMENT_REQUESTED", "dd details " + r.text)
            r = req(api + "directdebit/validatebankdetails", "POST", mapOf("validateDirectDebitData" to mapOf("bankAccountNumber" to "1234", "sortCode" to "000000")), auth = ben)
            check(r.json["data"] == false, "dd validate bad " + r.text)
            r = req(api + "directdebit/updatedirectdebit", "PUT", mapOf("updateDirectDebitData" to mapOf("bankAccountNumber" to "87654321", "sortCode" to "00-00-00", "amountType" to "FIXED_PAYMENT", "otherAmount" to 75.0)), auth = ben)
            check(r.json["data"].toString().startsWith("success"), "dd update " + r.text)
            r = req(api + "directdebit/directdebitdetails", auth = ben)
            check(r.data["accountNumber"] == "****4321" && r.data["amountType"] == "FIXED_PAYMENT" && r.data["otherAmount"] == 75.0, "dd read back " + r.text)
            r = req(api + "directdebit", "PUT", mapOf("accountName" to "B Sample", "amountType" to "FULL_BALANCE", "otherAmount" to 0.0), auth = ben)
            check(req(api + "directdebit/directdebitdetails", auth = ben).data["amountType"] == "FULL_BALANCE", "dd put")
            r = req(api + "directdebit/cancel", "DELETE", auth = ben)
            check(r.json["data"] == true && req(api + "directdebit/directdebitdetails", auth = ben).data["exists"] == false, "dd cancel " + r.text)
            check(req(api + "account/fulldetails", auth = ben).data["hasDirectDebit"] == false, "fulldetails follows dd")
            val benGql = { id: String, name: String, vars: Map<String, Any?> ->
                req(s.graphqlUrl, "POST", mapOf("operationName" to name, "variables" to vars, "id" to id), auth = ben)
            }
            r = benGql("5d0bd3fab7126ec02fe35cd3d6ffefd9bc92a190761178f9e51b9e45a4141138", "ValidateDirectDebitQuery",
                mapOf("input" to mapOf("bankAccountNumber" to "11223344", "sortCode" to "000000")))
            check(r.text == "{\"data\":{\"validateDirectDebit\":{\"success\":true}}}", "graphql validate dd " + r.text)
            r = benGql("fa3c5f80b8c73038c20cdf76d0f6631b0b4b2c5de50922efc331ec2ff6421542", "UpdateDirectDebitMutation",
                mapOf("input" to mapOf("bankDetails" to mapOf("bankAccountNumber" to "11223344", "sortCode" to "000000"), "amountType" to "BOOSTED_PAYMENT", "otherAmount" to 20.0)))
            check(r.text.contains("\"status\":\"SUCCESS_"), "graphql update dd " + r.text)
            r = req(api + "directdebit/directdebitdetails", auth = ben)
            check(r.data["exists"] == true && r.data["accountNumber"] == "****3344" && r.data["amountType"] == "BOOSTED_PAYMENT", "graphql dd read back " + r.text)
            r = benGql("fa3c5f80b8c73038c20cdf76d0f6631b0b4b2c5de50922efc331ec2ff6421542", "UpdateDirectDebitMutation",
                mapOf("input" to mapOf("bankDetails" to mapOf("bankAccountNumber" to "1", "sortCode" to "0"), "amountType" to "BOOSTED_PAYMENT", "otherAmount" to 20.0)))
            check(r.text.contains("Invalid bank details"), "graphql dd bad details " + r.text)
        }
        println(if (failures == 0) "ALL OK" else "$failures FAILURES")
        if (failures > 0) System.exit(1)
    }
}
