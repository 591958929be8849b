// Stand-in for the bank's servers (test use only): the rest of the mobile REST API the app's jobs call -- inbox,
// chat authorisation codes, credit history (credit coach), welcome portal / account set-up widgets, pay-by-bank
// (faster payments) and saved payment cards. Answers are read from and written to the customer in BankState;
// JSON field names follow the app's *JsonAdapter classes. Not the bank's code.
//
// Requests: PATCH inbox/markmessageasread?documentId= ; inbox/getattachment {"documentId","documentType"};
// authorizationcode {"clientID","clientSecret"}; credithistory/updateuserregistration {"consentGiven"};
// galdalio/updatewelcomescreenstatus {"status"}; galdalio/updatesinglewidgetprogress {"type","completed"};
// galdalio/updatephonenumber {"mobilePhone"}; galdalio/updateemail {"emailAddress"};
// fasterpayments/createpayment {"amount":"12.34","currency":"GBP"}; payments/makecarddefault and
// payments/deletesavedcard {"token": saved card id}. Pay by bank: createpayment answers a responseUrl (the
// customer's bank); GET/POST there (?sig=..., decision=reject to refuse) settles the payment, and
// retrievepaymentstatus reports PENDING, COMPLETED or REJECTED.
package stubs.server

import java.time.LocalDate
import java.util.Base64

/** The welcome portal's set-up widgets (WelcomeProgressData names), kept under "welcome". */
internal fun Customer.welcomeWidgets(): MutableMap<String, Any?> =
    json.getOrPut("welcome") { mutableMapOf<String, Any?>() }.asMap().getOrPut("widgets") { mutableMapOf<String, Any?>() }.asMap()

/** A payment towards the card balance: lowers the balance and is listed as a CREDIT transaction. */
internal fun BankState.receivePayment(c: Customer, amount: Double, reference: String, description: String) = synchronized(this) {
    val today = LocalDate.now().toString()
    c.account["currentBalance"] = money(c.account["currentBalance"].asDouble() - amount)
    c.account["lastPayment"] = amount
    c.account["lastPaymentDate"] = today
    c.transactions += mutableMapOf<String, Any?>(
        "referenceNbr" to reference, "effectiveDate" to today, "postDate" to today,
        "description" to description, "amount" to amount, "category" to "CREDIT",
    )
}

internal class ServicingApi(private val state: BankState) : RestArea {

    override fun handle(call: Call, route: String, path: String): Reply? = when (route) {
        "GET inbox/messages" -> success(inboxMessages(state.signedIn(call)))
        "PATCH inbox/markmessageasread" -> success(mapOf("markMsgAsRead" to markRead(state.signedIn(call), call.query["documentId"])))
        "POST inbox/getattachment" -> success(mapOf("byteContent" to
            Base64.getEncoder().encodeToString(attachment(state.signedIn(call), call.str("documentId")))))
        "POST authorizationcode" -> success(mapOf("code" to chatCode(state.signedIn(call))))
        "GET credithistory/getcreditsummary" -> creditSummary(state.signedIn(call))
        "GET credithistory/getuserregistration" -> state.signedIn(call).alveRio().let {
            success(mapOf("consent" to it["consent"], "registrationDate" to it["registrationDate"]))
        }
        "POST credithistory/registernewuser" -> success(mapOf("success" to register(state.signedIn(call), consent = true)))
        "POST credithistory/unregisteruser" -> success(unregister(state.signedIn(call)))
        "POST credithistory/updateuserregistration" -> {
            val a = registered(state.signedIn(call))
            a["consent"] = call.body["consentGiven"] == true
            success(mapOf("consentGiven" to a["consent"]))
        }
        // The app asks whether the welcome portal may be shown (WelcomePermissionUseCase): to a customer who has not completed it.
        "GET galdalio/checkwelcomescreenstatus" -> success(state.signedIn(call).json["welcome"].asMap()["completed"] != true)
        "PUT galdalio/updatewelcomescreenstatus" -> {
            state.signedIn(call).json.getOrPut("welcome") { mutableMapOf<String, Any?>() }.asMap()["completed"] = call.body["status"] == true
            success(true)
        }
        "PUT galdalio/updatesinglewidgetprogress" -> updateWidget(call)
        "POST galdalio/updatephonenumber" -> updatePhone(call)
        "POST galdalio/updateemail" -> updateEmail(call)
        "GET galdalio/getwidgetsprogress", "GET accountsetup/getwidgetsprogress" -> success(widgetsProgress(state.signedIn(call)))
        "GET fasterpayments/getpaymentamounts" -> success(payAmounts(state.signedIn(call)))
        "POST fasterpayments/createpayment" -> createBankPayment(call)
        "GET fasterpayments/retrievepaymentstatus" -> success(paymentStatus(bankPayment(state.signedIn(call), call.query["paymentId"])))
        "GET payments/getsavedcards" -> success(state.signedIn(call).maps("savedCards").map { it + ("isNewCardNotSavedYet" to false) })
        "POST payments/makecarddefault" -> makeDefault(call)
        "POST payments/deletesavedcard" -> deleteSavedCard(call)
        else -> if (call.method == "GET" && path.startsWith("credithistory/creditviewurl/")) {
            success(creditViewUrl(state.signedIn(call), path.substringAfterLast('/')))
        } else null
    }

