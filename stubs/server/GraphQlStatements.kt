// Stand-in for the bank's servers (test use only): the GraphQL BFF's statement and transaction operations
// (GetStatementDatesQuery, HasArchivedStatementsQuery, GetArchivedStatementDocumentsQuery, GetStatementOverviewQuery,
// GetAllStatementsQuery, GetMostRecentTransactions) and instalment plans (GetInstalmentPlans, cancelInstalmentPlan).
// Ids are the operations' OPERATION_ID / id(); field names those of their response adapters; dates (Date scalar,
// datetime.ExpiryDate) are yyyy-MM-dd. Figures come from the stored statements (Statements.kt). Not the bank's code.
package stubs.server

/** A persisted GraphQL operation: its name, id and what it answers for a customer and the request's variables. */
internal class Operation(val name: String, val id: String, val run: (Customer, Map<String, Any?>) -> Map<String, Any?>)

internal class StatementOperations(private val state: BankState) {

    val all = listOf(
        // app.graphql.queries.GetStatementDatesQuery (StatementsAccountAdapter)
        Operation("GetStatementDatesQuery", "078a574501050b304268bc5e562fb599e754892e0eb95f670e614e52c45073d6") { c, _ ->
            account("statements" to c.statements().map {
                mapOf(
                    "occurrenceId" to it.occurrenceId, "statementDate" to it.endDate, "statementEndDate" to it.endDate,
                    "statementId" to it.id, "statementStartDate" to it.startDate,
                )
            })
        },
        // app.graphql.queries.HasArchivedStatementsQuery (HasArchivedStatementsDataAdapter)
        Operation("HasArchivedStatementsQuery", "eb02f33b8b24b89e5caa7e4150ae782db07f7ac8a71e32f82d7c78bdf760fee1") { c, _ ->
            account("hasArchivedStatements" to c.maps("archivedStatements").isNotEmpty())
        },
        // app.graphql.queries.GetArchivedStatementDocumentsQuery (ArchivedDocumentsAccountAdapter); pdfURL is a signed link
        // to DocumentsApi
        Operation("GetArchivedStatementDocumentsQuery", "7ac1afac55eb534556cbe7a30bcad19c0a0765a2893a96c0850a0d0347521a5e") { c, v ->
            account("archivedStatementDocuments" to state.archivedDocuments(c, v["startDate"] as String?))
        },
        // app.graphql.queries.GetStatementOverviewQuery (StatementSummaryAccountAdapter)
        Operation("GetStatementOverviewQuery", "cfada1bb1bce0e27c232f7d73440c734201c706dd1bf79a580181b0cc21b4635") { c, v ->
            val s = c.statement(v["statementId"] as String?)
            account("statements" to listOf(mapOf(
                "hasPdfStatement" to s.hasPdf, "newTransactionsAndCharges" to s.charges, "paymentsAndCredits" to s.paymentsAndCredits,
                "previousStatementBalance" to s.previousBalance, "statementId" to s.id, "statementBalance" to s.balance,
            )))
        },
        // creditcard.transactions.query.GetAllStatementsQuery (DataAdapter / app.statement.adapter.TransactionAdapter)
        Operation("GetAllStatementsQuery", "4d74f5da3e50a63c82bf5ca81358b9a7e1885b8a16d30d551923ad3916a0d989") { c, v ->
            val id = v["statementId"] as String?
            account("statements" to (if (id == null) c.statements() else listOf(c.statement(id))).map { s ->
                mapOf(
                    "category" to "STATEMENTED", "statementDate" to s.endDate, "statementId" to s.id,
                    "occurrenceId" to s.occurrenceId, "transactions" to s.transactions.map(::graphTransaction),
                )
            })
        },
        // creditcard.transactions.query.GetMostRecentTransactionsQuery (app.statement.adapter.UnstatementedAdapter)
        Operation("GetMostRecentTransactions", "0f0b4be310d0e8ee06bd355fc525c90dcd8c130fcfec243e51b222c39b466b73") { c, _ ->
            account("unstatemented" to mapOf("transactions" to c.transactions.map { graphTransaction(it.asMap()) }))
        },
        // instalments.GetInstalmentPlansQuery (GetInstalmentPlansDataAdapter)
        Operation("GetInstalmentPlans", "935b4cb826f7e89a6b571c436a9039ed9c4e4259d9328eb896b93c6f8aafdbdd") { c, _ ->
            account("instalmentPlans" to c.maps("instalmentPlans").map(::plan))
        },
        // instalments.CancelInstalmentPlanMutation (input written by adapter.CancelInstalmentPlanVariablesAdapter)
        Operation("cancelInstalmentPlan", "bf3dc06cd1a6b692a3dbb3fa12e3c3cca636dac8f43c4a9a68b432e996706901") { c, v ->
            mapOf("cancelInstalmentPlan" to plan(cancelPlan(c, v["input"].asMap()["id"] as String?)))
        },
    )

    /** A transaction as the statement adapters read it (referenceNumber, transactionCategory). */
    private fun graphTransaction(t: Map<String, Any?>) = mapOf(
        "amount" to t["amount"].asDouble(), "co2Kg" to t["co2Kg"], "description" to t["description"],
        "effectiveDate" to t["effectiveDate"], "exchangeRate" to t["exchangeRate"], "postDate" to t["postDate"],
        "referenceNumber" to t["referenceNbr"], "transactionCategory" to t["category"], "enriched" to t["enriched"],
    )

    private fun plan(p: Map<String, Any?>) = mapOf(
        "id" to p["id"], "status" to p["status"], "termInMonths" to p["termInMonths"].asInt(),
        "monthlyPayments" to p["monthlyPayments"].asDouble(), "remainingBalance" to p["remainingBalance"].asDouble(),
        "purchaseAmount" to p["purchaseAmount"]?.asDouble(), "totalAmountRepayable" to p["totalAmountRepayable"].asDouble(),
        "interestRate" to p["interestRate"].asDouble(), "startDate" to p["startDate"], "planNumber" to p["planNumber"].asInt(),
        "recordNumber" to p["recordNumber"].asInt(),
    )

    /** Only an ACTIVE plan can be cancelled; what is left of it goes back on the card balance as ordinary spending. */
    private fun cancelPlan(c: Customer, id: String?): Map<String, Any?> {
        val p = c.maps("instalmentPlans").firstOrNull { it["id"] == id } ?: notFound("instalment plan $id")
        if (p["status"] != "ACTIVE") throw ApiError(400, "InvalidRequestException", "Plan is ${p["status"]}")
        p["status"] = "CANCELLED"
        return p
    }
}

internal fun account(vararg fields: Pair<String, Any?>): Map<String, Any?> = mapOf("account" to mapOf(*fields))
