/*
 * Runs the shared startup sequence for the app. onCreate starts Embrace, lets the subclass inject
 * dependencies, then calls the subclass hooks for analytics, chat and onboarding around
 * registering the lifecycle observer. Everything after injectDependencies reads @Inject fields, so
 * that call must fill them first. Finally it clears marketing notifications when they are enabled
 * and requests the Firebase installation id only so that a failure can be logged as a warning.
 */
package uk.co.alviro.creditcard.app

import android.app.Application
import analytics.AnalyticsLogger
import app.adapters2.AppConfig
import app.auth.PushMessageListener
import com.google.android.gms.tasks.Task
import chat.session.ChatSession
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.installations.FirebaseInstallations
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.embrace.android.embracesdk.Embrace
import javax.inject.Inject
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

/**
 * Base application class.
 *
 * It initialize generic application-wide components, such as analytics.
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    /**
     * Returned by androidInjector, which Dagger's Android support uses to inject framework
     * classes.
     */
    @Inject
    protected lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Any>

    @Inject
    protected lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    protected lateinit var marketingPushNotifications: PushMessageListener

    @Inject
    protected lateinit var chatManager: ChatSession

    @Inject
    protected lateinit var notificationManager: NotificationManagerProvider

    @Inject
    protected lateinit var onboardingEventTracker: OnboardingEventTracker

    @Inject
    protected lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var buildConfigInfoProvider: AppConfig

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingActivityInjector

    abstract fun injectDependencies()

    override fun onCreate() {
        super.onCreate()

        startEmbraceSdk()

        injectDependencies()

        initAnalytics()

        registerLifecycleObservers()

        initChatManager()
        initOnboardingTracking()

        // Clears only when the listener reports notifications as enabled; otherwise nothing is
        // touched.
        if (marketingPushNotifications.isNotificationsEnabled()) {
            marketingPushNotifications.clearNotifications()
        }

        // An exception thrown while starting the request is swallowed so startup continues; only
        // an asynchronous failure reaches the log, through the completion listener.
        try {
            FirebaseInstallations.getInstance().id
                .addOnCompleteListener { logInstanceIdFailure(this, it) }
        } catch (e: Exception) {
            /* no-op */
        }
    }

    /**
     * The same observer is registered twice: process events give app-wide pause and resume, and
     * activity callbacks give per-activity events, which in turn attach fragment callbacks.
     */
    private fun registerLifecycleObservers() {
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(appLifecycleObserver)

        registerActivityLifecycleCallbacks(appLifecycleObserver)
    }

    /**
     * Embrace starts only when logging is enabled and the build is not a debug build.
     */
    private fun startEmbraceSdk() {
        if (buildConfigInfoProvider.isLoggingEnabled && !buildConfigInfoProvider.isDebug)
            Embrace.getInstance().start(this)
    }

    abstract fun initChatManager()
    abstract fun initAnalytics()
    abstract fun initOnboardingTracking()

    /**
     * Successful tasks log nothing; on failure the message concatenates task.exception, which
     * yields "null" if no exception was set.
     */
    private fun logInstanceIdFailure(baseApplication: BaseApplication, task: Task<*>) {
        if (!task.isSuccessful) {
            baseApplication.analytics.logToConsole(
                AnalyticConstants.LogType.WARN,
                "getInstanceId failed, " + task.exception
            )
        }
    }
}
