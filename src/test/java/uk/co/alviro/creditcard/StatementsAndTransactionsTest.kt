package uk.co.alviro.creditcard

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModel
import uk.co.alviro.creditcard.feature_statements.StatementsFragment
import uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementActivity
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailActivity
import uk.co.alviro.creditcard.feature_transactions.dispute.TransactionDisputeActivity
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.PSD2TransactionOutcomeFragment
import uk.co.alviro.creditcard.ui.login.LoginActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** Jobs 31-38: statements and their details, the paperless preference, transactions, disputes, PSD2 spend authorisation. */
@RunWith(RobolectricTestRunner::class)
class StatementsAndTransactionsTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    /** Local feature toggles (the app's debug toggle store), read before the remote flags. */
    private fun toggles(vararg keys: String) = AppRun.app.getSharedPreferences("${AppRun.app.packageName}.featureToggles", Context.MODE_PRIVATE)
        .edit().apply { keys.forEach { putBoolean(it, true) } }.commit()

    private fun customer() = server.state.customer("ada.testwood")

    private fun awaitText(text: String) = AppRun.await(what = "\"$text\" on screen") {
        if (compose.onAllNodesWithText(text, substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) true else null
    }

    private fun tab(tab: MainTab) = AppRun.launch(MainTabsActivity::class.java, Intent().putExtra("extra_main_tab", tab.name))

    /** Jobs 31 and 32: the statement list shows the server's statements; one opens with the balance the server worked out. */
    @Test
    fun statementListOpensStatementWithServerBalance() {
        AppRun.unlock(compose)
        val host = tab(MainTab.KEY_TAB_SHOP)
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, StatementsFragment()).commitNow()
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
        AppRun.unlock(compose)
        tab(MainTab.KEY_TAB_TRANSACTIONS)
        awaitText((customer().transactions[1] as Map<*, *>)["description"] as String)
    }

    /** Job 36: with enriched transactions on, a tapped transaction opens its details with the merchant the server knows. */
    @Test
    fun tappedTransactionShowsEnrichedMerchant() {
        toggles("prod_graphql", "prod_transactions_graph", "prod_transactions_ethoca")
        AppRun.unlock(compose)
        tab(MainTab.KEY_TAB_TRANSACTIONS)
        val t = customer().transactions[0] as Map<*, *>
        awaitText(t["description"] as String)
        compose.onAllNodesWithText(t["description"] as String, substring = true, ignoreCase = true, useUnmergedTree = true)[0].performClick()
        val details = AppRun.nextStarted()
        assertEquals(TransactionDetailActivity::class.java.name, details.component?.className)
        AppRun.launch(TransactionDetailActivity::class.java, details)
        awaitText(((t["enriched"] as Map<*, *>)["merchant"] as Map<*, *>)["name"] as String)
    }

    /** Job 34: the customer switches from paper to e-statements; the server stores the choice. */
    @Test
    fun paperlessChoiceIsSavedOnServer() {
        AppRun.unlock(compose)
        val screen = AppRun.launch(EStatementActivity::class.java)
        val form = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        AppRun.await(what = "the stored preference") { if ((form.getChildAt(2) as android.widget.CheckBox).isChecked) true else null }
        form.getChildAt(1).performClick()
        form.getChildAt(4).performClick()
        AppRun.await(what = "the saved preference") { if (customer().json["statementDeliveryPreference"] == "eStatement") true else null }
    }

    /** Job 37: raising a dispute opens the bank's dispute pages for that transaction, signed in. */
    @Test
    fun raisingDisputeOpensDisputeReasonsPage() {
        AppRun.signIn()
        val t = customer().transactions[0] as Map<*, *>
        val tx = StatementTransaction(Transaction(TransactionCategory.TRANSACTION, t["description"] as String, t["amount"] as Double,
            t["effectiveDate"] as String, t["postDate"] as String?, t["referenceNbr"] as String?, null, null, null, null))
        AppRun.launch(TransactionDisputeActivity::class.java, Intent().putExtra("arg_transaction_dispute", tx))
        compose.onNodeWithTag("raiseDisputeButton").performClick()
        val web = AppRun.nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.extras!!.keySet().any { "/dispute/steps/reasons?ref=${t["referenceNbr"]}&" in web.extras!!.get(it).toString() })
    }

    /** Job 38: after the passcode the app asks about the pending card payment; approving it is recorded by the server. */
    @Test
    fun approvingPendingAuthorisationIsSentToServer() {
        toggles("dev_key_psd2_auth_spend")
        val ask = AppRun.unlock(compose)
        assertEquals(SpendAuthActivity::class.java.name, ask.component?.className)
        val screen = AppRun.launch(SpendAuthActivity::class.java, ask)
        ViewModelProvider(screen)[SpendAuthViewModel::class.java].onApprove()
        AppRun.await(what = "the outcome step") {
            screen.supportFragmentManager.findFragmentById(android.R.id.content) as? PSD2TransactionOutcomeFragment
        }
        assertEquals("APPROVED", (customer().json["pendingAuthorisations"] as List<*>).map { it as Map<*, *> }[0]["status"])
    }
}
