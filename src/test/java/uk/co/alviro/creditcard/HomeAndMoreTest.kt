package uk.co.alviro.creditcard

import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.newday.pulse.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.ViewState

/**
 * Jobs 20-23 and 56-58: after the passcode the app shows the server's interstitial, the home tab shows the account
 * from the server, the pay breakdown, the more menu with the customer's account, and alert preferences saved on the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndMoreTest {
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private fun customer() = server.state.customer("ada.testwood")

    /** Jobs 13-14: password and passcode, then where the passcode screen goes on success (it shows home first). */
    private fun signInWithPasscode() = AppRun.unlock(compose)

    @Test
    fun afterPasscodeServersInterstitialIsShown() {
        // A card authorisation waiting for the customer would be shown first (job 38).
        customer().maps("pendingAuthorisations").forEach { it["status"] = "DECLINED" }
        val next = signInWithPasscode()
        assertEquals(AccountInterstitialActivity::class.java.name, next.component?.className)
        val screen = AppRun.launch(AccountInterstitialActivity::class.java, next)
        assertTrue(AppRun.show(screen), AppRun.show(screen).contains("We're updating our terms"))
    }

    @Test
    fun homeTabShowsPaymentDueFromServer() {
        signInWithPasscode()
        val home = AppRun.launch(MainTabsActivity::class.java)
        val due = "£%.2f".format(customer().account["nextMinimumPayment"] as Double)
        val date = LocalDate.parse(customer().account["paymentDueDate"] as String).format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK))
        AppRun.await(what = "the payment due") { AppRun.show(home).takeIf { it.contains(due) && it.contains(date) } }
    }

    @Test
    fun onlyDismissibleBannerStaysDismissedOnServer() {
        signInWithPasscode()
        val home = AppRun.launch(MainTabsActivity::class.java)
        val vm = ViewModelProvider(home.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MAIN.name)!!)[AccountSummaryViewModel::class.java]
        val ids = AppRun.await(what = "the banners") { vm.accountSummaryState.value?.bannerList?.map { it.bannerId }?.takeIf { it.size == 2 } }
        ids.forEach(vm::dismissBanner)
        AppRun.await(what = "the dismissals") { vm.accountSummaryState.value?.bannerList?.takeIf { it.isEmpty() } }
        val banners = (customer().json["notifications"] as Map<*, *>)["banners"] as List<*>
        assertEquals(mapOf("B-paperless" to true, "B-payment-due" to false),
            banners.associate { (it as Map<*, *>)["id"] to (it["dismissed"] == true) })
    }

    @Test
    fun payBannerOpensBreakdownOfServersAmounts() {
        signInWithPasscode()
        val home = AppRun.launch(MainTabsActivity::class.java)
        home.findViewById<ViewGroup>(R.id.pay_banner)!!.children.first { it is ImageView }.performClick()
        val dialog = AppRun.await(what = "the pay breakdown") {
            home.supportFragmentManager.fragments.filterIsInstance<PayBreakdownInterstitialFragment>().firstOrNull() }
        val model = ViewModelProvider(dialog)[PayBreakdownInterstitialViewModel::class.java].payBreakdownUIModel
        val balance = "£%.2f".format(customer().account["currentBalance"] as Double)
        AppRun.await(what = "the balance") { model.currentBalance.takeIf { it == balance } }
    }

    @Test
    fun alertSwitchIsSavedOnServer() {
        signInWithPasscode()
        val screen = AppRun.launch(MoreActivity::class.java)
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[NotificationPreferenceViewModel::class.java]
        vm.loadIfLoading()
        val loaded = AppRun.await(what = "the alert preferences") { vm.state.value as? ViewState.Loaded }
        assertTrue(loaded.paymentDueNotificationsEnabled)
        vm.onPaymentDueReminderChange(false)
        AppRun.await(what = "the saved preference") {
            customer().maps("marketingPreferences").firstOrNull { it["type"] == "PAYMENT_DUE_ALERTS" && it["push"] == false } }
    }

    /** Signs in and opens the more tab from the home screen's bottom navigation. */
    private fun openMoreTab(): MainTabsActivity {
        signInWithPasscode()
        val home = AppRun.launch(MainTabsActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main)!!.selectedItemId = R.id.tab_more
        return home
    }

    @Test
    fun moreTabShowsCustomersAccount() {
        val home = openMoreTab()
        val name = listOf("title", "firstName", "middleName", "lastName").joinToString(" ") { customer().json[it] as String }
        AppRun.await(what = "the account header") { AppRun.show(home).takeIf { it.contains(name) } }
    }

    @Test
    fun faqsRowOpensHelpPage() {
        Settings.Secure.putString(AppRun.app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        val home = openMoreTab()
        AppRun.idle()
        val more = home.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_MORE.name)!!
        val list = home.findViewById<RecyclerView>(R.id.list_more_menu_items)!!
        list.children.first { it.findViewById<TextView>(R.id.textview_more_menu_item)?.text == home.getString(R.string.trans_help_and_support) }
            .performClick()
        AppRun.idle()
        val page = more.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertTrue(page.requireArguments().getString("URL")!!.contains("/help/faqs"))
    }
}
