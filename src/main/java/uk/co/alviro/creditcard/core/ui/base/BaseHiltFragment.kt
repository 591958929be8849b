/*
 * Provides the shared base for fragments: dependencies are injected in onAttach, onViewCreated
 * runs the subclass hooks in a fixed order and then registers a child back-stack listener, and
 * that listener keeps the toolbar back button and title in step with the child back stack through
 * EventBus posts. One alert dialog at a time is tracked and dismissed on pause. The remaining
 * helpers forward to the host BaseHiltActivity or to the injected state navigator and web page
 * launcher.
 */
package uk.co.alviro.creditcard.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Transition
import analytics.AnalyticsLogger
import app.adapters2.AppConfig
import app.eventbus.ConsumableEvent
import app.eventbus.EventBus
import app.onboarding.navigation.StateNavigator
import app.onboarding.navigation.WebPageLauncher
import app.webview.WebViewEventListener
import config.RemoteConfig
import presentation.AppSession
import presentation.DialogResourceIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.core.utils.showDialog
import uk.co.alviro.creditcard.core.utils.showDialogWithText
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * Base for the app's fragments. Injected fields are filled in onAttach, and subclasses hook in
 * through initViews, setupUI, setupViewModel, onFragmentReady and the open toolbar properties.
 */
abstract class BaseHiltFragment : Fragment() {

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var serviceChecker: AppSession

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var webviewLauncher: WebPageLauncher

    @Inject
    lateinit var stateSwitcher: StateNavigator

    @Inject
    lateinit var buildConfigInfoProvider: AppConfig

    @Inject
    lateinit var logger: WebViewEventListener
    /**
     * Holds the dialog from the latest showAlertDialog call so it can be replaced or dismissed in
     * onPause; null when none is tracked.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Inside this lambda this is the fragment, so each child back stack change re-evaluates this
     * fragment's own toolbar state.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        updateToolbar(this)
    }

    open val defaultNavGraph: Transition?
        get() = null

    protected open fun initViews() {}

    protected open fun setupUI() {}

    protected open fun setupViewModel() {}

    open val navGraph: Transition?
        get() = null

    protected open fun onFragmentReady() {}

    protected open val toolbarTitle: String
        get() = ""

    protected open val backButtonView: View?
        get() = null

    /**
     * True whenever the child back stack has at least one entry; BaseStateFragment widens this.
     */
    protected open val shouldShowBackButton: Boolean
        get() = hasChildBackStack()

    /**
     * Injection runs before super.onAttach; when shouldInject returns false nothing fills the
     * lateinit fields, and reading one throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        if (shouldInject()) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(context)
    }

    override fun onPause() {
        // A dialog open at pause is dismissed and is not shown again on resume.
        dismissAlertDialog()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hooks run in this order on every view creation, and onFragmentReady comes last, from
        // inside setupBackStackListener.
        initViews()
        setupUI()
        setupViewModel()
        setupBackStackListener()
    }

    protected open fun setupBackStackListener() {
        // Removing first keeps a single registration when the view is created again for the same
        // fragment instance.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        // An override that skips super also skips the listener and onFragmentReady.
        onFragmentReady()
    }

    open val isBackEnabled: Boolean = true

    // Keeps the toolbar back button and title in sync with the child back stack
    private fun updateToolbar(fragment: BaseHiltFragment) {
        // Example: two child entries give hasBack true, so the button shows and the title is left
        // alone; zero entries post false and restore toolbarTitle.
        val hasBack = fragment.shouldShowBackButton
        fragment.backButtonView?.setVisibleOrGone(hasBack)
        EventBus.post(BusEvent.TOOLBAR_BACK_ENABLE, ConsumableEvent(hasBack))
        if (!hasBack) {
            fragment.setToolbarTitle(fragment.toolbarTitle)
        }
    }

    open fun shouldInject(): Boolean {
        return true
    }

    open fun popChildBackStack(): Boolean {
        // Returns true only when there was an entry to pop; the pop runs synchronously before
        // returning.
        return if (hasChildBackStack()) {
            childFragmentManager.popBackStackImmediate()
            true
        } else {
            false
        }
    }

    fun hasChildBackStack(): Boolean {
        // isAdded is checked first because childFragmentManager throws IllegalStateException when
        // the fragment is not attached.
        return isAdded && childFragmentManager.backStackEntryCount > 0
    }

    fun navigateBack() {
        // Does nothing when detached or when the host is another activity type.
        val hiltActivity = activity as? BaseHiltActivity
        hiltActivity?.onBackPressed()
    }

    fun showAlertDialog(
        title: Int?,
        message: Int?,
        posText: Int? = null,
        negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true
    ) {
        // Dismissing first means only the newest dialog is tracked; requireContext needs an
        // attached fragment.
        dismissAlertDialog()
        alertDialog = requireContext().showDialog(
            title,
            message,
            posText,
            negText,
            posButton,
            negButton,
            cancelable
        )
    }

    protected fun showAlertDialog(
        title: String?,
        message: String?,
        posText: Int? = null,
        negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true
    ) {
        dismissAlertDialog()
        alertDialog = requireContext().showDialogWithText(
            title,
            message,
            posText,
            negText,
            posButton,
            negButton,
            cancelable
        )
    }

    protected fun errorDialogWhichReturns(messageId: Int) {
        // Not cancelable and without a negative button, so the only way out is the positive
        // button, which sends a back press to the host activity.
        showAlertDialog(
            title = getString(DialogResourceIds.errorDialogTitle),
            message = getString(messageId),
            posText = DialogResourceIds.errorDialogButton,
            posButton = {
                navigateBack()
            },
            cancelable = false
        )
    }

    private fun dismissAlertDialog() {
        // The reference is cleared even when the dialog was already hidden.
        alertDialog?.takeIf { it.isShowing }?.dismiss()
        alertDialog = null
    }


    fun resetActivityState() {
        val hiltActivity = activity as? BaseHiltActivity
        hiltActivity?.hideActionBar()
    }

    fun refreshActivity() {
        val hiltActivity = activity as? BaseHiltActivity
        hiltActivity?.showActionBar()
    }

    fun updateActivityStatus() {
        val hiltActivity = activity as? BaseHiltActivity
        hiltActivity?.startAuthenticatedChat()
    }

    fun setToolbarTitle(title: String) {
        EventBus.post(BusEvent.TOOLBAR_TITLE_CHANGE, ConsumableEvent(title))
    }

    fun isServiceAvailable(): Boolean {
        return serviceChecker.isBiometricAvailable()
    }

    fun switchToServicingState(
        state: OrionState,
        bundle: Bundle? = null,
        animated: Boolean = false
    ) {
        stateSwitcher.navigate(
            state,
            bundle,
            animated,
            requireActivity()
        )
    }

    fun switchToWebView(
        title: String,
        relativeUrl: String,
        menu: Int? = null,
        menuActions: Map<Int, () -> Unit> = emptyMap()
    ) {
        webviewLauncher.openWebPage(
            title,
            remoteConfig.baseUrl,
            relativeUrl,
            requireActivity(),
            menu,
            menuActions
        )
        // Runs after the launcher call, showing the host action bar again.
        refreshActivity()
    }

    fun switchToWebView(
        webLink: WebLink,
        menu: Int? = null,
        menuActions: Map<Int, () -> Unit> = emptyMap()
    ) {
        // The link's url is passed as the relative path, alongside remoteConfig.baseUrl.
        switchToWebView(
            title = webLink.title,
            relativeUrl = webLink.url,
            menu = menu,
            menuActions = menuActions
        )
    }

    companion object
}
