package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.android.ConnectionClient;

public final class ConnectionClientFactory implements BindingFactory {
    public static ApiService provideConnectionClient(AppModule m, ConnectionClient client) {
        // Callers asking for ApiService receive what the module builds from this ConnectionClient.
        return Preconditions.e(m.provideConnectionClientInterface(client));
    }
}
