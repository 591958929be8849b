// Stand-in for the bank's servers (test use only): the mobile REST API (paths of
// uk.co.alviro.android.ApiServiceFactory.BankApiService) and the BFF `features` call. Answers are built from
// BankState; JSON field names follow the app's *JsonAdapter classes. Not the bank's code.
//
// Envelope: success = {"status":"success","data":...}; error = {"errorType":T,"errors":[{"type","message",
// "data":{"remainingAttempts"}}]}. Request bodies as the app's request classes write them: verifyusername
// {"username"}, signinbyusernamepassword {"username","password"}, otp/send {"phoneType":"mobile"|"landline"}, otp/resend
// {"sessionData"}, passcode answers {"passcode":[{"key":1-based position,"value":digit}],"index":challenge key},
// signinbypasscodeotptoken adds {"otpToken":otp session,"passcodeValue":sent code}, refreshtoken {"refreshToken"},
// freeze/unfreeze {"cardNumber"}, payments {"amount"}, directdebit/updatedirectdebit {"updateDirectDebitData":{
// "bankAccountNumber","sortCode","amountType","otherAmount"}}, PUT directdebit DirectDebitData.
// The other routes are answered by the RestArea classes: AccountApi, StatementsApi (Statements.kt), ServicingApi, DeviceApi.
package stubs.server

import java.time.LocalDate

class MobileApi(private val state: BankState) {

    private val signedIn = arrayOf(Step.FULL)
    // Passcode digits and passcode sign-in: after verifyusername, on a bound device, or to unlock after a password sign-in.
    private val deviceSteps = arrayOf(Step.FIRST, Step.PART_BOUND, Step.FULL)
    internal val servicing = ServicingApi(state)
    private val areas = listOf(AccountApi(state), StatementsApi(state), servicing, DeviceApi(state))

    fun handle(call: Call, path: String): Reply = when ("${call.method} $path") {
        "POST verifyusername" -> verifyUsername(call)
        "POST signinbyusernamepassword" -> signInByPassword(call)
        "POST otp/send" -> sendOtp(call)
        "POST otp/resend" -> resendOtp(call)
        "GET getpasscodedigits" -> passcodeDigits(call)
        "POST signinbypasscodeotptoken" -> signInByPasscodeOtp(call)
        "POST signinbytokenpasscode" -> signInByPasscode(call)
        "POST signinbiometric" -> signInBiometric(call)
        "POST refreshtoken" -> ok(state.refresh(call.str("refreshToken")).session())
        "POST logout" -> logout(call)
        "GET features/getfeatures" -> features(call, wrapped = true)
        "GET account/details" -> ok(accountDetails(customer(call)))
        "GET account/fulldetails" -> ok(accountFullDetails(customer(call)))
        "GET account/accountsummarydetailed" -> ok(accountSummary(customer(call)))
        "GET transactions/unstatemented" -> ok(customer(call).transactions)
        "GET cardsactivation/cards" -> ok(mapOf("cards" to customer(call).cards.map { activeCard(it) }))
        "POST cardsactivation/freezecard" -> freeze(call, frozen = true)
        "POST cardsactivation/unfreezecard" -> freeze(call, frozen = false)
        "POST payments" -> pay(call)
        "GET directdebit/directdebitdetails" -> ok(directDebit(customer(call)))
        "POST directdebit/validatebankdetails" -> call.body["validateDirectDebitData"].asMap()
            .let { ok(state.validBankDetails(it["bankAccountNumber"], it["sortCode"])) }
        "PUT directdebit/updatedirectdebit" -> updateDirectDebit(call)
        "PUT directdebit" -> putDirectDebit(call)
        "DELETE directdebit/cancel" -> ok(customer(call).json.put("directDebit", null) != null)
        else -> if (call.method == "GET" && path.startsWith("payments/sessions/")) paymentSession(call, path.substringAfterLast('/'))
        else if (call.method == "PUT" && path.startsWith("payments/session/")) confirmPaymentSession(call, path.substringAfterLast('/'))
        else areas.firstNotNullOfOrNull { it.handle(call, "${call.method} $path", path) }
            ?: throw ApiError(404, "InvalidRequestException", "No route for ${call.method} $path")
    }