    // ---- inbox

    /** InboxMessages, newest first; an attachment's size is that of the document it opens. */
    internal fun inboxMessages(c: Customer): List<Map<String, Any?>> = c.maps("messages").sortedByDescending { it["date"] as String }.map { m ->
        m + ("attachment" to m["attachment"]?.asMap()?.let { a -> a + ("filesize" to attachment(c, a["id"] as String).size.toDouble()) })
    }

    /** Marks a message (by its id or its attachment's id) read; true once it is read. */
    internal fun markRead(c: Customer, documentId: String?): Boolean {
        val m = c.maps("messages").firstOrNull { it["id"] == documentId || it["attachment"]?.asMap()?.get("id") == documentId }
            ?: notFound("message $documentId")
        m["isRead"] = true
        return true
    }

    /** A statement attachment is the statement's PDF; a letter is a PDF of the message. */
    private fun attachment(c: Customer, documentId: String?): ByteArray {
        val m = c.maps("messages").firstOrNull { it["attachment"]?.asMap()?.get("id") == documentId } ?: notFound("attachment $documentId")
        return if (m["attachment"].asMap()["documentType"] == "STATEMENT") statementPdf(c, c.statement(documentId))
        else MiniPdf.build(listOf(m["title"] as String, m["date"] as String, "") + (m["message"] as String? ?: "").chunked(90))
    }

    /** A one-time code for the chat provider, kept so it can be checked and used once. */
    internal fun chatCode(c: Customer): String = state.newId("CH").also { c.list("chatCodes").add(it) }

    // ---- credit history (credit coach)

    internal fun Customer.alveRio(): MutableMap<String, Any?> = json.getOrPut("alveRio") { mutableMapOf<String, Any?>() }.asMap()

    private fun registered(c: Customer): MutableMap<String, Any?> =
        c.alveRio().takeIf { it["registered"] == true } ?: throw ApiError(400, "InvalidRequestException", "Not registered for credit history")

    /** AlveRioCreditSummaryWrapper (read whole, not just "data"). */
    private fun creditSummary(c: Customer): Reply {
        val a = registered(c)
        return success(mapOf(
            "creditScore" to a["creditScore"].asInt(),
            "lastCreditScore" to a["lastCreditScore"]?.asInt(),
            "reportDate" to a["reportDate"],
            "scoreReasonCodes" to a["scoreReasonCodes"].asList(),
        ))
    }

