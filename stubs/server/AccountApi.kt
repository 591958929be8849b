// Stand-in for the bank's servers (test use only): the account-servicing part of the mobile REST API --
// notification banners and interstitials, pending card authorisations, alert preferences, CVV, spending cap,
// card activation, lost or stolen cards and credit limit increases. Answers are read from and written to the
// customer in BankState; JSON field names follow the app's *JsonAdapter classes. Not the bank's code.
//
// Requests: GET notification?interstitial=&banner= ; notification/dismiss {"id"}; PATCH transactions/authorisations
// {"transactionId","approvalStatus":"APPROVED"|"DECLINED"|"FAILED"}; preference/getmarketingpref {"customerNumber"};
// preference/updatemarketingpref {"customerNumber","events":[{"type","push","email","sms","inbox"}]};
// account/setspendcap {"capAmount","capType","alertType"}; cardsactivation/activatecards {"cardNumber": full number};
// cardsloststolen/reportcardloststolen {"cardId"}.
package stubs.server

import java.security.SecureRandom
import java.time.LocalDate

internal class AccountApi(private val state: BankState) : RestArea {

    private val random = SecureRandom()

    override fun handle(call: Call, route: String, path: String): Reply? = when (route) {
        "GET notification" -> notifications(call)
        "POST notification/dismiss" -> dismiss(call)
        "GET transactions/authorisations" -> pendingAuthorisation(state.signedIn(call))
        "PATCH transactions/authorisations" -> decide(call)
        "POST preference/getmarketingpref" -> success(mapOf("events" to preferences(call)))
        "POST preference/updatemarketingpref" -> updatePreferences(call)
        "GET account/cvv" -> cvv(state.signedIn(call))
        "POST account/setspendcap" -> setSpendCap(call)
        "GET cardsactivation/getcardsnumbers" -> success(mapOf("cardNumbers" to
            state.signedIn(call).cards.filter { it["isPendingActivation"] == true }.map { it["cardNumber"] }))
        "POST cardsactivation/activatecards" -> activate(call)
        "GET cardsloststolen/getcardstoreportlostandstolen" -> success(lostStolenCards(state.signedIn(call)))
        "POST cardsloststolen/reportcardloststolen" -> reportLostStolen(call)
        "POST creditlimitincrease/requestcreditlimitincrease" -> creditLimitIncrease(state.signedIn(call))
        else -> null
    }

    // ---- notifications

    /**
     * Banners (BannerData) and the first interstitial (InterstitialData) not yet dismissed, as the query asks:
     * BannersInterstitialResponseData, InterstitialResponseData or BannerResponseData.
     */
    private fun notifications(call: Call): Reply {
        val n = state.signedIn(call).json["notifications"].asMap()
        val data = mutableMapOf<String, Any?>()
        if (call.query["banner"] != "false") {
            data["banners"] = n["banners"].asList().map { it.asMap() }.filter { it["dismissed"] != true }
                .sortedBy { it["priority"].asInt() }
                .map { b -> b.filterKeys { it != "dismissed" } + ("priority" to b["priority"].asInt()) }
        }
        if (call.query["interstitial"] != "false") {
            data["interstitial"] = n["interstitials"].asList().map { it.asMap() }.firstOrNull { it["dismissed"] != true }
                ?.filterKeys { it != "dismissed" }
        }
        return success(data)
    }

    /** DismissNotificationResponseData: a dismissible banner or interstitial stays dismissed. */
    private fun dismiss(call: Call): Reply {
        val n = state.signedIn(call).json["notifications"].asMap()
        val id = call.str("id")
        val item = (n["banners"].asList() + n["interstitials"].asList()).map { it.asMap() }
            .firstOrNull { it["id"] == id || it["interstitialId"] == id } ?: notFound("notification $id")
        val dismissible = item["isDismissible"] == true
        if (dismissible) item["dismissed"] = true
        return success(mapOf("dismissed" to dismissible))
    }

