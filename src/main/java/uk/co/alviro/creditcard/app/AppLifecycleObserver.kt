/*
 * Feeds process, activity and fragment lifecycle events into AppState: a process-level pause
 * reports the app as backgrounded, a process-level resume locks it, and each created or destroyed
 * activity's class name is added to or removed from AppState. Most activity and fragment
 * transitions are also written to its debug log. Fragment callbacks arrive only because
 * onActivityCreated registers this same instance on each FragmentActivity's support fragment
 * manager, recursively for child fragments. One object therefore acts as process observer,
 * activity callback and fragment callback at once.
 */
package uk.co.alviro.creditcard.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import uk.co.alviro.creditcard.core.utils.getActivitySimpleName
import uk.co.alviro.creditcard.core.utils.getFragmentSimpleName
import uk.co.alviro.creditcard.model.AppState

/**
 * Helper class observing application state.
 *
 * Register only once in application's [android.app.Application.onCreate].
 */
class AppLifecycleObserver(private val appState: AppState)
    : FragmentManager.FragmentLifecycleCallbacks(),
    LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * Driven by the process-wide lifecycle, not by any single activity, so moving between
     * activities does not count as backgrounding.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onAppPaused() {
        appState.onAppBackgrounded()
    }

    /**
     * Fires on every process-level resume, including the first one at startup, so each return to
     * the foreground goes through AppState's lock.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun onAppResumed() {
        appState.lock()
    }

    /**
     * Besides logging and tracking, this attaches fragment callbacks; activities that are not
     * FragmentActivity get no fragment events.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        appState.logDebugMessage("${activity.getActivitySimpleName()} onCreate")

        // The fully qualified class name is the key, so two live instances of one activity class
        // share the same key.
        activity.componentName.className.also(appState::addActivity)

        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(this, true)
    }

    override fun onActivityDestroyed(activity: Activity) {
        appState.logDebugMessage("${activity.getActivitySimpleName()} onDestroy")

        // Counterpart of the add in onActivityCreated and uses the same class-name key.
        activity.componentName.className.also(appState::removeActivity)
    }

    override fun onActivityPaused(activity: Activity) {
        appState.logDebugMessage("${activity.getActivitySimpleName()} onPause")
    }

    override fun onActivityResumed(activity: Activity) {
        appState.logDebugMessage("${activity.getActivitySimpleName()} onResume")
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        appState.logDebugMessage("${f.getFragmentSimpleName()} onCreate")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        appState.logDebugMessage("${f.getFragmentSimpleName()} onDestroy")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        appState.logDebugMessage("${f.getFragmentSimpleName()} onPause")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        appState.logDebugMessage(" ${f.getFragmentSimpleName()} onResume")
    }

    /**
     * These callbacks are required by the interfaces but have nothing to report.
     */
    override fun onActivityStopped(activity: Activity) = Unit

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = Unit
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
}