    /** A signed link to the credit report pages, for registered customers only. */
    internal fun creditViewUrl(c: Customer, page: String?): String {
        registered(c)
        if (page !in listOf("CREDIT_REPORT", "SCORE_SIMULATOR")) throw ApiError(400, "InvalidParametersException", "page")
        return "${state.baseUrl}creditview/$page?customer=${c.number}&sig=${state.sign("creditview:${c.number}:$page")}"
    }

    /** GET /creditview/<page>?customer=&sig=: the page behind creditViewUrl, with the customer's score. */
    fun creditViewPage(call: Call): Reply {
        val page = call.path.removePrefix("/creditview/")
        val c = state.customers.firstOrNull { it.number == call.query["customer"] } ?: notFound("customer")
        if (call.query["sig"] != state.sign("creditview:${c.number}:$page")) throw ApiError(403, "UnauthorisedException", "Bad link")
        val a = registered(c)
        val reasons = a["scoreReasonCodes"].asList().joinToString("") { "<li>${it.asMap()["message"]}</li>" }
        return Reply(200, "<html><body><h1>$page</h1><p>Credit score ${a["creditScore"].asInt()}</p><ul>$reasons</ul></body></html>"
            .toByteArray(), "text/html")
    }

    internal fun register(c: Customer, consent: Boolean): Boolean {
        val a = c.alveRio()
        if (a["registered"] == true) return false
        a["registered"] = true
        a["consent"] = consent
        a["registrationDate"] = LocalDate.now().toString()
        return true
    }

    internal fun unregister(c: Customer): Boolean {
        val a = registered(c)
        a["registered"] = false
        a["consent"] = null
        a["registrationDate"] = null
        return true
    }

    // ---- welcome portal

    private val widgetNames = mapOf(
        "StatementPreferences" to "statementPreferences", "DirectDebit" to "directDebit", "Email" to "email",
        "PhoneNumber" to "phoneNumber", "CardActivation" to "cardActivation",
    )

    private fun updateWidget(call: Call): Reply {
        val name = widgetNames[call.str("type")] ?: throw ApiError(400, "InvalidParametersException", "Unknown widget ${call.str("type")}")
        state.signedIn(call).welcomeWidgets()[name] = call.body["completed"] == true
        return success(true)
    }

    private fun updatePhone(call: Call): Reply {
        val c = state.signedIn(call)
        val phone = call.str("mobilePhone")?.replace(" ", "")
        if (phone == null || !phone.matches(Regex("(07|\\+447)\\d{9}"))) throw ApiError(400, "InvalidParametersException", "Not a UK mobile number")
        c.json["mobile"] = phone.replace(Regex("^\\+44"), "0")
        c.welcomeWidgets()["phoneNumber"] = true
        return success(true)
    }

