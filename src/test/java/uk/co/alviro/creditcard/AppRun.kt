package uk.co.alviro.creditcard

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.eventbus.EventBus
import devicekeystore.AndroidKeyStoreProvider
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import stubs.server.BankServer
import com.newday.pulse.R
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeViewModel
import uk.co.alviro.creditcard.ui.login.LoginActivity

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

    /** Runs the looper until [done] holds, or fails after [timeoutMs]. */
    fun <T : Any> await(timeoutMs: Long = 15_000, what: String = "condition", done: () -> T?): T {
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

    /** The next activity that the app starts. */
    fun nextStarted(timeoutMs: Long = 15_000): Intent =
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
     * Jobs 13 and 14: signInWithPasscode(), [first] on its login screen, then where the passcode screen goes on success
     * (the navigator's post-login routing). Returns the intent of that screen.
     */
    fun unlock(
        username: String = "ada.testwood", password: String = "Harbour-Lights-7", passcode: String = "482916",
        first: (LoginActivity) -> Unit = {},
    ): Intent {
        val login = signInWithPasscode(username, password, passcode).also(first)
        runBlocking { login.navigator.resolveStartDestination(login) }
        return nextStarted()
    }

    /**
     * The login screen, then the passcode that the server asks for, answered through the passcode screen's view model.
     * Returns the login screen (it holds the app's view-model factory and navigator).
     */
    fun signInWithPasscode(username: String = "ada.testwood", password: String = "Harbour-Lights-7", passcode: String = "482916"): LoginActivity {
        val login = submitLogin(username, password).also { nextStarted() }
        val vm = ViewModelProvider(login, login.viewModelFactory)[PasscodeViewModel::class.java]
        vm.loadPasscodeDigits()
        await(what = "the passcode digits") { if (vm.hasDigits()) true else null }
        vm.passcodeIndexes.forEach { vm.setPasscodeDigit(it + 1, passcode[it].toString()) }
        vm.signInWithPasscode(vm.passcodeValue)
        await(what = "the full session") { vm.getSignInState().value?.takeIf { it !is PasscodeViewModel.SignInState.Loading } }
        return login
    }

    /** Opens the login screen, types [username] and [password] and taps "log in". */
    fun submitLogin(username: String, password: String): LoginActivity {
        val activity = launch(LoginActivity::class.java)
        activity.findViewById<EditText>(R.id.edittext_login_username)!!.setText(username)
        activity.findViewById<EditText>(R.id.edittext_login_password)!!.setText(password)
        idle()
        activity.findViewById<View>(R.id.button_login_log_in)!!.performClick()
        return activity
    }

    /** [root] and every view below it. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts that an activity's views show, one per line (the README's start command prints them). */
    fun show(activity: Activity): String {
        idle()
        val lines = mutableListOf("${activity.javaClass.simpleName}:")
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) lines += "  " + v.text
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return lines.joinToString("\n")
    }
}
