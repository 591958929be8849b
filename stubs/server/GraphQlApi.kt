// Stand-in for the bank's servers (test use only): the GraphQL BFF. Operations are looked up by their persisted-query
// id (Apollo 3 sends it as extensions.persistedQuery.sha256Hash with automatic persisted queries, and always as the
// X-APOLLO-OPERATION-ID header; a plain "id" field is accepted too), by POST JSON or GET parameters. Answers are built
// from BankState with the field names of the app's Apollo response adapters. Not the bank's code.
package stubs.server

class GraphQlApi(private val state: BankState) {

    private val operations = listOf(
        // app.creditcard.query.MyCardQuery (AccountQueryAdapter / OrganisationAdapter / CardAdapter)
        Operation("MyCardQuery", "8a8b626d98937ae2852e7f7f96f7034452f0bb1801decdc8726c11af2a686795") { c, _ -> myCard(c) },
        // app.creditcard.query.GetObleZaQuery (CardsAdapter / CardDetailsAdapter / ObleZaAdapter)
        Operation("GetObleZaQuery", "52acc1893d59045acfb495d09f4572fdf481c6ad0413ef68c686d55fd600496f") { c, _ ->
            mapOf("account" to mapOf("cards" to c.cards.map { mapOf("cardNumber" to it["cardNumber"], "nameOptions" to nameOptions(c, it)) }))
        },
        // directdebit.ValidateDirectDebitQuery (input written by app.graphql.adapter2.QueryVariablesAdapter)
        Operation("ValidateDirectDebitQuery", "5d0bd3fab7126ec02fe35cd3d6ffefd9bc92a190761178f9e51b9e45a4141138") { _, v ->
            val input = v["input"].asMap()
            mapOf("validateDirectDebit" to mapOf("success" to state.validBankDetails(input["bankAccountNumber"], input["sortCode"])))
        },
        // directdebit.UpdateDirectDebitMutation (input written by app.graphql.adapter2.MutationSerializer); the mandate
        // is read back by REST directdebit/directdebitdetails and account/fulldetails
        Operation("UpdateDirectDebitMutation", "fa3c5f80b8c73038c20cdf76d0f6631b0b4b2c5de50922efc331ec2ff6421542") { c, v ->
            val input = v["input"].asMap()
            val bank = input["bankDetails"].asMap()
            val inTime = state.setDirectDebit(c, bank["bankAccountNumber"], bank["sortCode"], input["amountType"], input["otherAmount"])
            mapOf("updateDirectDebit" to mapOf("status" to if (inTime) "SUCCESS_WITHIN_PAYMENT_CYCLE" else "SUCCESS_OUTSIDE_PAYMENT_CYCLE"))
        },
        // mimetro.mutation.UpdateCardEmbossedNameMutation (input written by app.graphql.mutation.MutationSerializer)
        Operation("updateCardEmbossedName", "149635b711c67745cb17e1891c42503c34a3c7621bafce0d91eb6082b14e51f6") { c, v ->
            updateEmbossedName(c, v["input"].asMap())
        },
    ) + StatementOperations(state).all + ServicingOperations(state).all

    fun handle(call: Call): Reply {
        val params: Map<String, Any?> = if (call.method == "GET") {
            call.query.mapValues { (k, v) -> if (k == "variables" || k == "extensions") Json.parse(v) else v }
        } else call.body
        val id = params["extensions"].asMap()["persistedQuery"].asMap()["sha256Hash"] as String?
            ?: params["id"] as String? ?: call.header("X-APOLLO-OPERATION-ID")
        val name = params["operationName"] as String? ?: call.header("X-APOLLO-OPERATION-NAME")
        val operation = operations.firstOrNull { it.id == id } ?: operations.firstOrNull { id == null && it.name == name }
            ?: return if (params["query"] == null) error("PersistedQueryNotFound", "PERSISTED_QUERY_NOT_FOUND")
            else error("Unknown operation $name", "GRAPHQL_VALIDATION_FAILED")
        val customer = state.authorise(call.header("Authorization"), Step.FULL).customer
        return try {
            Reply(200, mapOf("data" to operation.run(customer, params["variables"].asMap())))
        } catch (e: ApiError) {
            error(e.message ?: e.type, e.type)
        }
    }

    /** A GraphQL error answer (HTTP 200, as GraphQL servers do). */
    fun error(message: String, code: String? = null) =
        Reply(200, mapOf("data" to null, "errors" to listOf(mapOf("message" to message, "extensions" to code?.let { mapOf("code" to it) }))))

    /** uk.co.alviro.graphql.GraphQLClient.checkVersion turns this message into TombstoneFailure. */
    fun tombstone() = error("graphql.GraphQLException: Minimum version for android is: ${state.minimumAppVersion}")

    private fun myCard(c: Customer): Map<String, Any?> = mapOf(
        "account" to mapOf(
            "org" to c.account["org"],
            "logo" to c.account["logo"],
            "idiq" to c.account["idiq"],
            "cards" to c.cards.map { card ->
                mapOf(
                    "cardNumber" to card["cardNumber"],
                    "isPendingActivation" to (card["isPendingActivation"] == true),
                    "isPrimary" to (card["isPrimary"] == true),
                    "isFrozen" to (card["isFrozen"] == true),
                    "canShowCardDetails" to (card["isPendingActivation"] != true),
                    "expiryDate" to card["expiryDate"],
                    "nameOptions" to nameOptions(c, card),
                )
            },
        ),
    )

    private fun nameOptions(c: Customer, card: Map<String, Any?>): Map<String, Any?> = mapOf(
        "options" to nameChoices(c).map { (id, name) -> mapOf("id" to id, "name" to name) },
        "selectedOption" to (card["nameOption"] ?: "LONG_SHORT"),
        "shouldShowTitle" to (card["showTitle"] == true),
        "title" to c.json["title"],
        "customerServiceAddress" to state.settings["customerServiceAddress"],
    )

    private fun updateEmbossedName(c: Customer, input: Map<String, Any?>): Map<String, Any?> {
        val card = c.card(input["cardNumber"] as String?)
        val id = input["option"].asMap()["id"] as String?
        val name = nameChoices(c)[id] ?: throw ApiError(400, "InvalidParametersException", "Unknown name option $id")
        card["nameOption"] = id
        card["showTitle"] = input["showTitle"] == true
        return mapOf("updateCardEmbossedName" to mapOf("id" to id, "name" to name))
    }
}

/**
 * The names a card can carry (NameOptionKey): first name SHORT (initial) or LONG, then middle name SHORT or LONG,
 * then the last name, in capitals as embossed.
 */
internal fun nameChoices(c: Customer): Map<String, String> {
    fun part(name: Any?, long: Boolean) = (name as String?)?.let { if (long) it else it.take(1) }
    return listOf("SHORT_SHORT", "LONG_SHORT", "SHORT_LONG", "LONG_LONG").associateWith { key ->
        val (first, middle) = key.split('_').map { it == "LONG" }
        listOfNotNull(part(c.json["firstName"], first), part(c.json["middleName"], middle), c.json["lastName"] as String)
            .joinToString(" ").uppercase()
    }
}