    private fun ok(data: Any?) = Reply(200, mapOf("status" to "success", "data" to data))

    private fun customer(call: Call): Customer = state.authorise(call.header("Authorization"), *signedIn).customer

    // ---- start-up

    /** BFF GET features (MobileFeatureConfiguration) and REST features/getfeatures; the brand-closed flag closes both. */
    fun features(call: Call, wrapped: Boolean): Reply {
        if (wrapped) customer(call)
        if (state.features["dev_key_brand_closed"] == true) throw ApiError(410, "BrandClosed", "Brand closed")
        val toggles = state.features.map { (name, on) -> mapOf("featureName" to name, "isEnabled" to on) }
        val config = mapOf("featureToggles" to toggles)
        return if (wrapped) ok(config) else Reply(200, config)
    }

    /**
     * BFF POST /integrity/token (IntegrityRequestData). The stand-in cannot ask Google to decode a Play Integrity token:
     * it checks that one came for this app with a nonce not seen before, and records it.
     */
    fun integrity(call: Call): Reply {
        val token = call.str("token")
        val nonce = call.str("nonce")
        if (token.isNullOrBlank() || nonce.isNullOrBlank() || call.str("packageName").isNullOrBlank()) {
            throw ApiError(400, "InvalidRequestException", "token, nonce and packageName are needed")
        }
        synchronized(state) {
            if (state.integrityChecks.any { it["nonce"] == nonce }) throw ApiError(400, "InvalidRequestException", "Nonce already used")
            state.integrityChecks += mapOf("token" to token, "nonce" to nonce, "packageName" to call.str("packageName"))
        }
        return Reply(200, emptyMap<String, Any?>())
    }

    // ---- sign-in

    /** A username that no customer has is refused as an invalid request (the login screens show it as an invalid username). */
    private fun verifyUsername(call: Call): Reply {
        val customer = try { state.customer(call.str("username")) } catch (e: ApiError) {
            throw ApiError(400, "InvalidRequestException", "Unknown username")
        }
        if (customer.passcodeAttemptsLeft <= 0) throw ApiError(403, "AccountPasscodeLockedException", "Passcode locked")
        val grant = state.issue(customer, Step.FIRST)
        val (key, challenge) = state.newChallenge(customer)
        return ok(grant.session() + mapOf(
            "strongCustomerAuthentication" to (customer.json["strongCustomerAuthentication"] == true),
            "mobile" to mask(customer.phone("mobile")),
            "landline" to mask(customer.phone("landline")),
            "passcodeChallenge" to challenge.indexes.map { it + 1 },
            "passcodeIndexesKey" to key,
            "passcodeLength" to customer.passcode.length,
        ))
    }

    private fun signInByPassword(call: Call): Reply {
        val customer = state.customer(call.str("username"))
        state.checkPassword(customer, call.str("password"))
        return ok(state.issue(customer, Step.FULL).session())
    }

    private fun sendOtp(call: Call): Reply {
        val customer = state.authorise(call.header("Authorization"), Step.FIRST).customer
        return otpReply(state.sendOtp(customer, call.str("phoneType")))
    }

    private fun resendOtp(call: Call): Reply {
        val customer = state.authorise(call.header("Authorization"), Step.FIRST).customer
        return otpReply(state.resendOtp(customer, call.str("sessionData")))
    }

    private fun otpReply(session: OtpSession) = ok(mapOf("canResend" to (session.resendsLeft > 0), "sessionData" to session.id))

