package app.di;

import analytics.AnalyticsLogger;
import binding.BindingFactory;
import dagger.internal.Preconditions;
import eventlog.EventLogger;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

public final class EventLoggerFactory implements BindingFactory {
    public static EventLogger provideEventLogger(AppModule m, SecureStorage secureStorage, AnalyticsLogger analyticsLogger) {
        // The EventLogger is built by provideSecureSessionStore from SecureStorage and the
        // AnalyticsLogger.
        return Preconditions.e(m.provideSecureSessionStore(secureStorage, analyticsLogger));
    }
}