    // ---- pending authorisations (PSD2 spend authorisation)

    /** PendingAuthorisationTransactionsResponse: the oldest authorisation still waiting for the customer. */
    private fun pendingAuthorisation(c: Customer): Reply {
        val p = c.maps("pendingAuthorisations").firstOrNull { it["status"] == "PENDING" }
        return success(mapOf("authorisationPendingTransaction" to p?.let {
            mapOf(
                "id" to it["id"], "pan" to it["pan"], "merchantName" to it["merchantName"],
                "amount" to it["amount"].asDouble(), "amountAsInteger" to Math.round(it["amount"].asDouble() * 100).toInt(),
                "merchantCurrencyCode" to it["merchantCurrencyCode"], "transactionDateTime" to it["transactionDateTime"],
            )
        }))
    }

    /** An approved authorisation goes on as a pending transaction and uses up available credit. */
    private fun decide(call: Call): Reply {
        val c = state.signedIn(call)
        val id = call.str("transactionId")
        val p = c.maps("pendingAuthorisations").firstOrNull { it["id"] == id } ?: notFound("authorisation $id")
        if (p["status"] != "PENDING") throw ApiError(409, "InvalidRequestException", "Authorisation already ${p["status"]}")
        val decision = call.str("approvalStatus")
        if (decision !in listOf("APPROVED", "DECLINED", "FAILED")) throw ApiError(400, "InvalidParametersException", "approvalStatus")
        p["status"] = decision
        if (decision == "APPROVED") synchronized(state) {
            val amount = p["amount"].asDouble()
            c.account["currentBalance"] = money(c.account["currentBalance"].asDouble() + amount)
            c.transactions += mutableMapOf<String, Any?>(
                "referenceNbr" to p["id"], "effectiveDate" to LocalDate.now().toString(), "postDate" to null,
                "description" to p["merchantName"], "amount" to amount, "category" to "PENDING",
            )
        }
        return success(mapOf("transactionId" to id, "approvalStatus" to decision))
    }

    // ---- alert preferences

    private fun preferences(call: Call): List<MutableMap<String, Any?>> {
        val c = state.signedIn(call)
        if (call.str("customerNumber").let { it != null && it != c.number }) throw ApiError(403, "UnauthorisedException", "Not your customer number")
        return c.maps("marketingPreferences")
    }

    /** Stores each event's channels (MarketingPreferenceRequestEvent); answers NotificationPreferencesUpdateResponse. */
    private fun updatePreferences(call: Call): Reply {
        val stored = preferences(call)
        val c = state.signedIn(call)
        (call.body["events"] as? List<*>).orEmpty().map { it.asMap() }.forEach { e ->
            val pref = stored.firstOrNull { it["type"] == e["type"] }
                ?: mutableMapOf<String, Any?>("type" to e["type"]).also { c.list("marketingPreferences").add(it) }
            listOf("push", "email", "sms", "inbox").forEach { ch -> pref[ch] = e[ch] == true }
        }
        c.welcomeWidgets()["alertsAndNotifications"] = true
        return success(mapOf("item" to "updated"))
    }

    // ---- cards

    private fun cvv(c: Customer): Reply {
        val card = c.cards.firstOrNull { it["isPrimary"] == true } ?: notFound("card")
        if (card["isPendingActivation"] == true) throw ApiError(400, "InvalidRequestException", "Card not activated")
        return success(mapOf("cvv" to card["cvv"]))
    }

    /** SetSpendCapRequest; capType NONE or capAmount 0 removes the cap. Read back by account/accountsummarydetailed. */
    private fun setSpendCap(call: Call): Reply {
        val c = state.signedIn(call)
        val amount = call.body["capAmount"].asInt()
        val type = call.str("capType") ?: "NONE"
        if (amount < 0 || amount > c.account["creditLimit"].asDouble()) throw ApiError(400, "InvalidParametersException", "capAmount")
        c.account["spendCap"] = if (type == "NONE" || amount == 0) null
        else mutableMapOf("capAmount" to amount, "capType" to type, "alertType" to call.body["alertType"].asInt())
        return success(emptyMap<String, Any?>())
    }