    private fun passcodeDigits(call: Call): Reply {
        val customer = state.authorise(call.header("Authorization"), *deviceSteps).customer
        val (key, challenge) = state.newChallenge(customer)
        return ok(mapOf(
            "passcodeIndexesKey" to key,
            "passcodeLength" to customer.passcode.length,
            "requiredPasscodeIndexes" to challenge.indexes.map { it + 1 },
        ))
    }

    /** New device: one-time passcode plus passcode digits; answers the bound (full) and part-bound tokens. */
    private fun signInByPasscodeOtp(call: Call): Reply {
        val first = state.authorise(call.header("Authorization"), Step.FIRST)
        val customer = first.customer
        val otpSession = call.str("otpToken")
        state.checkOtp(customer, otpSession, call.str("passcodeValue"))
        state.checkPasscode(customer, call.passcodeKey(), call.passcodeDigits())
        state.closeOtp(otpSession)
        state.revoke(first)
        customer.fcmToken = call.header("X-App-FCMToken")
        return ok(mapOf(
            "boundToken" to state.issue(customer, Step.FULL).session(),
            "partBoundToken" to state.issue(customer, Step.PART_BOUND).session(),
        ))
    }

    /** Bound device (part-bound token) or unlock after a password sign-in; a first-step token only for customers without strong customer authentication. */
    private fun signInByPasscode(call: Call): Reply {
        val grant = state.authorise(call.header("Authorization"), *deviceSteps)
        val customer = grant.customer
        if (grant.step == Step.FIRST && customer.json["strongCustomerAuthentication"] == true) {
            throw ApiError(403, "UnauthorisedException", "One-time passcode needed on this device")
        }
        state.checkPasscode(customer, call.passcodeKey(), call.passcodeDigits())
        customer.fcmToken = call.header("X-App-FCMToken")
        return ok(state.issue(customer, Step.FULL).session())
    }

    private fun signInBiometric(call: Call): Reply {
        val customer = state.authorise(call.header("Authorization"), Step.PART_BOUND).customer
        if (call.body["isSuccessful"] == false) throw ApiError(400, "InvalidRequestException", "Biometric check failed")
        customer.fcmToken = call.header("X-App-FCMToken")
        return ok(state.issue(customer, Step.FULL).session())
    }

    private fun logout(call: Call): Reply {
        val grant = state.authorise(call.header("Authorization"), *Step.values())
        state.logout(grant.customer)
        state.revoke(grant)
        grant.customer.fcmToken = null
        return ok(emptyMap<String, Any?>())
    }

    // ---- account

