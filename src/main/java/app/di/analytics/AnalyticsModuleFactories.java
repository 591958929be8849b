/*
 * Exposes the analytics bindings to Dagger as static methods that build nothing themselves and
 * call the matching method on an AnalyticsModule instance supplied by analyticsModule(). The chain
 * runs from a Context to a FirebaseAnalytics that may be null, then to a FirebaseAnalyticsTracker,
 * which backs the AnalyticsLogger. The exception logger needs only the module. Every binding
 * except FirebaseAnalytics goes through checkNotNullFromProvides, so a null result fails at
 * injection time.
 */
package app.di.analytics;

import analytics.AnalyticsLogger;
import android.content.Context;
import androidx.annotation.Nullable;
import app.analytics.FirebaseAnalyticsTracker;
import app.webview.WebViewEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;

/**
 * The bindings of AnalyticsModule, in the same form as the factories
 * in app.di: each method hands the call to the module instance.
 */
@Module
public final class AnalyticsModuleFactories {
    private AnalyticsModuleFactories() {
    }

    @Provides
    static AnalyticsModule analyticsModule() {
        return new AnalyticsModule();
    }

    @Provides
    static AnalyticsLogger provideAnalyticsTracker(AnalyticsModule module, FirebaseAnalyticsTracker newDayAnalytics) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(newDayAnalytics));
    }

    /**
     * May give null (see AnalyticsModule.provideFirebaseAnalytics).
     */
    @Provides
    @Nullable
    static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule module, Context context) {
        return module.provideFirebaseAnalytics(context);
    }

    @Provides
    static WebViewEventListener provideExceptionLogger(AnalyticsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideExceptionLogger());
    }

    @Provides
    static FirebaseAnalyticsTracker provideFirebaseAnalyticsTracker(AnalyticsModule module, @Nullable FirebaseAnalytics firebaseAnalytics) {
        // The parameter is marked @Nullable to match the nullable binding above, since Dagger
        // rejects a non-nullable request for a nullable binding.
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalyticsTracker(firebaseAnalytics));
    }
}
