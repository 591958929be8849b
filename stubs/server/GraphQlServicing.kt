// Stand-in for the bank's servers (test use only): the GraphQL BFF's other servicing operations -- credit coach
// (AlveRio* queries, alveRioRegistration, userInteraction), inbox (AccountInboxListQuery), chat (ChatAuthorization),
// Google Pay (AccountIdIqQuery, OpcQuery), rewards, personal loan, the partner offer (AccountTorroTraQuery,
// TorroTraOptInMutation) and AccountDirectDebitQuery. Ids are the operations' OPERATION_ID / id(); field names those
// of their response adapters. They share the customer state with the REST calls in ServicingApi. Not the bank's code.
package stubs.server

import java.time.Instant
import java.time.LocalDate
import java.util.Base64

internal class ServicingOperations(private val state: BankState) {

    private val rest = ServicingApi(state)

    val all = listOf(
        // app.alverio.query.AlveRioCreditSummaryQuery (AccountAdapter / app.adapters.CreditScoreAdapter)
        Operation("AlveRioCreditSummaryQuery", "2c3f78a18344bdfe4f9adc497b643429f2498bce1263d70d791b634e83fc3b30") { c, _ ->
            val a = alveRio(c)
            account("alveRio" to mapOf("creditSummary" to a.takeIf { it["registered"] == true }?.let {
                mapOf(
                    "isLatest" to (it["isLatest"] == true), "creditScore" to it["creditScore"]?.asInt(),
                    "lastCreditScore" to it["lastCreditScore"]?.asInt(), "reportDate" to (it["reportDate"] as String?)?.take(10),
                    "scoreReasonCodes" to it["scoreReasonCodes"].asList(),
                )
            }))
        },
        // app.alverio.query.AlveRioCreditViewUrlQuery (variable "page": CREDIT_REPORT or SCORE_SIMULATOR)
        Operation("AlveRioCreditViewUrlQuery", "fcbadfecb399c98d225533477c6e61814ab0b886414f2c7e7a5fe4513d98a8c4") { c, v ->
            account("alveRio" to mapOf("creditViewUrl" to rest.creditViewUrl(c, v["page"] as String?)))
        },
        // app.alverio.query.AlveRioStepsQuery (app.adapters.AlveRioStepsQueryAdapter; DateTime scalar = ISO instant)
        Operation("AlveRioStepsQuery", "45cf43be1ba545bbb59b2f2c9393413574041d62f385e735a7420d0c825da359") { c, _ ->
            val a = alveRio(c)
            account("alveRioAction" to a.takeIf { it["registered"] == true }?.let {
                mapOf(
                    // Newest first: the app reads the customer's current level from the first entry (AccountMapper).
                    "creditLevels" to it["creditLevels"].asList().map { l -> l.asMap().let { m -> m + ("level" to m["level"]?.asInt()) } }
                        .sortedByDescending { l -> l["createdAt"] as String? },
                    "creditBuilder" to it["creditBuilder"].asList(),
                )
            })
        },
        // app.alverio.query.AlveRioUserRegistrationQuery
        Operation("AlveRioUserRegistrationQuery", "33256a06b2a40b21df203a59794a0200aafd3be4e56a112fc0091e2c6009d132") { c, _ ->
            account("alveRio" to mapOf("registration" to registration(c)))
        },
        // app.alverio.query.AlveRioRegistrationMutation (input written by app.adapters.AlveRioRegistrationMutationWriter)
        Operation("alveRioRegistration", "768dd93687731cb7b251ccacb2d945103268e712ca34f51562f5f2a1abcbbd1a") { c, v ->
            val input = v["input"].asMap()
            if (input["accountNumber"] != null && input["accountNumber"] != c.account["accountNumber"]) {
                throw ApiError(403, "UnauthorisedException", "Not your account")
            }
            val consent = input["consentGiven"] == true
            when (input["alveRioState"]) {
                "REGISTER" -> if (!rest.register(c, consent)) alveRio(c)["consent"] = consent
                "UNREGISTER" -> rest.unregister(c)
                // The terms screen sends its accept/decline as UPDATE (AlveRioRegisterTermsConditionsViewModel), also for
                // customers not yet registered: the decision is recorded; an accept registers them if needed, a decline
                // leaves them as they are.
                "UPDATE" -> if (!(consent && rest.register(c, consent))) alveRio(c)["consent"] = consent
                else -> throw ApiError(400, "InvalidParametersException", "alveRioState")
            }
            mapOf("alveRioRegistration" to mapOf("registration" to registration(c)))
        },
        // app.alverio.query.UserInteractionMutation (input written by app.adapters.OperationAdapter): recorded per customer
        Operation("userInteraction", "a9349291fd0b112487366f277582ff769bb48dc97b33cd319485a85d753304fa") { c, v ->
            val event = v["input"].asMap()["interaction"] as String? ?: throw ApiError(400, "InvalidParametersException", "interaction")
            c.list("interactions").add(mapOf("event" to event, "at" to Instant.now().toString()))
            mapOf("userInteraction" to mapOf("event" to event))
        },
        // app.graphql.query.AccountInboxListQuery (AccountMessagesAdapter / MessageAdapter / FileAdapter)
        Operation("AccountInboxListQuery", "991bd828c5f9ebeea3852f1ce410644fae208595f0d6491ace80f15bafbac496") { c, _ ->
            account("messages" to rest.inboxMessages(c).map { m ->
                mapOf(
                    "id" to m["id"], "type" to m["type"], "date" to m["date"], "title" to m["title"],
                    "markStatus" to if (m["isRead"] == true) "READ" else "UNREAD", "message" to m["message"],
                    "attachment" to m["attachment"]?.asMap()?.let { a -> mapOf("id" to a["id"], "filesize" to a["filesize"], "__typename" to "File") },
                )
            })
        },
        // app.graphql.query.ChatAuthorizationQuery (ChatAuthorizationAdapter / CodeAdapter)
        Operation("ChatAuthorization", "54933482cfcf2604af677457deb6c1cc302b5a8a3b0fe115a1fae24f9c36b38a") { c, _ ->
            mapOf("chatAuthorization" to mapOf("code" to rest.chatCode(c)))
        },
        // app.graphql.query.AccountIdIqQuery (AccountIdiqAdapter / IdiqAdapter)
        Operation("AccountIdIqQuery", "2c5459653b6d30d71d733bd9c5f20d97df377f971f0b0a4dc29fbc4b0834ab58") { c, _ ->
            account("idiq" to c.account["idiq"])
        },
        // app.graphql.query.OpcQuery (OpcAdapter / AndroidOpcAdapter / PaymentCardAdapter / AddressAdapter)
        Operation("OpcQuery", "8183dd5a519cfa29966b40ff56aad46075bddd2b5c9363e47f022f529975db2a") { c, _ ->
            account("opc" to mapOf("androidOPC" to opc(c)))
        },
        // rewards.RewardsQuery
        Operation("Rewards", "7c80ac6de23acbd05fe0e160d105af81d486a739cad5dd22b17443b54efb2f59") { c, _ ->
            account("totalCashBackPoints" to c.account["totalCashBackPoints"].asInt(), "cycleToDatePoints" to c.account["cycleToDatePoints"].asInt())
        },
        // app.graphql.loan.LoanQueryData (PersonalLoanQuery; app.data.adapters.PersonalLoanAdapter)
        Operation("PersonalLoanQuery", "49f22c4f0986411831b41c0103a0ace04a2e4b3c659bb417687ea899fca2df38") { c, _ ->
            // A customer without an offer gets the BFF's error, which the app tells apart by its message
            account("personalLoan" to (c.account["personalLoan"] ?: throw ApiError(404, "NotFoundException", "Customer does not have personal loan offer")))
        },
        // syrebex.graphql.AccountTorroTraQuery
        Operation("AccountTorroTraQuery", "67ced842f739017e8bcb4a690231b60084fe5fa008b539a0fb8c24d75aeaf064") { c, _ ->
            account("torroTraStatus" to c.account["torroTraStatus"])
        },
        // syrebex.graphql.TorroTraOptInQuery (mutation TorroTraOptInMutation): an available offer becomes INITIATED (the
        // app's "request sent" screen; the bank makes it ACCEPTED later)
        Operation("TorroTraOptInMutation", "f7d647667558e0ba797812d71ba525467d21dcaf15a6b51ff18418bc8c39e0da") { c, _ ->
            val open = c.account["torroTraStatus"] in listOf("AVAILABLE", "INITIATED")
            if (open) c.account["torroTraStatus"] = "INITIATED"
            mapOf("torroTraOptIn" to mapOf("optedIn" to (open || c.account["torroTraStatus"] == "ACCEPTED")))
        },
        // directdebit.AccountDirectDebitQuery (app.graphql.adapter2.AccountAdapter / AccountSummaryAdapter)
        Operation("AccountDirectDebitQuery", "ded1f964cfcea19a071cb751487a333da9c4167cc6d9ae31c23f815948578463") { c, _ ->
            account(
                "boostAmount" to c.account["boostAmount"].asDouble(),
                "productDetails" to mapOf("isOwnBrand" to (c.account["isOwnBrand"] == true)),
                "accountHolder" to mapOf(
                    "fullName" to listOf(c.json["firstName"], c.json["lastName"]).filterNotNull().joinToString(" "),
                    "firstName" to c.json["firstName"],
                ),
            )
        },
    )

