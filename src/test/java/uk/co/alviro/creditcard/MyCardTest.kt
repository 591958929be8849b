package uk.co.alviro.creditcard

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.assertIsSelected
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import com.newday.pulse.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BankServer
import uk.co.alviro.creditcard.bip.BipDeeplinkTarget
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.mycard.MyCardFragment
import uk.co.alviro.creditcard.mycard.MyCardViewModel
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** Jobs 39-47: the my-card tab (cards, details after passcode, freeze), name on card, card activation, web sections. */
@RunWith(RobolectricTestRunner::class)
class MyCardTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() {
            server = AppRun.startServer()
            FLAGS.forEach { server.state.features[it] = true }
            AppRun.straightHome(server)
        }

        @AfterClass @JvmStatic fun stopServer() = server.close()

        private val FLAGS = listOf("prod_my_card_from_bff", "prod_card_details_in_app", "prod_card_name_options")
    }


    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    private fun text(id: Int, vararg args: Any): String = if (args.isEmpty()) AppRun.app.getString(id) else AppRun.app.getString(id, *args)


    private fun awaitText(text: String) =
        AppRun.await(what = "\"$text\" on screen") { compose.waitForIdle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

    private fun card(username: String, lastFour: String) =
        server.state.customer(username).cards.first { (it["cardNumber"] as String).endsWith(lastFour) }

    /** Pauses (STARTED) or resumes the card tab of [tabs], as the system does while a screen that the tab opened shows. */
    private fun tabUpTo(tabs: MainTabsActivity, state: Lifecycle.State) = tabs.supportFragmentManager
        .run { beginTransaction().setMaxLifecycle(findFragmentByTag(MainTab.KEY_TAB_CARD.name)!!, state).commitNow() }

    /** The app as it starts: the splash screen reads the server's flags, the customer signs in, the card tab opens. */
    private fun openCardTab(): MainTabsActivity {
        val tabs = AppRun.openTab(compose, R.id.tab_card)
        awaitText(text(R.string.pager_last_four, card("ada.testwood", "").let { (it["cardNumber"] as String).takeLast(4) }))
        return tabs
    }

    /**
     * Job 39: the card from the server is shown; its details open only after the passcode (their CVV button shows a word,
     * no raw placeholder), and the CVV comes from the server.
     */
    @Test
    fun cardDetailsShowTheServersCvvAfterPasscode() {
        val tabs = openCardTab()
        compose.onNodeWithText(text(R.string.view_card_details)).performClick()
        val passcode = AppRun.nextStarted()
        assertEquals(PasscodeActivity::class.java.name, passcode.component?.className)
        val screen = Robolectric.buildActivity(PasscodeActivity::class.java, passcode).setup()
        AppRun.enterPasscode(compose, screen.get(), "482916")
        AppRun.close(screen)
        shadowOf(tabs).receiveResult(passcode, shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
        val reveal = compose.onNodeWithText(text(R.string.text_button_label)).performScrollTo()
        compose.onAllNodesWithText("%1\$s", substring = true).assertCountEquals(0)
        reveal.performClick()
        awaitText("123")
    }

    /** Job 40: the freeze switch freezes the card on the server and reads "frozen"; switched back, it unfreezes it. */
    @Test
    fun freezeSwitchFreezesAndUnfreezesTheCardOnTheServer() {
        openCardTab()
        listOf(true to R.string.switch_frozen, false to R.string.switch_not_frozen).forEach { (frozen, label) ->
            compose.onNodeWithTag("Freeze_Card_Switch").performClick()
            AppRun.await(what = "the card frozen=$frozen on the server") { card("ada.testwood", "4821")["isFrozen"].takeIf { it == frozen } }
            awaitText(text(label))
        }
    }

    /**
     * Job 44: the name options open from the card tab, and the chosen name is stored on the server's card; back on the
     * tab (paused while the name screen showed, as the system does), the name screen opened again marks that name.
     */
    @Test
    fun chosenNameOnCardIsStoredOnTheServer() {
        val tabs = openCardTab()
        val tab = tabs.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_CARD.name) as MyCardFragment
        fun nameScreen(): ActivityController<ObleZaActivity> {
            compose.onNodeWithText(text(R.string.card_name_options)).performScrollTo().performClick()
            val intent = AppRun.nextStarted()
            assertEquals(ObleZaActivity::class.java.name, intent.component?.className)
            tabUpTo(tabs, Lifecycle.State.STARTED)
            return Robolectric.buildActivity(ObleZaActivity::class.java, intent).setup()
        }
        val screen = nameScreen()
        compose.onNodeWithTag("radio button with LONG_LONG").performScrollTo().performClick()
        compose.onNodeWithTag("confirmButton").performClick()
        compose.onNodeWithText(text(R.string.CONFIRM_BUTTON_TEXT), ignoreCase = true).performClick()
        AppRun.await(what = "the new name on the server") { card("ada.testwood", "4821")["nameOption"].takeIf { it == "LONG_LONG" } }
        awaitText(text(R.string.result_success_title)) // the server's answer reached the app: the back of its status screen closes it
        compose.onNodeWithTag("Back button").performClick()
        AppRun.close(screen)
        tabUpTo(tabs, Lifecycle.State.RESUMED)
        AppRun.await(what = "the card tab loaded") { ViewModelProvider(tab, tab.viewModelFactory)[MyCardViewModel::class.java].uiStateLiveData.value?.takeIf { !it.isLoadingData } }
        nameScreen()
        compose.onNodeWithTag("radio button with LONG_LONG").assertIsSelected()
    }

    /**
     * Job 41 from the card tab (it offers activation under a developer toggle, set in the app's toggle store): a pending
     * card is activated with the number printed on it; the number of a card not awaiting activation is refused. Back on
     * the tab (paused while the activation showed, as the system does), the card shows as active, with no activation row.
     */
    @Test
    fun pendingCardIsActivatedWithItsNumberOnly() {
        @Suppress("UNCHECKED_CAST") // a customer who has been through the welcome portal: the sign-in goes home
        (server.state.customer("ben.sample").json["welcome"] as MutableMap<String, Any?>)["completed"] = true
        AppRun.launch(SplashActivity::class.java)
        AppRun.nextStarted()
        val next = AppRun.unlock(compose, "ben.sample", "Quiet-River-42", "735102")
        AppRun.app.getSharedPreferences(AppRun.app.packageName + ".featureToggles", Context.MODE_PRIVATE).edit()
            .putBoolean("dev_native_card_activation", true).commit() // the sign-in clears the store
        val tabs = AppRun.home(next)
        tabs.findViewById<View>(R.id.tab_card)!!.performClick()
        awaitText(text(R.string.pager_last_four, "7310"))
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageRight)).performSemanticsAction(SemanticsActions.PageRight) // the pending card
        val activate = text(R.string.activate_card)
        awaitText(activate)
        compose.onNodeWithText(activate).performScrollTo().performClick()
        val activation = AppRun.nextStarted()
        assertEquals(CardActivationActivity::class.java.name, activation.component?.className)
        tabUpTo(tabs, Lifecycle.State.STARTED)
        val controller = Robolectric.buildActivity(CardActivationActivity::class.java, activation).setup()
        val screen = controller.get()
        AppRun.assertApart(screen.window.decorView)
        val number = screen.findViewById<EditText>(R.id.ed_card_activation_enter_card_number)!!
        fun submit(pan: String) {
            number.setText(pan)
            number.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        submit("4000001000007310")
        val refusal = AppRun.await(what = "the refusal dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(true, card("ben.sample", "9902")["isPendingActivation"])
        refusal.dismiss()
        submit("4000-0010-0000-9902")
        AppRun.await(what = "the card activated on the server") { card("ben.sample", "9902")["isPendingActivation"].takeIf { it == false } }
        val done = listOf(R.string.card_activation_success_title, R.string.card_activation_success_subtitle, R.string.card_activation_success_done).map(::text)
        AppRun.await(what = "the success screen") { AppRun.show(screen).takeIf { shown -> done.all { it in shown } } }
        AppRun.assertApart(screen.window.decorView)
        AppRun.tap(screen.findViewById(R.id.btn_ca_success_done)!!)
        AppRun.close(controller)
        tabUpTo(tabs, Lifecycle.State.RESUMED)
        awaitText(text(R.string.pager_last_four, "9902"))
        compose.onAllNodesWithText(activate).assertCountEquals(0)
        AppRun.assertApart(tabs.supportFragmentManager.findFragmentByTag(MainTab.KEY_TAB_CARD.name)!!.requireView())
    }

    /** Jobs 45 and 47: lost or stolen cards and credit limit increases open the signed-in web pages of the card menu. */
    @Test
    fun lostStolenAndCreditLimitOpenTheirWebPages() {
        openCardTab()
        compose.onNodeWithText(text(R.string.lost_stolen)).performScrollTo().performClick()
        val lost = AppRun.nextStarted()
        compose.onNodeWithText(text(R.string.credit_limit_increase)).performScrollTo().performClick()
        val limit = AppRun.nextStarted()
        listOf(lost to "lost-and-stolen", limit to "credit-limit-increases").forEach { (intent, page) ->
            assertEquals(WebViewActivity::class.java.name, intent.component?.className)
            assertTrue(intent.extras.toString(), intent.extras.toString().contains(page))
        }
    }

    /**
     * Job 46: the Orion spending cap screens, opened as the deep-link screen opens them (this brand routes there only in
     * Orion mode): a typed cap above what the credit limit allows is set at the app's maximum, the limit less £50. The
     * cap screen's views lie apart.
     */
    @Test
    fun spendingCapIsSetWithinTheCreditLimit() {
        val home = AppRun.openTab(compose, R.id.tab_main)
        OrionServicingActivity.start(home, BipDeeplinkTarget.SPENDING_CAP, null)
        val screen = AppRun.launch(OrionServicingActivity::class.java, AppRun.nextStarted())
        fun shown(id: Int) = AppRun.await(what = "view $id") { AppRun.views(screen.window.decorView).firstOrNull { it.id == id && it.isShown } }
        AppRun.await(what = "the loaded cap summary") {
            AppRun.views(screen.window.decorView).takeIf { v -> v.none { it.id == R.id.loading_spinner_view && it.isShown } }
                ?.firstOrNull { it.id == R.id.set_amend_cap_button && it.isShown }
        }.performClick()
        val amount = shown(R.id.spending_cap_seek_value) as EditText
        AppRun.assertApart(screen.findViewById<View>(R.id.set_cap_button).parent as View, R.id.loading_spinner_view)
        amount.requestFocus()
        amount.setText("5000")
        amount.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        shown(R.id.set_cap_button).performClick()
        val cap = AppRun.await(what = "the cap on the server") { server.state.customer("ada.testwood").account["spendCap"] as Map<*, *>? }
        val limit = (server.state.customer("ada.testwood").account["creditLimit"] as Number).toInt()
        assertEquals(limit - 50, (cap["capAmount"] as Number).toInt())
    }
}
