/*
 * An abstract activity base that injects its dependencies, sets up the window, and reacts to
 * app-wide auth, server and chat events. In onCreate it registers two result launchers, and it
 * observes chat status only when the user is already authenticated. EventBus observers exist only
 * between onResume and onPause. Auth-state events go through handleAuthState, which hands the
 * navigator a callback that launches the passcode or SCA screen through the matching launcher. At
 * most one alert dialog is tracked at a time, and each new one replaces the last.
 */
package uk.co.alviro.creditcard.core.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import chat.session.ChatSession
import chat.session.ChatSession.ChatResult
import dagger.android.AndroidInjection
import permissions.UserPermissions
import callbacks.IntentCallback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger
import app.adapters2.AppConfig
import app.eventbus.ConsumableEvent
import app.eventbus.EventBus
import app.webview.WebViewEventListener
import presentation.AppSession
import presentation.ColorRes
import presentation.LayoutRes
import presentation.Strings
import uk.co.alviro.creditcard.core.ChatStateException
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.utils.showDialog
import uk.co.alviro.creditcard.core.utils.showDialogWithText
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.recordException
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination

abstract class BaseHiltActivity : AppCompatActivity() {
    /**
     * These codes travel as the EXTRA_REQUEST_CODE extra on launched intents, and the passcode one
     * is also passed to the superclass result handler.
     */
    companion object {
        private const val PASSCODE_REQUEST_CODE = 1001
        private const val SCA_REQUEST_CODE = 1002
    }

    @Inject
    lateinit var appState: AppSession

    @Inject
    lateinit var userPermissions: UserPermissions

    @Inject
    lateinit var chatProvider: ChatSession

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var configProvider: DialogPresenter

    @Inject
    lateinit var buildConfigInfoProvider: AppConfig

    @Inject
    lateinit var logger: WebViewEventListener

    @Inject
    lateinit var walletRepository: SessionRepository

    @Inject
    lateinit var googlePayManager: GooglePayHandler

    private lateinit var passcodeLauncher: ActivityResultLauncher<Intent>
    private lateinit var scaRequiredLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the alert currently on screen so that the next alert, or onPause, can dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Created lazily by showChatLoading, so any read must first check isInitialized.
     */
    private lateinit var chatLoadingDialog: AlertDialog

    /**
     * Read once in onCreate, so a subclass must change it before super.onCreate runs for the
     * change to take effect.
     */
    protected var statusBarTinted = true

    open fun shouldInjectDagger() = true

    /**
     * If an override returns true, setToolbarTitle returns before it posts the title or changes
     * home button visibility.
     */
    open fun shouldSetToolbarTitle(@StringRes titleResId: Int?) = false

    open fun onHomeButtonVisibilityChanged(visible: Boolean) = Unit

    open fun onChatFailed() = Unit

    /**
     * Subclasses can override this to do work before the chat opens. The default runs showChat on
     * the Default dispatcher in a new scope rather than the lifecycle scope, so the activity's
     * destruction does not cancel it.
     */
    protected open fun performActionBeforeChatBegins(state: ChatResult.Success) {
        CoroutineScope(Dispatchers.Default).launch {
            state.showChat()
        }
    }

    private fun finishCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    open fun showActionBar() {
        supportActionBar?.run {
            if (!isShowing) {
                show()
            }
        }
    }

    open fun hideActionBar() {
        supportActionBar?.run {
            if (isShowing) {
                hide()
            }
        }
    }

    fun setToolbarTitle(@StringRes titleResId: Int?) {
        // A null resource id posts an empty title and hides the home button (visible = false).
        val title = titleResId?.let { getString(it) } ?: ""

        if (shouldSetToolbarTitle(titleResId)) {
            return
        }

        EventBus.post(
            BusEvent.TOOLBAR_TITLE_CHANGE,
            ConsumableEvent(title),
        )

        onHomeButtonVisibilityChanged(titleResId != null)
    }

    protected fun showAlertDialog(
        @StringRes title: Int? = null,
        @StringRes message: Int?,
        @StringRes posText: Int? = null,
        @StringRes negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true,
    ) {
        // The previous alert is always dismissed first, even when the new one is then skipped
        // because the activity is finishing, which leaves alertDialog null.
        dismissAlertDialog()
        if (!isFinishing) {
            alertDialog = showDialog(
                title,
                message,
                posText,
                negText,
                posButton,
                negButton,
                cancelable,
            )
        }
    }

