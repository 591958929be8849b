/*
 * Binds ApiService to AppModule.provideConnectionClientInterface applied to the injected
 * ConnectionClient; each repository factory here that takes ApiService receives this binding.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.android.ConnectionClient;

@Module
public final class ConnectionClientFactory {
    @Provides
    public static ApiService provideConnectionClient(AppModule m, ConnectionClient client) {
        return Preconditions.checkNotNullFromProvides(m.provideConnectionClientInterface(client));
    }
}
