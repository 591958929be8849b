/*
 * Hosts the servicing screens in one fragment container and switches between them by OrionState,
 * while a few states launch separate activities instead. onCreate chooses the deep-link path or
 * the default path, and both end in showFragment. showFragment keeps stateHistory in step with the
 * fragment back stack, and onBackPressed pops both together. Toolbar title and back-button changes
 * arrive as EventBus events, which are only listened for between onResume and onPause. The view
 * binding exists from onCreate until onDestroy.
 */
package uk.co.alviro.creditcard.bip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.os.bundleOf
import androidx.transition.Fade
import databinding.OrionServicingBinding
import displaytype.displayType
import displaytype.hasDisplayType
import app.eventbus.EventBus
import javax.inject.Inject
import app.onboarding.navigation.FragmentFactory
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocusDelayed
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.DisplayType

/**
 * Hosts the servicing screens and switches between them according to [OrionState].
 * Deep links override the initial state.
 */
class OrionServicingActivity : BaseOrionActivity() {
    /**
     * Label used for the analytics events logged on back presses and on resume.
     */
    private val screenName = "Home"
    private var currentFragment: BaseViewModelFragment? = null
    /**
     * showFragment returns early when asked for this state, but it never assigns it; only
     * setOrionState changes it.
     */
    private var orionState: OrionState = OrionState.EMPTY_STATE
    /**
     * Mirrors the fragment back stack: the last entry is the state on screen, and the one before
     * it is where back leads.
     */
    private val stateHistory = ArrayList<OrionState>()
    @Inject
    lateinit var orionFragmentNavigator: FragmentFactory
    @Inject
    lateinit var notificationManager: NotificationManagerProvider
    private var _binding: OrionServicingBinding? = null

    private fun pushState(state: OrionState) {
        stateHistory.add(state)
    }