    /** AccountDetailsData; the balance fields are worked out from the stored account. */
    private fun accountDetails(c: Customer): Map<String, Any?> {
        val a = c.account
        val limit = a["creditLimit"].asDouble()
        val balance = a["currentBalance"].asDouble()
        val primary = c.cards.firstOrNull { it["isPrimary"] == true }
        // AccountDetailsData carries amounts in pence (app.model.AccountDetailsModel divides them by 100).
        val pence = { v: Any? -> v?.let { Math.round(it.asDouble() * 100) } }
        return mapOf(
            "customer" to mapOf(
                "customerNumber" to c.number, "title" to c.json["title"], "fullName" to fullName(c),
                "firstName" to c.json["firstName"], "middleName" to c.json["middleName"], "email" to c.json["email"],
                "dob" to c.json["dateOfBirth"], "dateOfBirth" to c.json["dateOfBirth"],
                "homeTelephone" to c.json["landline"], "mobileTelephone" to c.json["mobile"],
            ),
            "productDetails" to mapOf("apr" to a["apr"], "isOwnBrand" to a["isOwnBrand"]),
            "accountNumber" to a["accountNumber"],
            "availableToSpend" to pence(maxOf(0.0, limit - balance)),
            "cardNumber" to primary?.get("cardNumber"),
            "cardExpiry" to (primary?.get("expiryDate") as String?)?.let { LocalDate.parse(it).run { "%02d%d".format(monthValue, year) } },
            "creditLimit" to pence(limit),
            "currentBalance" to pence(balance),
            "currentBalanceRealTime" to pence(balance),
            "isoverlimit" to (balance > limit),
            "lastPayment" to pence(a["lastPayment"]),
            "lastPaymentDate" to a["lastPaymentDate"],
            "lastPaymentReceivedDate" to a["lastPaymentDate"],
            "lifeToDatePointsRaw" to a["lifeToDatePointsRaw"].asDouble().toInt(),
            // Cashback in pence: a reward point is worth a penny (the rewards screen's points value); points of
            // earlier cycles are carried over.
            "earnedSinceLastStatement" to a["cycleToDatePoints"].asInt(),
            "carriedOver" to a["totalCashBackPoints"].asInt() - a["cycleToDatePoints"].asInt(),
            "totalCashback" to a["totalCashBackPoints"].asInt(),
            "logo" to a["logo"],
            "org" to a["org"],
            "nextMinimumPayment" to pence(a["nextMinimumPayment"]),
            "paymentRequested" to pence(a["nextMinimumPayment"]),
            "paymentDue" to a["nextMinimumPayment"]?.let { "%.2f".format(it.asDouble()) },
            "paymentDueDate" to a["paymentDueDate"]?.let { "${it}T00:00:00" },
            "nextStatementDate" to a["nextStatementDate"],
            "lastStatementDate" to a["lastStatementDate"],
            "registered" to true,
            "entitlements" to a["entitlements"].asMap(),
            "marketingConsent" to a["marketingConsent"],
            "isInCollections" to a["isInCollections"],
        )
    }

    /** AccountFullDetailsData, as read by app.model.AccountFullDetailsModel. */
    private fun accountFullDetails(c: Customer): Map<String, Any?> {
        val a = c.account
        return mapOf(
            "accountNumber" to a["accountNumber"],
            "paymentDueDate" to a["paymentDueDate"],
            "hasDirectDebit" to (c.json["directDebit"] != null),
            "hasBnpl" to (a["hasBnpl"] == true),
            "hasPromoPlan" to (a["hasPromoPlan"] == true),
            "isInCollections" to (a["isInCollections"] == true),
            "blockCode1" to (a["blockCode1"] ?: ""),
            "blockCode2" to (a["blockCode2"] ?: ""),
            "pD36" to mapOf("isInPD36" to (a["isInPD36"] == true)),
        )
    }

    /** AccountSummaryResponse, as read by app.model.AccountSummaryModel (Int fields are whole pounds). */
    private fun accountSummary(c: Customer): Map<String, Any?> {
        val a = c.account
        val limit = a["creditLimit"].asDouble()
        val balance = a["currentBalance"].asDouble()
        val expiry = c.cards.firstOrNull { it["isPrimary"] == true }?.get("expiryDate")?.let { LocalDate.parse(it as String) }
        val due = a["nextMinimumPayment"].asDouble()
        val lastStatementBalance = a["lastStatementBalance"].asDouble()
        val cap = a["spendCap"]?.asMap()
        val capAmount = cap?.get("capAmount")?.asDouble()
        return mapOf(
            "apr" to a["apr"],
            "availableToSpend" to money(maxOf(0.0, limit - balance)),
            "balanceAmount" to balance,
            "boostPayment" to a["boostAmount"].asInt(),
            "cardExpiryMonth" to expiry?.monthValue?.toString(),
            "cardExpiryYear" to expiry?.year?.toString(),
            "cardNumber" to c.cards.firstOrNull { it["isPrimary"] == true }?.get("cardNumber"),
            "creditLimit" to limit,
            "currentCycleBillWasPaid" to ((a["lastPaymentDate"] as String? ?: "") > (a["lastStatementDate"] as String? ?: "")),
            "currentCycleSpend" to money(c.transactions.map { it.asMap() }.filter { it["category"] == "TRANSACTION" }.sumOf { it["amount"].asDouble() }),
            "currentNonBnplBalance" to Math.round(balance).toInt(),
            "currentPaymentDue" to Math.round(due * 100).toInt(), // pence: the app reads it with toAmount()
            "currentRepayments" to c.maps("instalmentPlans").filter { it["status"] == "ACTIVE" }.sumOf { Math.round(it["monthlyPayments"].asDouble()).toInt() },
            "customerSignatureName" to listOf(c.json["firstName"], c.json["lastName"]).joinToString(" "),
            "directDebitAmount" to (c.json["directDebit"] as Map<*, *>?)?.let { due },
            "isCustomerDelinquent" to (a["isInCollections"] == true),
            "lastStatementBalance" to lastStatementBalance,
            "paymentDueDate" to a["paymentDueDate"]?.let { "${it}T00:00:00" },
            "recommendedExtraPayment" to 0,
            "spendCapAmount" to (capAmount ?: 0.0),
            "spendCapExceededAmount" to capAmount?.let { money(maxOf(0.0, balance - it)) },
            "spendCapReached" to (capAmount != null && balance >= capAmount),
            "suggestedPayments" to emptyList<Any>(),
            "todaysDate" to LocalDate.now().toString(),
            "typeOfSpendCap" to (cap?.get("capType") ?: "NONE"),
        )
    }

