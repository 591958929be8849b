// Stand-in for the bank's servers (test use only): statements and the documents built from them -- the REST
// statements/*, transactions/unstatementedwithco2, pdfstatements/getstatement and statement delivery preference
// calls, the statement figures the GraphQL statement queries share, and PDF documents written by MiniPdf. A
// statement's figures are worked out from its stored transactions. Not the bank's code.
//
// Request bodies: pdfstatements/getstatement {"statementId"} (PDFStatement); preference/updatestatementdeliverypref
// {"deliveryPreference":"eStatement"|"paper"}. The PDF comes back Base64 in "data" (ApiResponseMapper.toAttachmentBytes).
// The statement list asks for an archived statement's PDF by its start date (yyyy-MM-dd) in "statementId".
package stubs.server

import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.util.Base64

/** One area of the mobile REST API: answers the routes it knows ("METHOD path"), null for the others. */
internal interface RestArea {
    fun handle(call: Call, route: String, path: String): Reply?
}

internal fun success(data: Any?) = Reply(200, mapOf("status" to "success", "data" to data))

internal fun BankState.signedIn(call: Call): Customer = authorise(call.header("Authorization"), Step.FULL).customer

internal fun notFound(what: String): Nothing = throw ApiError(404, "InvalidParametersException", "No such $what")

/** A stored statement (customers.json "statements") and the figures worked out from its transactions. */
internal class Statement(val json: MutableMap<String, Any?>) {
    val id: String get() = json["statementId"] as String
    val occurrenceId: String get() = json["occurrenceId"] as String
    val startDate: String get() = json["startDate"] as String
    val endDate: String get() = json["endDate"] as String
    val transactions: List<Map<String, Any?>> get() = json["transactions"].asList().map { it.asMap() }
    val previousBalance: Double get() = json["previousStatementBalance"].asDouble()
    val paymentsAndCredits: Double get() = money(transactions.filter { it["category"] == "CREDIT" }.sumOf { it["amount"].asDouble() })
    val charges: Double
        get() = money(transactions.filter { it["category"] == "TRANSACTION" || it["category"] == "FEE" }.sumOf { it["amount"].asDouble() })
    val balance: Double get() = money(previousBalance + charges - paymentsAndCredits)
    val hasPdf: Boolean get() = json["hasPdfStatement"] != false
}

/** Newest first (the highest occurrence id is the oldest: "1" is the latest statement). */
internal fun Customer.statements(): List<Statement> =
    maps("statements").map { Statement(it) }.sortedByDescending { it.endDate }

internal fun Customer.statement(id: String?): Statement =
    statements().firstOrNull { it.id == id || it.occurrenceId == id } ?: notFound("statement $id")

/** A statement as a PDF: the account, the figures and every transaction. */
internal fun statementPdf(c: Customer, s: Statement): ByteArray {
    val lines = mutableListOf(
        "Credit card statement",
        "${listOf(c.json["title"], c.json["firstName"], c.json["lastName"]).filterNotNull().joinToString(" ")}",
        "Account ending ${(c.account["accountNumber"] as String).takeLast(4)}",
        "Statement period ${s.startDate} to ${s.endDate}",
        "",
        "Previous balance: %.2f".format(s.previousBalance),
        "Payments and credits: %.2f".format(s.paymentsAndCredits),
        "New transactions and charges: %.2f".format(s.charges),
        "Statement balance: %.2f".format(s.balance),
        "",
        "Transactions",
    )
    s.transactions.forEach { t ->
        lines += "%s  %-40s %10.2f %s".format(t["effectiveDate"], t["description"], t["amount"].asDouble(),
            if (t["category"] == "CREDIT") "CR" else "")
    }
    return MiniPdf.build(lines)
}

/** Writes a plain PDF 1.4 file of text lines in Helvetica, 50 lines to an A4 page. */
internal object MiniPdf {
    private const val LINES_PER_PAGE = 50

