/*
 * Binds EventLogger to AppModule.provideSecureSessionStore, built from SecureStorage and
 * AnalyticsLogger; each repository factory here takes this EventLogger alongside AnalyticsLogger.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import eventlog.EventLogger;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

@Module
public final class EventLoggerFactory {
    @Provides
    public static EventLogger provideEventLogger(AppModule m, SecureStorage secureStorage, AnalyticsLogger analyticsLogger) {
        return Preconditions.checkNotNullFromProvides(m.provideSecureSessionStore(secureStorage, analyticsLogger));
    }
}
