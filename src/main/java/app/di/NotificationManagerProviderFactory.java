/*
 * Builds NotificationManagerProvider from AppConfig and IntentProvider through
 * AppModule.provideNotificationManagerProvider. The method is unscoped, so every injection point
 * triggers a new call, and a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.adapters2.AppConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.IntentProvider;

@Module
public final class NotificationManagerProviderFactory {
    @Provides
    public static NotificationManagerProvider provideNotificationManager(AppModule m, AppConfig config, IntentProvider intentProvider) {
        return Preconditions.checkNotNullFromProvides(m.provideNotificationManagerProvider(config, intentProvider));
    }
}
