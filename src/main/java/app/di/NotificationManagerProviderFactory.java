package app.di;

import app.adapters2.AppConfig;
import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.IntentProvider;

public final class NotificationManagerProviderFactory implements BindingFactory {
    public static NotificationManagerProvider provideNotificationManager(AppModule m, AppConfig config, IntentProvider intentProvider) {
        // The AppConfig and IntentProvider are only passed on by this factory, not used in it.
        return Preconditions.e(m.provideNotificationManagerProvider(config, intentProvider));
    }
}