    protected fun showAlertDialog(
        title: String?,
        message: String?,
        @StringRes posText: Int? = null,
        @StringRes negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true,
    ) {
        dismissAlertDialog()
        // Unlike the resource-id overload, this one does not check isFinishing.
        alertDialog = showDialogWithText(
            title,
            message,
            posText,
            negText,
            posButton,
            negButton,
            cancelable,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, and the injected AppConfig is read a few lines
        // below. A subclass that returns false must set these fields some other way before this
        // point.
        if (shouldInjectDagger()) {
            AndroidInjection.inject(this)
        }
        super.onCreate(savedInstanceState)

        if (!buildConfigInfoProvider.isDebug) {
            // In non-debug builds, FLAG_SECURE blocks screenshots and the display of this window
            // on non-secure displays.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        if (statusBarTinted) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val window = this.window
            window.statusBarColor = getColor(ColorRes.status_bar)
        }

        // Result launchers must be registered before the activity reaches STARTED, which is why
        // this happens in onCreate.
        passcodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Calling super here reaches AppCompatActivity's handler directly, so neither this
            // class's onActivityResult override nor a subclass override sees passcode results.
            super.onActivityResult(PASSCODE_REQUEST_CODE, it.resultCode, it.data)
        }
        scaRequiredLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // A successful SCA result sends the app home. Any other result code, including
                // cancellation, closes this activity.
                appState.showHome()
            } else {
                finish()
            }
        }

        // Checked only once, at creation. If the user authenticates later, this activity never
        // starts observing chat status.
        if (appState.getAuthState() == AuthState.AUTHENTICATED) {
            registerForChatUiEvents()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with request code 1005 go to the wallet handler first, and then on to the normal
        // superclass handling.
        if (requestCode == 1005) {
            googlePayManager.onWalletResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Observers are added on every resume and removed by key on pause, so they are active only
        // while the activity is in the foreground.
        registerToEventBus()
    }

    override fun onPause() {
        unregisterFromEventBus()
        // An alert open at pause time is dismissed and is not shown again on resume.
        dismissAlertDialog()
        super.onPause()
    }

    override fun onDestroy() {
        // The dialog may never have been built if no chat loading update arrived.
        if (::chatLoadingDialog.isInitialized && chatLoadingDialog.isShowing) {
            chatLoadingDialog.dismiss()
        }
        super.onDestroy()
    }

    private fun dismissAlertDialog() {
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        alertDialog = null
    }

    private fun registerForChatUiEvents() {
        // Observed with this activity as the lifecycle owner. Loading toggles the spinner dialog,
        // errors are recorded and passed to onChatFailed, and success goes to
        // performActionBeforeChatBegins.
        chatProvider.statusUpdates.observe(
            this,
        ) {
            when (it) {
                is ChatResult.Loading -> showChatLoading(it.loading)
                is ChatResult.Error -> {
                    ChatStateException(it.error).recordException()
                    onChatFailed()
                }
                is ChatResult.Success -> performActionBeforeChatBegins(it)
            }
        }
    }

    private fun registerToEventBus() {
        EventBus.observe(
            BusEvent.TOMBSTONE,
            this,
        ) {
            // Every handler consumes its event before acting on it.
            it.consume()
            navigator.navigateTo(this, Destination.TOMBSTONE_ACTIVITY)
            // Finishes with RESULT_CANCELED after navigating, so any caller waiting on this
            // activity sees a cancellation.
            finishCancelled()
        }
        EventBus.observe(
            BusEvent.SERVER_ISSUE,
            this,
        ) {
            it.consume()
            showAlertDialog(
                title = Strings.server_issue_title,
                message = Strings.server_issue_message,
                posText = Strings.dialog_positive,
            )
        }
        EventBus.observe(
            BusEvent.UNAUTHORISED,
            this,
        ) {
            it.consume()
            showAlertDialog(
                message = Strings.unauthorised_message,
                posText = Strings.dialog_positive,
                posButton = { switchUser() },
            )
        }
        EventBus.observe(
            BusEvent.AUTH_STATE_CHANGE,
            this,
        ) {
            // The consumed payload is cast straight to AuthState, so a payload of any other type
            // throws ClassCastException.
            handleAuthState(it.consume() as AuthState)
        }
    }

    private fun showChatLoading(show: Boolean) {
        // Built once and reused for every later loading update.
        if (!::chatLoadingDialog.isInitialized) {
            chatLoadingDialog = AlertDialog.Builder(this).setView(
                LayoutInflater.from(this).inflate(LayoutRes.dialog_chat_loading, null),
            ).create()
        }
        // Any request other than showing a hidden dialog dismisses it
        if (show && !chatLoadingDialog.isShowing) {
            chatLoadingDialog.show()
        } else {
            chatLoadingDialog.dismiss()
        }
    }

    private fun switchUser() {
        lifecycle.coroutineScope.launch(Dispatchers.Default) {
            appState.switchUser()
        }
    }

    private fun unregisterFromEventBus() {
        // All four keys removed here match the four registered in registerToEventBus.
        EventBus.remove(BusEvent.TOMBSTONE)
        EventBus.remove(BusEvent.SERVER_ISSUE)
        EventBus.remove(BusEvent.AUTH_STATE_CHANGE)
        EventBus.remove(BusEvent.UNAUTHORISED)
    }

    private fun handleAuthState(authState: AuthState) {
        // Only the passcode and SCA states get a callback; for every other state the navigator
        // receives null. Each callback tags the intent with its request code and starts it through
        // the launcher that handles its result.
        val onAction: IntentCallback? = when (authState) {
            AuthState.PASSCODE_REQUIRED -> object : IntentCallback {
                override fun onIntent(intent: Intent) {
                    intent.putExtra("EXTRA_REQUEST_CODE", PASSCODE_REQUEST_CODE)
                    passcodeLauncher.launch(intent)
                }
            }
            AuthState.SCA_REQUIRED -> object : IntentCallback {
                override fun onIntent(intent: Intent) {
                    intent.putExtra("EXTRA_REQUEST_CODE", SCA_REQUEST_CODE)
                    scaRequiredLauncher.launch(intent)
                }
            }
            else -> null
        }
        navigator.navigateForAuthState(this, authState, onAction)
    }

    protected fun refreshAuthState() {
        // Re-runs the same routing as an AUTH_STATE_CHANGE event, but uses the state read directly
        // from the session.
        handleAuthState(appState.getAuthState())
    }

    protected fun unregisterAuthEvents() {
        // Removes only the two auth keys. The next onResume registers them again along with the
        // other two.
        EventBus.remove(BusEvent.AUTH_STATE_CHANGE)
        EventBus.remove(BusEvent.UNAUTHORISED)
    }

    fun startAuthenticatedChat() {
        // Runs on the Default dispatcher in the lifecycle scope, so it is cancelled if the
        // activity is destroyed. Its outcome arrives through statusUpdates, which is observed only
        // if the user was authenticated in onCreate.
        lifecycle.coroutineScope.launch(Dispatchers.Default) {
            chatProvider.openChat(this@BaseHiltActivity)
        }
    }
}