    /** The customer types the whole number from the new card; any other number is refused. */
    private fun activate(call: Call): Reply {
        val c = state.signedIn(call)
        val typed = call.str("cardNumber")?.filter { it.isDigit() }
        val card = c.cards.firstOrNull { it["pan"] == typed }
        if (typed.isNullOrEmpty() || card == null || card["isPendingActivation"] != true) {
            throw ApiError(400, "InvalidParametersException", "Card number not recognised")
        }
        card["isPendingActivation"] = false
        c.welcomeWidgets()["cardActivation"] = c.cards.none { it["isPendingActivation"] == true }
        return success(mapOf("cardsActivated" to 1))
    }

    private fun cardId(card: Map<String, Any?>) = "CARD-" + (card["pan"] as String).takeLast(8)

    /** CardsLostStolen, one per card on the account. */
    private fun lostStolenCards(c: Customer): List<Map<String, Any?>> = c.cards.map { card ->
        mapOf(
            "id" to cardId(card),
            "lastFourCardNumbers" to (card["cardNumber"] as String).takeLast(4),
            "embossedName1" to nameChoices(c)[card["nameOption"] ?: "LONG_SHORT"],
            "embossedName2" to null,
            "isNew" to (card["isPendingActivation"] == true),
            "canBeReported" to true,
            "isPrimary" to (card["isPrimary"] == true),
        )
    }

    /** The reported card is blocked (kept under "reportedCards") and a replacement, awaiting activation, takes its place. */
    private fun reportLostStolen(call: Call): Reply {
        val c = state.signedIn(call)
        val id = call.str("cardId")
        val cards = c.json["cards"].asList()
        val card = c.cards.firstOrNull { cardId(it) == id } ?: notFound("card $id")
        synchronized(state) {
            cards.remove(card)
            card["isFrozen"] = true
            card["reportedOn"] = LocalDate.now().toString()
            c.list("reportedCards").add(card)
            val pan = newPan()
            cards += mutableMapOf<String, Any?>(
                "cardNumber" to "************" + pan.takeLast(4), "pan" to pan, "isPrimary" to card["isPrimary"],
                "isPendingActivation" to true, "isFrozen" to false,
                "expiryDate" to LocalDate.now().plusYears(4).withDayOfMonth(1).plusMonths(1).minusDays(1).toString(),
                "nameOption" to card["nameOption"], "showTitle" to card["showTitle"],
                "cvv" to "%03d".format(random.nextInt(1000)),
            )
        }
        return success(true)
    }

    /** A 16-digit number in the 4000 00 test range with a valid check digit. */
    private fun newPan(): String {
        val body = "400000" + (1..9).map { random.nextInt(10) }.joinToString("")
        val sum = body.reversed().mapIndexed { i, ch ->
            val d = ch - '0'
            if (i % 2 == 0) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return body + (10 - sum % 10) % 10
    }

    /** CreditLimitData: an offer on file (account creditLimitOffer) is applied; status 1 = raised, 0 = no offer. */
    private fun creditLimitIncrease(c: Customer): Reply {
        val a = c.account
        val offer = a["creditLimitOffer"]?.asDouble()
        if (offer == null || offer <= a["creditLimit"].asDouble()) {
            return success(mapOf("status" to 0, "offeredCreditLimit" to a["creditLimit"].asDouble(), "data" to "NO_OFFER"))
        }
        a["creditLimit"] = offer
        a["creditLimitOffer"] = null
        return success(mapOf("status" to 1, "offeredCreditLimit" to offer, "data" to "ACCEPTED"))
    }
}
