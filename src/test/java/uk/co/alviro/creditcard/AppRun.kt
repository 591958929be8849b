package uk.co.alviro.creditcard

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.eventbus.EventBus
import devicekeystore.AndroidKeyStoreProvider
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import stubs.server.BankServer
import com.newday.pulse.R
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivityBase
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeViewModel
import uk.co.alviro.creditcard.ui.login.LoginActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/**
 * Test helper: the stand-in bank server for a test class, and a driver that runs the app's main looper until the
 * screen under test starts the next one (network calls run on background threads and post back to the looper).
 */
object AppRun {
    fun startServer(): BankServer {
        AndroidKeyStoreProvider.install()
        return BankServer.start().publishUrl()
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * How long a test waits for the app (wall-clock time) before it fails: a class's first tests run in a cold JVM, and
     * on a small loaded machine one step there (splash to login, login to passcode) was measured at up to 15 s.
     */
    const val WAIT_MS = 60_000L

    /** Runs the looper until [done] holds, or fails after [timeoutMs]. */
    fun <T : Any> await(timeoutMs: Long = WAIT_MS, what: String = "condition", done: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            done()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(25)
        }
    }

    /**
     * Lets the calls that a test left running finish and drops the screens they open and the events they left on the
     * app's EventBus (an object that lives as long as the JVM, i.e. across the tests of a class), so that the following
     * test starts clean.
     */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(25) }
        BusEvent.values().forEach(EventBus::remove)
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * A rule for test classes that use Compose, ordered outside the compose rule (`@get:Rule(order = -2)`): after each
     * test it runs the main looper dry. Robolectric drops what is left queued on the main looper between tests; when
     * that is a dispatch of Compose's main dispatcher (a state write that came in late), the dispatcher waits for the
     * lost message for the rest of the JVM, state writes are no longer applied, and every later Compose query of the
     * class fails with "Compose did not get idle".
     */
    val drainMainLooper = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() = try { base.evaluate() } finally { repeat(20) { idle(); Thread.sleep(5) } }
        }
    }

    /** The next activity that the app starts. */
    fun nextStarted(timeoutMs: Long = WAIT_MS): Intent =
        await(timeoutMs, "an activity to start") { shadowOf(app).nextStartedActivity }

    /** Creates, starts and resumes an activity of the app from [intent], as the launcher would. */
    fun <A : Activity> launch(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /**
     * Job 13's path: signs in on the app's login screen, which leaves the app authenticated with the server's tokens
     * (the tests of the other jobs start from here). Returns the intent of the screen that it opens next.
     */
    fun signIn(username: String = "ada.testwood", password: String = "Harbour-Lights-7"): Intent {
        submitLogin(username, password)
        return nextStarted()
    }

    /**
     * Jobs 13 and 14 as a user goes: the login screen, then the passcode screen that it opens, the digits that the
     * server asks for typed into its boxes, and "not now" to the biometric offer if the screen makes one. Returns the
     * intent of the screen that the passcode screen opens on success (the navigator's post-login routing).
     */
    fun unlock(
        compose: ComposeTestRule, username: String = "ada.testwood", password: String = "Harbour-Lights-7",
        passcode: String = "482916",
    ): Intent {
        val screen = Robolectric.buildActivity(PasscodeActivity::class.java, signIn(username, password).setClass(app, PasscodeActivity::class.java)).setup()
        enterPasscode(compose, screen.get(), passcode)
        return afterBiometricOffer().also { close(screen) }
    }

    /**
     * Clears what the app asks about right after a sign-in (a card payment awaiting approval, job 38; the account's
     * interstitial), so that the sign-in goes on to the home screen.
     */
    @Suppress("UNCHECKED_CAST")
    fun straightHome(server: BankServer, username: String = "ada.testwood") {
        val customer = server.state.customer(username)
        customer.json["pendingAuthorisations"] = mutableListOf<Any>()
        (customer.json["notifications"] as MutableMap<String, Any?>)["interstitials"] = mutableListOf<Any>()
    }

    /** The home screen that the app opened with [next]; its home tab's notification permission prompt is dismissed. */
    fun home(next: Intent): MainTabsActivity {
        check(next.component?.className == MainTabsActivity::class.java.name) { "the app opened $next" }
        val home = launch(MainTabsActivity::class.java, next)
        idle()
        while (shadowOf(app).peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS") shadowOf(app).nextStartedActivity
        return home
    }

    /**
     * The app from its start as a user goes: the splash screen (which reads the server's feature flags), [unlock]'s
     * sign-in, the home screen that the app opens next and its bottom navigation's tab [menuId]; with [page], the page of
     * that title on the tab's pager.
     */
    fun openTab(
        compose: ComposeTestRule, menuId: Int, page: Int? = null, username: String = "ada.testwood",
        password: String = "Harbour-Lights-7", passcode: String = "482916",
    ): MainTabsActivity {
        launch(SplashActivity::class.java)
        nextStarted()
        val home = home(unlock(compose, username, password, passcode))
        home.findViewById<View>(menuId)!!.performClick()
        idle()
        page?.let { title -> views(home.window.decorView).filterIsInstance<TabLayout.TabView>().first { it.tab?.text == app.getString(title) }.performClick() }
        idle()
        return home
    }

    /**
     * Destroys a screen that finished itself, as the system does (Robolectric keeps it, with the Compose nodes that
     * tests would find, until then).
     */
    fun close(screen: ActivityController<out Activity>) {
        await(what = "the screen to finish") { if (screen.get().isFinishing) true else null }
        screen.pause().stop().destroy()
        idle()
    }

    /** Types the digits of [passcode] that the passcode screen asks for into its boxes and taps continue. */
    fun enterPasscode(compose: ComposeTestRule, screen: PasscodeActivityBase, passcode: String) {
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[PasscodeViewModel::class.java]
        await(what = "the passcode challenge") { if (vm.hasDigits()) true else null }
        compose.onNodeWithTag("bop.authentication.enter_passcode.passcode")
            .performTextInput(vm.passcodeIndexes.joinToString("") { passcode[it].toString() })
        compose.onNodeWithTag("cta").performClick()
    }

    /** A main-frame GET of [url] as a page's WebView hands it to the app's WebViewClient ([gesture]: a user's tap). */
    fun webRequest(url: String, gesture: Boolean = false): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Presses the system's back key on [activity] [times] times, as a user does. */
    fun pressBack(activity: Activity, times: Int = 1) {
        repeat(times) { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        idle()
    }

    /** Answers "not now" to the biometric offer that a sign-in may make; returns the next screen that the app opens. */
    fun afterBiometricOffer(): Intent = await(what = "the biometric offer or the next screen") {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.let(::tap)
        shadowOf(app).nextStartedActivity
    }

    /** Opens the login screen, types [username] and [password] and taps "log in". */
    fun submitLogin(username: String, password: String): LoginActivity {
        val activity = launch(LoginActivity::class.java)
        activity.findViewById<EditText>(R.id.edittext_login_username)!!.setText(username)
        activity.findViewById<EditText>(R.id.edittext_login_password)!!.setText(password)
        idle()
        tap(activity.findViewById(R.id.button_login_log_in)!!)
        return activity
    }

    /** Home as the app opens it after sign-in, its more tab, and a tap on the menu row [label]; returns home. */
    fun moreRow(label: Int): MainTabsActivity {
        val home = launch(MainTabsActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main)!!.selectedItemId = R.id.tab_more
        val list = await(what = "the more menu") { home.findViewById<RecyclerView>(R.id.list_more_menu_items)?.takeIf { it.childCount > 0 } }
        while (shadowOf(app).nextStartedActivity != null) Unit // screens that sign-in opened before home
        (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.textview_more_menu_item)?.text == home.getString(label) }.performClick()
        return home
    }

    /**
     * Taps the middle of [view] as a finger does: the touch goes to its window's root, which hands it to whatever lies
     * there and takes it (so a view of no size, or one under another view that takes touches, is not reached).
     */
    fun tap(view: View) {
        val at = box(view)
        val root = box(view.rootView)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, at.exactCenterX() - root.left, at.exactCenterY() - root.top, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** [root] and every view below it. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Where [view] lies on the screen after layout. */
    fun box(view: View): Rect = IntArray(2).also(view::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /**
     * Fails unless each shown view of [root] that takes taps has a size, and the views that a user reads or taps (every
     * shown view with a size that is no group and no plain background view, none faded or scaled to nothing) lie within
     * its width and below its top (unless they scroll), and apart from one another in what their parents let show of
     * them after layout; [covers] are the ids of views meant to lie over others (a loading overlay, card art under its
     * words), with what is inside them.
     */
    fun assertApart(root: View, vararg covers: Int) {
        idle()
        val outer = box(root)
        val all = views(root)
        fun above(v: View) = generateSequence(v.parent as? View) { it.parent as? View }
        val seenOf = all.filter { v ->
            v.isShown && v.width > 0 && v.height > 0 && v !is ViewGroup && v.javaClass != View::class.java &&
                v.alpha > 0f && v.scaleX > 0f && v.scaleY > 0f &&
                (above(v) + v).none { it.id != View.NO_ID && it.id in covers }
        }.mapNotNull { v -> Rect().takeIf(v::getGlobalVisibleRect)?.let { v to it } }.toMap()
        val shown = seenOf.keys.toList()
        fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName) + box(v).toShortString()
        all.firstOrNull { it.isShown && it !is ViewGroup && it.hasOnClickListeners() && (it.width == 0 || it.height == 0) }
            ?.let { throw AssertionError("${name(it)} takes taps but has no size") }
        shown.filterNot { v -> above(v).takeWhile { it !== root }.any { it is ScrollView || it is HorizontalScrollView || it is NestedScrollView || it is RecyclerView } }
            .forEach { v ->
                val b = box(v)
                if (b.left < outer.left || b.right > outer.right || b.top < outer.top) throw AssertionError("${name(v)} lies outside ${outer.toShortString()}")
            }
        shown.forEachIndexed { i, a ->
            shown.drop(i + 1).firstOrNull { Rect.intersects(seenOf.getValue(a), seenOf.getValue(it)) }?.let { throw AssertionError("${name(a)} lies over ${name(it)}") }
        }
    }

    /** The texts that an activity's views show, one per line with their bounds (the README's start command prints them). */
    fun show(activity: Activity): String {
        idle()
        val lines = mutableListOf("${activity.javaClass.simpleName}:")
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) lines += "  " + v.text + "  " + box(v).toShortString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return lines.joinToString("\n")
    }
}
