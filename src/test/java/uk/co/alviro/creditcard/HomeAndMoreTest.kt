package uk.co.alviro.creditcard

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.newday.pulse.R
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownFragment
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragment
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment
import uk.co.alviro.creditcard.core.ui.webview.WebViewBottomSheet
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.orion.preferences.notification.Notifications
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem

/**
 * Jobs 20-23 and 56-58: after the passcode the app shows the server's interstitial; home shows the account from the
 * server and its breakdowns; the more menu shows the customer; alert preferences are saved on the server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndMoreTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    /** Ada as the server holds her before the test; what the test changes (dismissals, preferences) is undone after it. */
    private val saved = copy(server.state.customer("ada.testwood").json)

    @After fun restoreServer() {
        @Suppress("UNCHECKED_CAST") customer().json.putAll(copy(saved) as Map<String, Any?>)
        AppRun.settle()
    }

    private fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, x) -> k as String to copy(x) }
        is List<*> -> v.mapTo(ArrayList()) { copy(it) }
        else -> v
    }

    private fun customer() = server.state.customer("ada.testwood")

    private fun pounds(value: Any?) = "£%,.2f".format(value as Double)

    @Suppress("UNCHECKED_CAST")
    private fun interstitials() = (customer().json["notifications"] as Map<*, *>)["interstitials"] as List<MutableMap<String, Any?>>

    /**
     * Jobs 13-14, then the screen that the app opens next: home, once nothing waits for ada first (the server's card
     * authorisation, job 38, and its notice, job 23, are answered).
     */
    private fun home(): MainTabsActivity {
        nothingWaits()
        val next = signIn()
        assertEquals(MainTabsActivity::class.java.name, next.component?.className)
        return AppRun.home(next)
    }

    private fun nothingWaits() {
        customer().maps("pendingAuthorisations").forEach { it["status"] = "DECLINED" }
        interstitials().forEach { it["dismissed"] = true }
    }

    /** The app from its start (the splash screen reads the server's flags), then [AppRun.unlock]'s sign-in. */
    private fun signIn(): Intent {
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        return AppRun.unlock(compose)
    }

    /** The texts that a dialog of [type] shows once it holds [expected], which is returned. */
    private fun <T : DialogFragment> MainTabsActivity.dialogShows(type: Class<T>, vararg expected: String): List<String> =
        AppRun.await(what = "${type.simpleName} showing $expected") {
            supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.view
                ?.let { AppRun.views(it).mapNotNull { v -> (v as? TextView)?.takeIf { it.isShown }?.text?.toString() } }
                ?.takeIf { texts -> expected.all { it in texts } }
        }

    /** The dialog of [type] keeps its views apart on the screen and closes by a tap on its close icon [close]. */
    private fun <T : DialogFragment> MainTabsActivity.closesByIcon(type: Class<T>, close: Int) {
        val dialog = supportFragmentManager.fragments.filterIsInstance(type).single().requireView()
        AppRun.assertApart(dialog)
        AppRun.tap(dialog.findViewById(close)!!)
        assertTrue(supportFragmentManager.fragments.none(type::isInstance))
    }

    @Test
    fun afterPasscodeServersInterstitialIsShown() {
        // A card authorisation waiting for the customer would be shown first (job 38).
        customer().maps("pendingAuthorisations").forEach { it["status"] = "DECLINED" }
        val next = signIn()
        assertEquals(AccountInterstitialActivity::class.java.name, next.component?.className)
        val screen = AppRun.launch(AccountInterstitialActivity::class.java, next)
        assertTrue(AppRun.show(screen), AppRun.show(screen).contains("We're updating our terms"))
        AppRun.assertApart(screen.window.decorView)
    }

    /**
     * Job 20: home shows the server's balance, available credit, credit limit and the payment due, and a row of the latest
     * transactions whole once scrolled to (job 35); a pull reloads them, and the spinner stops once they are back.
     */
    @Test
    fun homeShowsTheServersBalanceAndPaymentDue() {
        val home = home()
        val a = customer().account
        val limit = a["creditLimit"] as Double
        val balance = a["currentBalance"] as Double
        val date = LocalDate.parse(a["paymentDueDate"] as String).format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK))
        val shown = listOf(pounds(balance), pounds(limit - balance), home.getString(R.string.credit_limit_text, pounds(limit)),
            pounds(a["nextMinimumPayment"]), date)
        AppRun.await(what = "the account and the payment due") { AppRun.show(home).takeIf { text -> shown.all { it in text } } }
        val content = home.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MAIN.name)!!.requireView()
        AppRun.assertApart(content)
        a["currentBalance"] = balance - 10.0 // a payment that came in since
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.pull_refresh)!!
        drag(refresh, 400f)
        // On a device the spinner's move into place ends in a draw pass, which tells the spinner and so starts the
        // refresh; Robolectric draws nothing and ends view animations untold, so the end is told here.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(refresh.children.first { it is ImageView })
        AppRun.await(what = "the reloaded balance, the spinner stopped") { (pounds(balance - 10.0) in AppRun.show(home) && !refresh.isRefreshing).takeIf { it } }
        drag(refresh, -200f)
        AppRun.await(what = "a transaction row whole on home") {
            home.findViewById<RecyclerView>(R.id.transactions_list)!!.children.firstOrNull { row ->
                row is TransactionItem && Rect().let { row.getGlobalVisibleRect(it) && it == AppRun.box(row) && AppRun.box(content).contains(it) }
            }
        }
    }

    /** Job 20: a direct debit set up since home opened (ben's stands in for ada's) shows in the pay banner after a pull. */
    @Test
    fun pullShowsADirectDebitSetUpSinceHomeOpened() {
        val home = home()
        val date = LocalDate.parse(customer().account["paymentDueDate"] as String).format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK))
        AppRun.await(what = "the payment due") { AppRun.show(home).takeIf { it.contains(date) } }
        customer().json["directDebit"] = copy(server.state.customer("ben.sample").json["directDebit"])
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.pull_refresh)!!
        drag(refresh, 400f)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(refresh.children.first { it is ImageView })
        val text = home.getString(R.string.direct_debit_date_format, date)
        AppRun.await(what = "the direct debit in the pay banner") { AppRun.show(home).takeIf { it.contains(text) } }
    }

    /** Job 35: a row of the latest transactions on home shows its category's icon. */
    @Test
    fun transactionRowShowsItsIcon() {
        val home = home()
        val row = AppRun.await(what = "a transaction row") {
            home.findViewById<RecyclerView>(R.id.transactions_list)?.children?.firstOrNull { it is TransactionItem }
        }
        assertTrue(row.findViewById<ImageView>(R.id.trans_item_icon)!!.isShown)
    }

    /** Drags a finger over [view] from its middle, [by] pixels down (up when negative), as a user pulls or scrolls. */
    private fun drag(view: View, by: Float) {
        val at = AppRun.box(view)
        val root = AppRun.box(view.rootView)
        val time = SystemClock.uptimeMillis()
        (listOf(MotionEvent.ACTION_DOWN) + List(10) { MotionEvent.ACTION_MOVE } + MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            val y = at.exactCenterY() - root.top + minOf(i, 10) * by / 10
            val event = MotionEvent.obtain(time, time + i * 16, action, at.exactCenterX() - root.left, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Job 20: home offers to close only a dismissible banner, and closing it tells the server. */
    @Test
    fun onlyDismissibleBannerOffersCloseAndIsDismissedOnServer() {
        home()
        fun close(id: String) = hasContentDescription(AppRun.app.getString(R.string.icon_close)) and
            hasAnyAncestor(hasTestTag("BannerNotificationTag $id"))
        compose.waitUntil(AppRun.WAIT_MS) { compose.onAllNodes(hasTestTag("BannerNotificationTag B-payment-due")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(close("B-payment-due")).fetchSemanticsNodes().isEmpty())
        compose.onNode(close("B-paperless")).performClick()
        val banners = (customer().json["notifications"] as Map<*, *>)["banners"] as List<*>
        AppRun.await(what = "the dismissal") { banners.map { it as Map<*, *> }.single { it["id"] == "B-paperless" }["dismissed"] }
    }

    /**
     * Job 21: the pay banner's breakdown (its icon, shown to a customer with a direct debit: ben's stands in for ada's)
     * and the balance's breakdown show the server's amounts; each closes by its icon. The pay breakdown's primary action
     * (no native instalment plans) opens the payment plans page in a sheet, which closes by its close button.
     */
    @Test
    fun breakdownsShowTheServersAmounts() {
        customer().json["directDebit"] = copy(server.state.customer("ben.sample").json["directDebit"])
        val home = home()
        val a = customer().account
        val date = LocalDate.parse(a["paymentDueDate"] as String).format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK))
        AppRun.await(what = "the account") { AppRun.show(home).takeIf { it.contains(pounds(a["currentBalance"])) } }
        val icon = home.findViewById<ViewGroup>(R.id.pay_banner)!!.children.first { it is ImageView }
        AppRun.tap(icon)
        home.dialogShows(PayBreakdownInterstitialFragment::class.java, pounds(a["nextMinimumPayment"]), date,
            pounds(a["lastStatementBalance"]), pounds(a["currentBalance"]))
        home.closesByIcon(PayBreakdownInterstitialFragment::class.java, R.id.pay_breakdown_close)
        AppRun.tap(icon)
        AppRun.tap(AppRun.await(what = "the pay breakdown") { home.supportFragmentManager.fragments.filterIsInstance<PayBreakdownInterstitialFragment>().firstOrNull()?.view }
            .findViewById(R.id.pay_breakdown_primary_action)!!)
        val sheet = AppRun.await(what = "the payment plans sheet") { home.supportFragmentManager.fragments.filterIsInstance<WebViewBottomSheet>().firstOrNull() }
        val page = AppRun.await(what = "the payment plans page") { sheet.childFragmentManager.fragments.filterIsInstance<WebDialogFragment>().firstOrNull()?.view }
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl!!.endsWith("#payment-plans"))
        AppRun.assertApart(sheet.requireView())
        AppRun.tap(sheet.requireView().findViewById(R.id.close_button)!!)
        assertTrue(home.supportFragmentManager.fragments.none { it is WebViewBottomSheet })
        AppRun.tap(home.findViewById(R.id.balance_breakdown)!!)
        home.dialogShows(BalanceBreakdownFragment::class.java, pounds(a["currentBalance"]))
        home.closesByIcon(BalanceBreakdownFragment::class.java, R.id.balance_breakdown_close)
    }

    /** Job 21: the cashback link opens home with the cashback that the server counts from ada's reward points. */
    @Test
    fun cashbackLinkShowsTheServersCashback() {
        home().finish()
        AppRun.launch(NewDayDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://pulse/account-summary#cashback")))
        val home = AppRun.launch(MainTabsActivity::class.java, AppRun.nextStarted())
        val total = (customer().account["totalCashBackPoints"] as Number).toInt()
        val cycle = (customer().account["cycleToDatePoints"] as Number).toInt()
        home.dialogShows(CashbackFragment::class.java, pounds(cycle / 100.0), pounds((total - cycle) / 100.0), pounds(total / 100.0))
        home.closesByIcon(CashbackFragment::class.java, R.id.cashback_close)
    }

    /**
     * Job 58. No screen of this brand opens the alert preferences: only the servicing home's "my account" screen
     * does, and this brand's navigator opens MainTabsActivity where the other brand opens the servicing home. So the
     * servicing home is opened as that navigator opens it, with the "my account" flag.
     */
    @Test
    fun noRouteInThisBrandAlertSwitchOnServicingMyAccountIsSavedOnServer() {
        signIn()
        val screen = AppRun.launch(OrionServicingActivity::class.java, Intent().putExtra("MY_ACCOUNT", true))
        AppRun.await(what = "my account") { screen.findViewById<View>(R.id.menu_button_alerts_and_notifications) }.performClick()
        val title = screen.getString(Notifications.PAYMENT_DUE_REMINDERS.title)
        val row = AppRun.await(what = "the payment due switch") {
            screen.findViewById<RecyclerView>(R.id.list)?.children?.firstOrNull { it.findViewById<TextView>(R.id.preference_title)?.text?.toString() == title }
        }
        AppRun.assertApart(screen.findViewById<View>(R.id.list)!!.parent as View, R.id.loading_spinner_view)
        val switch = row.findViewById<SwitchMaterial>(R.id.preference_switch)
        assertTrue(switch.isChecked)
        switch.performClick()
        AppRun.await(what = "the saved preference") {
            customer().maps("marketingPreferences").firstOrNull { it["type"] == "PAYMENT_DUE_ALERTS" && it["push"] == false } }
    }

    /** Job 58: alert preferences that fail to load show the error, whose "try again" asks the server for them again. */
    @Test
    fun alertPreferencesThatFailToLoadLoadOnTryAgain() {
        signIn()
        val prefs = customer().json["marketingPreferences"]
        customer().json["marketingPreferences"] = mutableListOf<Any?>(mutableMapOf<String, Any?>("type" to "NO_SUCH_ALERT"))
        val screen = AppRun.launch(OrionServicingActivity::class.java, Intent().putExtra("MY_ACCOUNT", true))
        AppRun.await(what = "my account") { screen.findViewById<View>(R.id.menu_button_alerts_and_notifications) }.performClick()
        val tryAgain = AppRun.await(what = "the error's try again") {
            screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { dialog ->
                dialog.view?.let(AppRun::views)?.firstOrNull { (it as? TextView)?.text == screen.getString(R.string.generic_error_try_again) } }
        }
        customer().json["marketingPreferences"] = prefs
        tryAgain.performClick()
        AppRun.await(what = "the preferences") { screen.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount > 0 } }
    }

    /** Signs in, opens home and taps the more tab of its bottom navigation. */
    private fun openMoreTab(): MainTabsActivity {
        nothingWaits()
        return AppRun.openTab(compose, R.id.tab_more)
    }

    /** Job 56: the more tab shows the customer's name and account number from the server; its views lie apart and show their words. */
    @Test
    fun moreTabShowsCustomersAccount() {
        val home = openMoreTab()
        val name = listOf("title", "firstName", "middleName", "lastName").joinToString(" ") { customer().json[it] as String }
        AppRun.await(what = "the account header") { AppRun.show(home).takeIf { it.contains(name) } }
        assertTrue(AppRun.show(home), AppRun.show(home).contains(customer().account["accountNumber"] as String))
        assertTrue(AppRun.show(home), AppRun.show(home).contains(home.getString(R.string.label_switch_user)))
        AppRun.assertApart(home.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MORE.name)!!.requireView())
    }

    /** Job 56: the more menu lists each row once, also when the screen is made anew (as a turn of the phone does). */
    @Test
    fun moreMenuListsEachRowOnceWhenTheScreenIsMadeAnew() {
        nothingWaits()
        val screen = Robolectric.buildActivity(MainTabsActivity::class.java, signIn()).setup()
        screen.get().findViewById<View>(R.id.tab_more)!!.performClick()
        fun rows() = AppRun.await(what = "the more menu") {
            screen.get().findViewById<RecyclerView>(R.id.list_more_menu_items)?.adapter?.itemCount?.takeIf { it > 0 }
        }
        val rows = rows()
        screen.recreate()
        assertEquals(rows, rows())
    }

    /**
     * Job 57: the help row opens the FAQs page in the more tab, over the menu; when the page fails (the WebView reports
     * the server's error), its retry loads it again and the menu under it takes no taps; back (the system's key) shows
     * the more menu again.
     */
    @Test
    fun faqsRowOpensHelpPage() {
        Settings.Secure.putString(AppRun.app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        val home = openMoreTab()
        AppRun.idle()
        val more = home.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MORE.name)!!
        val list = home.findViewById<RecyclerView>(R.id.list_more_menu_items)!!
        val help = list.children.first { it.findViewById<TextView>(R.id.textview_more_menu_item)?.text == home.getString(R.string.trans_help_and_support) }
        AppRun.tap(help)
        val page = more.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertTrue(page.requireArguments().getString("URL")!!.contains("/help/faqs"))
        AppRun.assertApart(page.requireView())
        AppRun.tap(page.requireView().findViewById(R.id.swipe_layout_webview)!!) // a touch on the page crashes nothing
        val web = page.requireView().findViewById<WebView>(R.id.webview_content)!!
        shadowOf(web).webViewClient.onReceivedHttpError(web, AppRun.webRequest(page.requireArguments().getString("URL")!!), WebResourceResponse("text/html", "UTF-8", 503, "Service Unavailable", emptyMap(), null))
        AppRun.assertApart(page.requireView())
        // The page covers the menu: it draws the screen's background over it and takes the touches that its views leave.
        assertTrue(page.requireView().let { (it.background as? ColorDrawable)?.alpha == 255 && it.isClickable })
        AppRun.tap(help)
        assertEquals(listOf(page), more.childFragmentManager.fragments)
        AppRun.tap(page.requireView().findViewById(R.id.retry_button)!!)
        AppRun.await(what = "the page again") { web.takeIf { it.isShown } }
        assertFalse(page.requireView().findViewById<View>(R.id.retry_button)!!.isShown)
        AppRun.pressBack(home)
        assertTrue(!home.isFinishing && more.childFragmentManager.fragments.isEmpty())
        AppRun.assertApart(more.requireView())
    }
}
