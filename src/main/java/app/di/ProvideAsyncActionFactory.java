/*
 * Supplies AsyncAction by handing the ConnectionClient that ProvideConnectionClientFactory builds
 * to AppModule.provideAuthTokenProvider; null results throw NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.auth.AsyncAction;

@Module
public final class ProvideAsyncActionFactory {
  @Provides
  public static AsyncAction provideAsyncAction(AppModule instance,
      ConnectionClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenProvider(client));
  }
}
