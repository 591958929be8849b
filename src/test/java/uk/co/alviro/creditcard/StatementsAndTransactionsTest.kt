package uk.co.alviro.creditcard

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.newday.pulse.R
import stubs.server.BankServer
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailActivity
import uk.co.alviro.creditcard.feature_transactions.dispute.TransactionDisputeActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** Jobs 31-33 and 35-37: statements and their details (the transactions tab's Statements page), transactions, disputes. */
@RunWith(RobolectricTestRunner::class)
class StatementsAndTransactionsTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() {
            server = AppRun.startServer()
            AppRun.straightHome(server)
        }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    private val turnedOn = mutableListOf<String>()

    /** Turns on the server's feature flags [keys] (the splash screen reads them) for this test. */
    private fun flags(vararg keys: String) = keys.forEach { server.state.features[it] = true; turnedOn += it }

    @After
    fun flagsOff() = turnedOn.forEach { server.state.features.remove(it) }

    private fun customer() = server.state.customer("ada.testwood")

    private fun awaitText(text: String) = AppRun.await(what = "\"$text\" on screen") {
        if (compose.onAllNodesWithText(text, substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) true else null
    }

    /** Jobs 31 and 32: the statement list shows the server's statements; one opens with the balance the server worked out. */
    @Test
    fun statementListOpensStatementWithServerBalance() {
        AppRun.openTab(compose, R.id.tab_transactions, R.string.tab_statements)
        val (november, december) = listOf("2026-11-05", "2026-12-05").map { "%tB".format(java.util.Locale.UK, server.state.seedDay(it)) }
        AppRun.await(what = "the statement months") { compose.onAllNodesWithTag(november, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodesWithTag(december, useUnmergedTree = true)[0].performClick()
        awaitText("£%.2f".format(customer().account["lastStatementBalance"] as Double))
        compose.onNodeWithText("view", substring = true, ignoreCase = true, useUnmergedTree = true).performClick()
        val pdf = AppRun.nextStarted()
        assertEquals(PdfActivity::class.java.name, pdf.component?.className)
        assertEquals("S50000001-2026-12", (pdf.getSerializableExtra("ARG_STATEMENT_DATES") as StatementDateInfo).statementId)
    }

    /** Job 35: the transactions tab lists the server's unstatemented transactions. */
    @Test
    fun transactionsTabListsServerTransactions() {
        val home = AppRun.openTab(compose, R.id.tab_transactions)
        awaitText((customer().transactions[1] as Map<*, *>)["description"] as String)
        // The bar's own icon and label overlap under Robolectric's text sizes; the pager must end above the bar.
        AppRun.assertApart(home.window.decorView, R.id.bottom_nav_main)
        assertTrue(AppRun.box(home.findViewById(R.id.pager_main_transactions)).bottom <= AppRun.box(home.findViewById(R.id.bottom_nav_main)).top)
    }

    /** A transaction that the app can't read (no category, amount or date). */
    private fun unreadable() = mutableListOf<Any?>(mutableMapOf<String, Any?>("description" to "UNREADABLE"))

    /** Job 35 with the server's data [changed] (put back after): once the list's error shows, its refresh spinner has stopped. */
    private fun spinnerStopsOnError(vararg changed: Pair<String, Any?>) {
        val kept = changed.map { (key, _) -> key to customer().json[key] }
        try {
            changed.forEach { (key, value) -> customer().json[key] = value }
            AppRun.openTab(compose, R.id.tab_transactions)
            awaitText(AppRun.app.getString(R.string.error_dialog_message))
            val spinning = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate) and hasAnyAncestor(hasTestTag("pullToRefresh"))
            assertTrue(compose.onAllNodes(spinning, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        } finally {
            kept.forEach { (key, value) -> customer().json[key] = value }
        }
    }

    /** The server's unstatemented transactions can't be read. */
    @Test
    fun unreadableTransactionsStopTheSpinner() = spinnerStopsOnError("transactions" to unreadable())

    /** With no unstatemented transactions the list falls back to the latest statement, whose transactions can't be read. */
    @Test
    fun unreadableStatementStopsTheSpinner() = spinnerStopsOnError(
        "transactions" to mutableListOf<Any?>(),
        "statements" to (customer().json["statements"] as List<*>).map { @Suppress("UNCHECKED_CAST") (it as Map<String, Any?>) + ("transactions" to unreadable()) }.toMutableList(),
    )

    /** With enriched transactions on, taps the server's first transaction on the transactions tab; gives it and its details screen. */
    private fun openTransactionDetails(vararg more: String): Pair<Map<*, *>, TransactionDetailActivity> {
        flags("prod_graphql", "prod_transactions_graph", "prod_transactions_ethoca", *more)
        AppRun.openTab(compose, R.id.tab_transactions)
        val t = customer().transactions[0] as Map<*, *>
        awaitText(t["description"] as String)
        compose.onAllNodesWithText(t["description"] as String, substring = true, ignoreCase = true, useUnmergedTree = true)[0].performClick()
        val details = AppRun.nextStarted()
        assertEquals(TransactionDetailActivity::class.java.name, details.component?.className)
        return t to AppRun.launch(TransactionDetailActivity::class.java, details)
    }

    /** Job 36: a tapped transaction opens its details with the merchant the server knows. */
    @Test
    fun tappedTransactionShowsEnrichedMerchant() {
        val (t, _) = openTransactionDetails()
        awaitText(((t["enriched"] as Map<*, *>)["merchant"] as Map<*, *>)["name"] as String)
    }

    /** Job 37: "don't recognise this" in the details' help opens the dispute screen; raising it opens the bank's dispute pages for it. */
    @Test
    fun raisingDisputeOpensDisputeReasonsPage() {
        val (t, details) = openTransactionDetails("prod_transaction_dispute")
        awaitText(details.getString(R.string.get_help_with_this_transaction))
        compose.onNodeWithText(details.getString(R.string.get_help_with_this_transaction), useUnmergedTree = true).performClick()
        awaitText(details.getString(R.string.dispute_dont_recognise))
        compose.onNodeWithText(details.getString(R.string.dispute_dont_recognise), useUnmergedTree = true).performClick()
        val dispute = AppRun.nextStarted()
        assertEquals(TransactionDisputeActivity::class.java.name, dispute.component?.className)
        AppRun.launch(TransactionDisputeActivity::class.java, dispute)
        compose.onNodeWithTag("raiseDisputeButton").performClick()
        val web = AppRun.nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.extras!!.keySet().any { "/dispute/steps/reasons?ref=${t["referenceNbr"]}&" in web.extras!!.get(it).toString() })
    }
}