    // ---- cards and payments

    /** ActiveCardData. */
    private fun activeCard(card: Map<String, Any?>) = mapOf(
        "cardNumber" to card["cardNumber"],
        "isPrimary" to (card["isPrimary"] == true),
        "isPendingActivation" to (card["isPendingActivation"] == true),
        "isFrozen" to (card["isFrozen"] == true),
    )

    /** CardFreezeUnfreezeResponse. */
    private fun freeze(call: Call, frozen: Boolean): Reply {
        val card = customer(call).card(call.str("cardNumber"))
        card["isFrozen"] = frozen
        return ok(mapOf("cardNumber" to card["cardNumber"], "isCardFrozen" to frozen))
    }

    /**
     * A card payment towards the balance (PostPaymentRequestData). The stand-in has no card processor: the payment is
     * authorised at once, lowers the balance, is listed as a CREDIT transaction and answers PaymentResponseData.
     */
    private fun pay(call: Call): Reply {
        val customer = customer(call)
        val amount = money(call.body["amount"].asDouble())
        if (amount <= 0.0) throw ApiError(400, "MakePaymentException", "Amount must be positive")
        val account = customer.account
        val reference = "P" + System.nanoTime()
        val today = LocalDate.now().toString()
        synchronized(state) {
            account["currentBalance"] = money(account["currentBalance"].asDouble() - amount)
            account["lastPayment"] = amount
            account["lastPaymentDate"] = today
            customer.transactions += mutableMapOf<String, Any?>(
                "referenceNbr" to reference, "effectiveDate" to today, "postDate" to today,
                "description" to "PAYMENT - THANK YOU", "amount" to amount, "category" to "CREDIT",
            )
            val payment = mapOf(
                "sessionId" to reference, "pspSessionId" to "psp-$reference", "status" to "AUTHORISED",
                "paymentReference" to reference, "amount" to amount,
            )
            customer.json["payments"] = customer.json["payments"].asList().apply { add(payment) }
            return ok(payment)
        }
    }

    private fun paymentSession(call: Call, sessionId: String): Reply =
        ok(customer(call).json["payments"].asList().firstOrNull { it.asMap()["sessionId"] == sessionId }
            ?: throw ApiError(404, "InvalidParametersException", "No such payment session"))