    fun build(lines: List<String>): ByteArray {
        val pages = lines.ifEmpty { listOf("") }.chunked(LINES_PER_PAGE)
        val objects = mutableListOf<String>()
        // 1 catalog, 2 page tree, 3 font, then a page and its content stream for each page
        val pageIds = pages.indices.map { 4 + it * 2 }
        objects += "<< /Type /Catalog /Pages 2 0 R >>"
        objects += "<< /Type /Pages /Kids [${pageIds.joinToString(" ") { "$it 0 R" }}] /Count ${pages.size} >>"
        objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        pages.forEachIndexed { i, page ->
            val text = StringBuilder("BT /F1 10 Tf 14 TL 40 800 Td\n")
            page.forEach { text.append('(').append(escape(it)).append(") Tj T*\n") }
            text.append("ET")
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> " +
                "/Contents ${pageIds[i] + 1} 0 R >>"
            objects += "<< /Length ${text.length} >>\nstream\n$text\nendstream"
        }
        val out = ByteArrayOutputStream()
        fun write(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
        write("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, obj ->
            out.size().also { write("${i + 1} 0 obj\n$obj\nendobj\n") }
        }
        val xref = out.size()
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write("%010d 00000 n \n".format(it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }

    private fun escape(line: String): String = line.map { ch ->
        when {
            ch == '\\' || ch == '(' || ch == ')' -> "\\$ch"
            ch.code in 32..255 -> ch.toString()
            else -> "?"
        }
    }.joinToString("")
}

/** GET /documents/<id>.pdf?sig=...: archived statements, linked from GetArchivedStatementDocumentsQuery. */
class DocumentsApi(private val state: BankState) {
    fun handle(call: Call): Reply {
        val id = call.path.removePrefix("/documents/").removeSuffix(".pdf")
        if (call.query["sig"] != state.sign("document:$id")) throw ApiError(403, "UnauthorisedException", "Bad document link")
        for (c in state.customers) {
            val doc = c.maps("archivedStatements").firstOrNull { it["id"] == id } ?: continue
            return Reply(200, archivedPdf(c, doc), "application/pdf")
        }
        notFound("document")
    }

    internal fun archivedPdf(c: Customer, doc: Map<String, Any?>) = MiniPdf.build(listOf(
        "Credit card statement (archived)",
        "Account ending ${(c.account["accountNumber"] as String).takeLast(4)}",
        "Statement period ${doc["startDate"]} to ${doc["endDate"]}",
        "Statement balance: %.2f".format(doc["balance"].asDouble()),
    ))
}

/**
 * archivedStatementDocuments: the documents older than [startDate] (yyyy-MM-dd) when given -- the app passes the start
 * of the oldest statement it already lists ("show older statements"); each with a signed link.
 */
internal fun BankState.archivedDocuments(c: Customer, startDate: String?): List<Map<String, Any?>> =
    c.maps("archivedStatements")
        .filter { startDate == null || LocalDate.parse(it["startDate"] as String) < LocalDate.parse(startDate.take(10)) }
        .map { doc ->
            val id = doc["id"] as String
            mapOf("id" to id, "pdfURL" to "${baseUrl}documents/$id.pdf?sig=${sign("document:$id")}", "startDate" to doc["startDate"])
        }

internal class StatementsApi(private val state: BankState) : RestArea {

    override fun handle(call: Call, route: String, path: String): Reply? {
        val parts = path.split('/')
        return when {
            route == "GET statements/statementdates" -> success(state.signedIn(call).statements().map {
                mapOf("statementId" to it.id, "occurenceId" to it.occurrenceId, "startDate" to it.startDate, "statementDate" to it.endDate)
            })
            call.method == "GET" && parts.size == 3 && parts[0] == "statements" -> {
                val s = state.signedIn(call).statement(parts[1])
                when (parts[2]) {
                    "transactions", "transactionswithco2" -> success(s.transactions.map { restTransaction(it) })
                    "overview" -> success(mapOf(
                        "previousStatementBalance" to s.previousBalance,
                        "newTransactionsAndCharges" to s.charges,
                        "paymentsAndCredits" to s.paymentsAndCredits,
                        "statementBalance" to s.balance,
                        "hasPdfStatement" to s.hasPdf,
                    ))
                    else -> null
                }
            }
            route == "GET transactions/unstatementedwithco2" -> success(state.signedIn(call).transactions.map { restTransaction(it.asMap()) })
            route == "POST pdfstatements/getstatement" -> {
                val c = state.signedIn(call)
                val id = call.str("statementId")
                c.maps("archivedStatements").firstOrNull { it["startDate"] == id }
                    ?.let { return success(Base64.getEncoder().encodeToString(DocumentsApi(state).archivedPdf(c, it))) }
                val s = c.statement(id)
                if (!s.hasPdf) throw ApiError(404, "InvalidParametersException", "No PDF for this statement")
                success(Base64.getEncoder().encodeToString(statementPdf(c, s)))
            }
            route == "GET preference/getstatementdeliverypref" ->
                success(state.signedIn(call).json["statementDeliveryPreference"] ?: "paper")
            route == "POST preference/updatestatementdeliverypref" -> {
                val c = state.signedIn(call)
                val pref = call.str("deliveryPreference")
                if (pref != "eStatement" && pref != "paper") throw ApiError(400, "InvalidParametersException", "Unknown preference $pref")
                c.json["statementDeliveryPreference"] = pref
                c.welcomeWidgets()["statementPreferences"] = true
                success(true)
            }
            else -> null
        }
    }

    /** Transaction (REST names); co2Kg only where the stored transaction has one. */
    private fun restTransaction(t: Map<String, Any?>) = mapOf(
        "category" to t["category"], "description" to t["description"], "amount" to t["amount"].asDouble(),
        "effectiveDate" to t["effectiveDate"], "postDate" to t["postDate"], "referenceNbr" to t["referenceNbr"],
        "co2Kg" to t["co2Kg"], "exchangeRate" to t["exchangeRate"], "enriched" to t["enriched"],
    )
}