    private fun alveRio(c: Customer): MutableMap<String, Any?> = with(rest) { c.alveRio() }

    private fun registration(c: Customer): Map<String, Any?>? = alveRio(c).takeIf { it["registered"] == true }?.let {
        mapOf("registrationDate" to (it["registrationDate"] as String?)?.take(10), "consent" to it["consent"])
    }

    /**
     * The opaque payment card for push provisioning of the primary active card: Base64 of the card's details with this
     * server's signature, and the holder's address.
     */
    private fun opc(c: Customer): Map<String, Any?>? {
        val card = c.cards.firstOrNull { it["isPrimary"] == true && it["isPendingActivation"] != true && it["isFrozen"] != true } ?: return null
        val details = Json.write(mapOf("accountNumber" to c.account["accountNumber"], "last4" to (card["cardNumber"] as String).takeLast(4),
            "expiry" to card["expiryDate"], "issued" to LocalDate.now().toString()))
        val a = c.json["address"].asMap()
        return mapOf(
            "opc" to Base64.getEncoder().encodeToString("$details.${state.sign(details)}".toByteArray()),
            "lastFourDigits" to (card["cardNumber"] as String).takeLast(4),
            "userAddress" to mapOf(
                "address1" to a["line1"], "address2" to a["line2"], "countryCode" to a["countryCode"], "locality" to a["city"],
                "administrativeArea" to a["county"], "name" to listOf(c.json["firstName"], c.json["lastName"]).joinToString(" "),
                "phoneNumber" to c.json["mobile"], "postalCode" to a["postCode"],
            ),
        )
    }
}