    /** PUT payments/session/{id} (PostPaymentRequestData): confirms a session for the same amount; answers it again. */
    private fun confirmPaymentSession(call: Call, sessionId: String): Reply {
        val payment = customer(call).json["payments"].asList().map { it.asMap() }.firstOrNull { it["sessionId"] == sessionId }
            ?: throw ApiError(404, "InvalidParametersException", "No such payment session")
        if (call.body["amount"] != null && money(call.body["amount"].asDouble()) != payment["amount"].asDouble()) {
            throw ApiError(400, "MakePaymentException", "Amount differs from the session's")
        }
        return ok(payment)
    }

    // ---- direct debit

    /** DirectDebitData: the stored mandate, or exists=false; the amounts come from the account. */
    private fun directDebit(c: Customer): Map<String, Any?> {
        val dd = c.json["directDebit"] as Map<*, *>?
        val a = c.account
        return mapOf(
            "accountName" to (dd?.get("accountName") ?: ""),
            "accountNumber" to (dd?.get("accountNumber") as String?)?.let { "****" + it.takeLast(4) },
            "sortCode" to dd?.get("sortCode"),
            "amountType" to ddAmountType(dd?.get("amountType")).lowercase().replace(Regex("_([a-z])")) { it.groupValues[1].uppercase() },
            "otherAmount" to (dd?.get("otherAmount").asDouble()),
            "exists" to (dd != null),
            "hasAuthorised" to (dd != null),
            "hasPromoPlan" to (a["hasPromoPlan"] == true),
            "startDate" to dd?.get("startDate"),
            "interimPayments" to false,
            "paymentRequested" to a["nextMinimumPayment"].asDouble(),
            "dueDate" to a["paymentDueDate"],
            "balance" to a["currentBalance"].asDouble(),
            "issuedDate" to a["lastStatementDate"],
        )
    }

    /** Stores a new or changed mandate; answers DDUpdateResponseData. */
    private fun updateDirectDebit(call: Call): Reply {
        val customer = customer(call)
        val u = call.body["updateDirectDebitData"].asMap()
        if (!state.validBankDetails(u["bankAccountNumber"], u["sortCode"])) return ok("failure")
        val inTime = state.setDirectDebit(customer, u["bankAccountNumber"], u["sortCode"], u["amountType"], u["otherAmount"])
        return ok(if (inTime) "successWithinPaymentCycle" else "successOutwithPaymentCycle")
    }

    /** PUT directdebit with DirectDebitData: changes the stored mandate's amount choice (and bank details if given). */
    private fun putDirectDebit(call: Call): Reply {
        val customer = customer(call)
        val dd = customer.json["directDebit"]?.asMap() ?: throw ApiError(400, "InvalidRequestException", "No direct debit to change")
        (call.body["accountName"] as String?)?.let { dd["accountName"] = it }
        (call.body["amountType"] as String?)?.let { dd["amountType"] = ddAmountType(it) }
        call.body["otherAmount"]?.let { dd["otherAmount"] = it.asDouble() }
        if (state.validBankDetails(call.body["accountNumber"], call.body["sortCode"])) {
            dd["accountNumber"] = call.body["accountNumber"]
            dd["sortCode"] = call.body["sortCode"]
        }
        return ok(true)
    }

    private fun fullName(c: Customer) =
        listOf(c.json["title"], c.json["firstName"], c.json["middleName"], c.json["lastName"]).filterNotNull().joinToString(" ")

    private fun mask(phone: String?) = phone?.let { "*".repeat(maxOf(0, it.length - 4)) + it.takeLast(4) }
}

internal fun Call.str(vararg names: String): String? = names.firstNotNullOfOrNull { body[it] as? String }

internal fun Call.passcodeKey(): String? = str("index")

/** The answer's digits as (1-based position, digit) pairs (app.creditcard.model.PasscodePayload). */
internal fun Call.passcodeDigits(): List<Pair<Int, Int>> =
    (body["passcode"] as? List<*>).orEmpty().map { d -> d.asMap().let { it["key"].asDouble().toInt() to it["value"].asDouble().toInt() } }