    private fun updateEmail(call: Call): Reply {
        val c = state.signedIn(call)
        val email = call.str("emailAddress")?.trim()
        if (email == null || !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw ApiError(400, "InvalidParametersException", "Not an e-mail address")
        c.json["email"] = email
        c.welcomeWidgets()["email"] = true
        return success(true)
    }

    /** WelcomeProgressData: the stored widgets, with a mandate on file counting as direct debit done. */
    private fun widgetsProgress(c: Customer): Map<String, Any?> {
        val w = c.welcomeWidgets()
        return listOf("email", "phoneNumber", "statementPreferences", "directDebit", "alertsAndNotifications", "cardActivation")
            .associateWith { w[it] == true } + ("directDebit" to (w["directDebit"] == true || c.json["directDebit"] != null))
    }

    // ---- pay by bank (faster payments)

    /** GetPayOnlineAmountData: the amounts worth paying now (PayOnlineType names), none that are zero. */
    private fun payAmounts(c: Customer): Map<String, Any?> {
        val a = c.account
        val balance = a["currentBalance"].asDouble()
        val paidSinceStatement = c.transactions.map { it.asMap() }
            .filter { it["category"] == "CREDIT" && (it["effectiveDate"] as String) > (a["lastStatementDate"] as String? ?: "") }
            .sumOf { it["amount"].asDouble() }
        // The minimum still to pay is both the amount asked for and the contractual minimum (no arrears here).
        val minimum = maxOf(0.0, a["nextMinimumPayment"].asDouble() - paidSinceStatement)
        val amounts = listOf(
            "REQUESTED" to minimum,
            "CONTRACTUAL" to minimum,
            "STATEMENT" to maxOf(0.0, a["lastStatementBalance"].asDouble() - paidSinceStatement),
            "CURRENT_BALANCE" to maxOf(0.0, balance),
        ).filter { it.second > 0.0 }.map { mapOf("amount" to money(it.second), "amountType" to it.first) }
        return mapOf("nextPaymentDueDate" to a["paymentDueDate"], "amounts" to amounts)
    }

    private fun createBankPayment(call: Call): Reply {
        val c = state.signedIn(call)
        val amount = call.str("amount")?.toDoubleOrNull()?.let(::money)
        if (amount == null || amount <= 0.0) throw ApiError(400, "InvalidParametersException", "Amount must be positive")
        if ((call.str("currency") ?: "GBP") != "GBP") throw ApiError(400, "InvalidParametersException", "Only GBP")
        val id = state.newId("FP")
        val url = "${state.baseUrl}fasterpayments/consent/$id?sig=${state.sign("consent:$id")}"
        c.list("fasterPayments").add(mutableMapOf<String, Any?>(
            "paymentId" to id, "status" to "PENDING", "paymentReference" to c.account["accountNumber"],
            "paymentDate" to LocalDate.now().toString(), "amount" to amount,
        ))
        return success(mapOf("status" to "PENDING", "responseUrl" to url, "paymentId" to id))
    }

    private fun bankPayment(c: Customer, id: String?) =
        c.maps("fasterPayments").firstOrNull { it["paymentId"] == id } ?: notFound("payment $id")

    /** GetPaymentStatusData. */
    private fun paymentStatus(p: Map<String, Any?>) = mapOf(
        "paymentId" to p["paymentId"], "status" to p["status"], "paymentReference" to p["paymentReference"],
        "paymentDate" to p["paymentDate"], "amount" to p["amount"].asDouble(),
    )

    /** The customer's bank authorising (or, with decision=reject, refusing) a pay-by-bank payment. */
    fun bankConsent(call: Call): Reply {
        val id = call.path.removePrefix("/fasterpayments/consent/")
        if (call.query["sig"] != state.sign("consent:$id")) throw ApiError(403, "UnauthorisedException", "Bad consent link")
        val c = state.customers.firstOrNull { cu -> cu.maps("fasterPayments").any { it["paymentId"] == id } } ?: notFound("payment $id")
        val p = bankPayment(c, id)
        if (p["status"] == "PENDING") {
            if (call.query["decision"] == "reject") p["status"] = "REJECTED"
            else {
                state.receivePayment(c, p["amount"].asDouble(), id, "BANK PAYMENT - THANK YOU")
                p["status"] = "COMPLETED"
                p["paymentDate"] = LocalDate.now().toString()
            }
        }
        return Reply(200, "<html><body><p>Payment ${p["status"]}</p></body></html>".toByteArray(), "text/html")
    }

    // ---- saved payment cards

    private fun makeDefault(call: Call): Reply {
        val cards = state.signedIn(call).maps("savedCards")
        val token = call.str("token")
        if (cards.none { it["id"] == token }) notFound("saved card")
        cards.forEach { it["default"] = it["id"] == token }
        return success(true)
    }

    private fun deleteSavedCard(call: Call): Reply {
        val c = state.signedIn(call)
        val token = call.str("token")
        val card = c.maps("savedCards").firstOrNull { it["id"] == token } ?: notFound("saved card")
        c.list("savedCards").remove(card)
        if (card["default"] == true) c.maps("savedCards").firstOrNull()?.let { it["default"] = true }
        return success(true)
    }
}