    /**
     * The 150 ms fade runs once forward and then reverses, so the title fades out and back in over
     * 300 ms. The text is swapped in onAnimationRepeat, while the view is fully transparent.
     */
    private fun setToolbarTitle(title: String) {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 150
        animation.repeatCount = 1
        animation.repeatMode = Animation.REVERSE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                binding.toolbarTitle.text = title
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
        })
        binding.toolbarTitle.startAnimation(animation)
    }

    private fun clearStateHistory() {
        stateHistory.clear()
    }

    /**
     * Provides the View ID for the container
     */
    private fun getFragmentContainerId() = R.id.fragment_container

    /**
     * Non-null access to the view binding
     */
    private val binding: OrionServicingBinding
        get() = _binding!!


    /**
     * Maps the target stored by Launcher.start to a state and an optional flag bundle, and removes
     * the target from the activity's intent. For example, CREDIT_COACH gives VIEW_CARD with
     * KEY_DEEPLINK_TO_CC_DASHBOARD = true. A missing or unmatched target falls back to
     * ACCOUNT_SUMMARY with no bundle.
     */
    private fun resolveDeeplink(extras: Bundle): Pair<OrionState, Bundle?> {
        var bundle: Bundle? = null
        // The cast throws ClassCastException if this key holds a serializable of another type.
        val sectionName = if (extras.getSerializable("section_item_to_open") != null) {
            extras.getSerializable("section_item_to_open") as BipDeeplinkTarget
        } else {
            null
        }
        intent.removeExtra("section_item_to_open")
        val state: OrionState = when (sectionName) {
            BipDeeplinkTarget.SPENDING_CAP -> OrionState.SPENDING_CAP
            BipDeeplinkTarget.TIPS -> OrionState.TIPS
            BipDeeplinkTarget.ACCOUNT_SUMMARY -> OrionState.ACCOUNT_SUMMARY
            BipDeeplinkTarget.PAYMENT_CALCULATOR -> {
                bundle = bundleOf("KEY_DEEPLINK_TO_PAYMENT" to true)
                OrionState.ACCOUNT_SUMMARY
            }
            BipDeeplinkTarget.HELP_AND_SUPPORT -> OrionState.HELP_AND_SUPPORT
            BipDeeplinkTarget.TRUSTED_RETAILERS -> {
                bundle = bundleOf("KEY_DEEPLINK_TO_TRUSTED_RETAILERS" to true)
                OrionState.VIEW_CARD
            }
            BipDeeplinkTarget.CREDIT_LIMIT_INCREASES -> {
                bundle = bundleOf("KEY_DEEPLINK_TO_CREDIT_LIMIT_INCREASES" to true)
                OrionState.VIEW_CARD
            }
            BipDeeplinkTarget.CREDIT_COACH -> {
                bundle = bundleOf("KEY_DEEPLINK_TO_CC_DASHBOARD" to true)
                OrionState.VIEW_CARD
            }
            BipDeeplinkTarget.ACCOUNT_SETTINGS -> {
                bundle = bundleOf("KEY_DEEPLINK_TO_ACCOUNT_SETTINGS" to true)
                OrionState.VIEW_CARD
            }
            else -> OrionState.ACCOUNT_SUMMARY
        }
        return Pair(state, bundle)
    }

    /**
     * A null bundle is replaced by an empty one so the flag lookups below read their defaults.
     * Onboarding display type wins first, then the CREDIT_COACH_LOG_IN flag, whose state
     * showFragment turns into an activity launch.
     */
    private fun handleDefaultIntent(bundle: Bundle?) {
        var bundle = bundle
        bundle = bundle ?: Bundle()
        // Display Type
        val state = if (hasDisplayType(bundle) && displayType(bundle) == DisplayType.ONBOARDING) {
            OrionState.ADDED_TO_GPAY
        } else {

            if(bundle.getBoolean("CREDIT_COACH_LOG_IN")){
                OrionState.CREDIT_COACH_INTERSTITIAL
            } else {
                OrionState.ACCOUNT_SUMMARY
            }

        }
        showFragment(state, bundle)
    }

    /**
     * ACCOUNT_SUMMARY is pushed first, so a back-stacked target has the summary beneath it in
     * history. Backing out then empties the container, and onBackPressed rebuilds the summary from
     * history.
     */
    private fun handleDeeplinkIntent(bundle: Bundle) {
        val pair = resolveDeeplink(bundle)
        val state = pair.first

        // Intent extras are merged over the flag bundle, so an intent key with the same name
        // replaces a flag. With no flags, the intent's extras are read again after the target key
        // was removed.
        val extras: Bundle? = if (pair.second != null) {
            pair.second?.putAll(bundle)
            pair.second
        } else {
            intent.extras
        }
        pushState(OrionState.ACCOUNT_SUMMARY)
        showFragment(state, extras)
    }

    private val isRootState: Boolean
        get() = stateHistory.size == 1

    /**
     * For example, with history [ACCOUNT_SUMMARY, VIEW_CARD], asking for ACCOUNT_SUMMARY returns
     * true, so showFragment performs a back press instead.
     */
    private fun isPreviousState(state: OrionState): Boolean {
        if (stateHistory.size < 2) {
            return false
        }
        val delta = stateHistory[stateHistory.size - 2]
        return delta == state
    }

    /**
     * Both listeners are tied to this activity and removed by event type in onPause. The payload
     * casts assume a String title and a Boolean flag.
     */
    private fun registerBusListeners() {
        EventBus.observe(BusEvent.TOOLBAR_TITLE_CHANGE, this) { event ->
            setToolbarTitle(event.consume() as String)
        }
        EventBus.observe(BusEvent.TOOLBAR_BACK_ENABLE, this) { event ->
            setToolbarBackEnabled(
                event.consume() as Boolean
            )
        }
    }

    private fun unregisterBusListeners() {
        EventBus.remove(BusEvent.TOOLBAR_TITLE_CHANGE)
        EventBus.remove(BusEvent.TOOLBAR_BACK_ENABLE)
    }

    /**
     * When enabled, finds toolbar views whose content description matches "up" and moves
     * accessibility focus to the first one after 100 ms.
     */
    private fun setToolbarBackEnabled(backEnable: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(backEnable)
        supportActionBar?.setHomeButtonEnabled(backEnable)
        if (backEnable) {
            val views = ArrayList<View>()
            binding.toolbar.findViewsWithText(
                views,
                "up",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
            )
            if (views.isNotEmpty()) {
                val view = views[0]
                view.requestAccessibilityFocusDelayed(100)
            }
        }
    }

    /**
     * Does nothing on an empty history.
     */
    private fun popStateHistory() {
        if (stateHistory.size > 0) stateHistory.removeAt(stateHistory.size - 1)
    }

    fun setOrionState(orionState: OrionState) {
        this.orionState = orionState
    }

    /**
     * Checks run in order: a destroyed activity or the current orionState returns at once, and
     * activity-launching states return without touching history. Any other state gets a fragment,
     * then takes one of three paths: a back press, a back-stacked push, or a root reset.
     * forceReload skips the first two paths.
     */
    fun showFragment(
        state: OrionState,
        extras: Bundle? = null,
        animate: Boolean = true,
        forceReload: Boolean = false
    ) {
        if (this.isDestroyed) {
            return
        }

        if (state == this.orionState) {
            return
        }

        if (state == OrionState.SHOW_EVENT_LOGS) {
            navigator.navigateTo(this, AppNavigator.Destination.EVENT_LOG_ACTIVITY)
            return
        } else if (state === OrionState.FEATURE_TOGGLES) {
            navigator.navigateTo(this, AppNavigator.Destination.FEATURE_TOGGLES)
            return
        } else if (state === OrionState.INBOX) {
            navigator.navigateTo(this, AppNavigator.Destination.INBOX_ACTIVITY)
            return
        } else if (state === OrionState.CREDIT_COACH_INTERSTITIAL) {
            // Adds the flags into the caller's bundle in place. With null extras, the destination
            // is started with no bundle.
            val destination = AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY
            var bundle: Bundle? = null
            if (extras != null) {
                extras.putBoolean("MY_ACCOUNT", true)
                extras.putBoolean("CREDIT_COACH_STATE", true)

                if(extras.getBoolean("KEY_CC_DEEPLINK")){
                    extras.putBoolean("KEY_CC_DEEPLINK", true)
                }

                bundle = extras
            }
            navigator.navigateTo(this, destination, bundle)
            return
        } else if (state === OrionState.CREDIT_COACH_DASHBOARD) {
            val destination = AppNavigator.Destination.CREDIT_COACH_DASHBOARD
            var bundle: Bundle? = null
            if (extras != null) {
                extras.putBoolean("MY_ACCOUNT", true)
                if(extras.getBoolean("KEY_CC_DEEPLINK")){
                    extras.putBoolean("KEY_CC_DEEPLINK", true)
                }

                bundle = extras
            }
            navigator.navigateTo(this, destination, bundle)
            return
        }

        try {
            // MY_ACCOUNT set to true makes the VIEW_CARD fragment load, but history still records
            // the requested state.
            val orionState = if (extras != null && extras.getBoolean("MY_ACCOUNT")) {
                OrionState.VIEW_CARD
            } else {
                state
            }
            var fragment: BaseViewModelFragment? =
                orionFragmentNavigator.fragmentFor(orionState) as? BaseViewModelFragment
            if (fragment != null) {
                // Existing arguments are kept, and keys in extras overwrite them.
                if (extras != null) {
                    if (fragment.arguments == null) {
                        fragment.arguments = extras
                    } else {
                        fragment.arguments?.putAll(extras)
                    }
                }
                // Each transition falls back to Fade when the fragment supplies none.
                if (animate) {
                    fragment.enterTransition =
                        if (fragment.navGraph == null) Fade() else fragment.navGraph
                    fragment.exitTransition =
                        if (fragment.defaultNavGraph == null) Fade() else fragment.defaultNavGraph
                }
            }
            val fragmentManager = supportFragmentManager
            // Going to the state just below the current one becomes a back press, and the fragment
            // built above is discarded.
            if (!forceReload && isPreviousState(state)) {
                onBackPressed()
            } else if (!forceReload && state.hasBackState() && fragment != null) {
                pushState(state)
                currentFragment = fragment
                val fragmentTransaction = fragmentManager
                    .beginTransaction()
                    .replace(getFragmentContainerId(), fragment)
                fragmentTransaction.addToBackStack("other")
                fragmentTransaction.commitAllowingStateLoss()
            } else {
                val index = fragmentManager.backStackEntryCount
                if (index >= 0) {
                    for (i in 0..index) {
                        fragmentManager.popBackStackImmediate()
                    }
                }
                // If no fragment resolved, the stack is already cleared but history is left as it
                // was. Otherwise history becomes just [state], so the next back press asks to
                // exit.
                if (fragment != null) {
                    currentFragment = fragment
                    clearStateHistory()
                    pushState(state)
                    fragmentManager
                        .beginTransaction()
                        .replace(getFragmentContainerId(), fragment)
                        .addToBackStack("root_fragment")
                        .commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }
    }

    /**
     * True only when the intent carries the flag set by Launcher.start.
     */
    fun isDeepLink(extras: Bundle?): Boolean {
        return extras?.getBoolean("is_deep_link") ?: false
    }

    /**
     * Unlike showFragment, this uses custom slide animations, an unnamed back-stack entry and a
     * plain commit. It also shows the loading view over the new fragment.
     */
    fun openWebView(
        title: String,
        url: String,
        menu: Int?,
        menuActions: Map<Int, () -> Unit>
    ) {
        val fragment =
            orionFragmentNavigator.createFragment(title, url, menu, menuActions) as? BaseViewModelFragment
        // Pushed before the null check, so history gains WEBVIEW even when no fragment is created.
        pushState(OrionState.WEBVIEW)
        if (fragment != null) {
            currentFragment = fragment
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_enter,
                    R.anim.fragment_exit,
                    R.anim.fragment_pop_enter,
                    R.anim.fragment_pop_exit
                )
                .replace(getFragmentContainerId(), fragment)
                .addToBackStack(null)
                .commit()
            showLoadingView()
            // Move accessibility focus to the screen once the web view is shown
            val focusTarget = binding.focusTarget
            focusTarget.isFocusable = true
            focusTarget.isFocusableInTouchMode = true
            focusTarget.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Null-safe because it can run after onDestroy has cleared the binding.
     */
    override fun hideLoadingView() {
        super.hideLoadingView()
        _binding?.loadingView?.setVisibility(View.GONE)
    }

    override fun showLoadingView() {
        super.showLoadingView()
        _binding?.loadingView?.setVisibility(View.VISIBLE)
    }


    /**
     * Order matters: the fragment's child back stack is tried first. After that, history and the
     * fragment stack are popped one step together. If the pop leaves the container empty, as after
     * a deep link, the last history state is rebuilt through showFragment.
     */
    override fun onBackPressed() {
        analytics.logNamedEvent(screenName, "Back")
        // With no fragment shown, back asks to exit as it does at the root.
        if (currentFragment == null) {
            showAlertDialog(
                null,
                BipStringResources.exitTitle,
                BipStringResources.exitMessage,
                BipStringResources.exitConfirm,
                { finishAffinity() }
            )
            return
        }
        currentFragment?.apply {
            if (!popChildBackStack()) {
                if (orionState.hasBackState() && !isRootState) {
                    popStateHistory()
                    super.onBackPressed()
                    val fragment = supportFragmentManager
                        .findFragmentById(getFragmentContainerId())
                    if (fragment == null) {
                        // Throws NoSuchElementException if history is empty here.
                        val lastState = stateHistory.last()
                        showFragment(lastState, null)
                        return
                    }
                    if (fragment is BaseViewModelFragment) {
                        currentFragment = fragment
                    } else {
                        throw IllegalStateException("All fragments must inherit from BaseFragment")
                    }
                } else {
                    this@OrionServicingActivity.showAlertDialog(
                        null,
                        BipStringResources.exitTitle,
                        BipStringResources.exitMessage,
                        BipStringResources.exitConfirm,
                        { finishAffinity() }
                    )
                }

            }
        }
    }

    /**
     * The binding must be inflated before setupToolbar, which reads it. The deep-link path needs
     * both extras and the is_deep_link flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = OrionServicingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        analytics.logCustomEvent("logged_in")


        val extras = intent.extras

        if (extras != null && isDeepLink(extras)) {
            handleDeeplinkIntent(extras)
        } else {
            handleDefaultIntent(extras)
        }

    }

    /**
     * Any later read of binding throws, so the loading-view methods go through _binding.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(BipDrawableResources.toolbarUpIcon)
    }

    /**
     * Routes the toolbar up arrow through the same history rules as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onPause() {
        unregisterBusListeners()
        super.onPause()
    }

    /**
     * refreshAuthState runs 50 ms later on the main thread. Chat starts only when notifications
     * are enabled and the channel id equals the Chat type.
     */
    override fun onResume() {
        super.onResume()
        registerBusListeners()
        analytics.logMessage(screenName)
        Handler(Looper.getMainLooper()).postDelayed(
            { refreshAuthState() },
            50
        )


        if (notificationManager.isNotificationsEnabled() && notificationManager.getChannelId() == NotificationManagerProvider.NotificationType.Chat.type) {
            startAuthenticatedChat()
        }
    }

    companion object Launcher {

        /**
         * putExtras runs after the two flags, so a caller's bundle holding either key overrides
         * them.
         */
        fun start(
            context: Context,
            bipDeeplinkTarget: BipDeeplinkTarget,
            extras: Bundle?
        ) {
            val intent = Intent(context, OrionServicingActivity::class.java)
            intent.putExtra("is_deep_link", true)
            intent.putExtra("section_item_to_open", bipDeeplinkTarget)
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }


    }

}
