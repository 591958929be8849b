/*
 * Hosts a web page inside a WebViewFragment configured entirely by intent extras. Callers go
 * through launch or launchForResult, which both build the intent with buildIntent; onCreate reads
 * the same keys back, sets the toolbar title and adds the fragment to the container. When
 * chat-state listening is requested, chat state changes invalidate the menu so
 * onPrepareOptionsMenu can show or hide the chat action and pick its icon. Back and toolbar-up
 * presses go to the fragment's child back stack first, except in app-to-app flows.
 */
package uk.co.alviro.creditcard.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.newday.pulse.R
import app.databinding.WebViewBinding
import callbacks.IntentCallback
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.navigation.AppNavigator

class WebViewActivity : BaseViewModelActivity() {

    private var _binding: WebViewBinding? = null
    /**
     * Non-null accessor that throws if used before onCreate inflates the layout.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreate; onBackPressed reads it, so it must be set before any back press
     * arrives.
     */
    private lateinit var fragment: WebViewFragment
    private var isAppToApp = false
    private var isOrionApp = false
    private var useFirstStepToken = false
    /**
     * Lazy, so the intent is read on first use rather than at construction; a missing extra means
     * false.
     */
    private val shouldListenChatState by lazy {
        intent.getBooleanExtra(ARG_LISTEN_CHAT_STATE, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = WebViewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbarWeb)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            title = ""
        }

        // Missing extras fall back to an empty url and title. Auth defaults to true, matching the
        // launch default, while the three flags default to false.
        val url = intent.getStringExtra(URL_STRING) ?: ""
        val displayName = intent.getStringExtra(DISPLAY_NAME) ?: ""
        val authRequired = intent.getBooleanExtra(AUTH_REQUIRED, true)
        isAppToApp = intent.getBooleanExtra(IS_APP_TO_APP, false)
        isOrionApp = intent.getBooleanExtra(IS_ORION_APP, false)
        useFirstStepToken = intent.getBooleanExtra(USE_FIRST_STEP_TOKEN, false)

        binding.textWebTitle.text = displayName

        fragment = WebViewFragment.newInstance(url, displayName, authRequired, isAppToApp, isOrionApp, useFirstStepToken)

        supportFragmentManager.beginTransaction()
            .add(R.id.web_container, fragment)
            .commit()

        if (shouldListenChatState) {
            // Each emission, while this activity is at least started, forces onPrepareOptionsMenu
            // to run again, so the chat icon follows the current session state.
            chatProvider.chatState.observe(this) { invalidateOptionsMenu() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_chat) {
            openChat()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val sessionState = chatProvider.sessionState

        // The item is visible only when there is a session and the listen flag is set. For
        // example, a session with unread messages and the flag false still gets the unread icon
        // but stays hidden. A null session leaves the icon as inflated.
        menu?.findItem(R.id.action_chat)?.let { menuItem ->
            menuItem.isVisible = sessionState != null && shouldListenChatState
            if (sessionState != null) {
                val icon = if (sessionState.hasUnreadMessages) {
                    R.drawable.ic_chat_bubble_new_unread
                } else {
                    R.drawable.ic_chat_bubble_new
                }
                menuItem.setIcon(icon)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar up arrow through the same back handling as the back key.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (!isAppToApp) {
            // Outside app-to-app flows the fragment may consume the back press first
            if (fragment.popChildBackStack()) {
                return
            }
        }
        super.onBackPressed()
    }

    private fun openChat() {
        // Opens the UNAUTH_CHAT_FRAGMENT destination through this activity's
        // supportFragmentManager under the stack tag "WebViewActivity".
        navigator.navigateTo(
            this,
            AppNavigator.Destination.UNAUTH_CHAT_FRAGMENT,
            fragmentManager = supportFragmentManager,
            stackTag = "WebViewActivity",
        )
    }

    companion object {

        /**
         * These extra keys are shared by buildIntent and onCreate; changing a key on only one side
         * silently drops that value to its default.
         */
        private const val URL_STRING = "URL"
        private const val DISPLAY_NAME = "DISPLAY_NAME"
        private const val AUTH_REQUIRED = "AUTH_REQUIRED"
        private const val IS_APP_TO_APP = "IS_APP_TO_APP"
        private const val IS_ORION_APP = "IS_ORION_APP"
        private const val USE_FIRST_STEP_TOKEN = "USE_FIRST_STEP_TOKEN"
        private const val ARG_LISTEN_CHAT_STATE = "ARG_LISTEN_CHAT_STATE"

        /**
         * Extras are written only here, so launch and launchForResult produce identical intents
         * for the same arguments.
         */
        private fun buildIntent(
            context: Context,
            url: String,
            displayName: String,
            requiresAuth: Boolean,
            isAppToApp: Boolean,
            isOrionApp: Boolean,
            useFirstStepToken: Boolean,
            listenChatState: Boolean,
        ): Intent {
            return Intent(
                context,
                WebViewActivity::class.java,
            ).apply {
                putExtra(URL_STRING, url)
                putExtra(AUTH_REQUIRED, requiresAuth)
                putExtra(DISPLAY_NAME, displayName)
                putExtra(IS_APP_TO_APP, isAppToApp)
                putExtra(IS_ORION_APP, isOrionApp)
                putExtra(USE_FIRST_STEP_TOKEN, useFirstStepToken)
                putExtra(ARG_LISTEN_CHAT_STATE, listenChatState)
                // FLAG_ACTIVITY_NO_HISTORY keeps this activity out of the history stack once the
                // user leaves it; the assignment replaces any existing flags rather than adding to
                // them.
                if (isAppToApp) {
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                }
            }
        }

        fun launch(
            context: Context,
            url: String,
            displayName: String,
            requiresAuth: Boolean = true,
            isAppToApp: Boolean = false,
            isOrionApp: Boolean = false,
            useFirstStepToken: Boolean = false,
            listenChatState: Boolean = false,
        ) {
            context.startActivity(
                buildIntent(
                    context,
                    url,
                    displayName,
                    requiresAuth,
                    isAppToApp,
                    isOrionApp,
                    useFirstStepToken,
                    listenChatState,
                )
            )
        }

        /**
         * Builds the same intent as launch but hands it to activityLauncher.onIntent instead of
         * starting it, leaving how it is started, and any result handling, to the callback.
         */
        fun launchForResult(
            context: Context,
            url: String,
            displayName: String,
            requiresAuth: Boolean = true,
            isAppToApp: Boolean = false,
            isOrionApp: Boolean = false,
            useFirstStepToken: Boolean = false,
            listenChatState: Boolean = false,
            activityLauncher: IntentCallback
        ) {
            activityLauncher.onIntent(
                buildIntent(
                    context,
                    url,
                    displayName,
                    requiresAuth,
                    isAppToApp,
                    isOrionApp,
                    useFirstStepToken,
                    listenChatState,
                )
            )
        }
    }
}
