/*
 * Builds ConnectionClient from Context, the singleton TokenContainer, BrandFeatureConfig and the
 * singleton SessionManager via AppModule.provideConnectionClient. Dagger matches by type, so the
 * parameters named client and entitlements carry the BrandFeatureConfig and SessionManager;
 * ProvideAsyncActionFactory consumes the result.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;
import app.config.BrandFeatureConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.auth.SessionManager;
import uk.co.alviro.auth.TokenContainer;

@Module
public final class ProvideConnectionClientFactory {
  @Provides
  public static ConnectionClient provideConnectionClient(AppModule instance, Context context,
      TokenContainer container, BrandFeatureConfig client, SessionManager entitlements) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionClient(context, container, client, entitlements));
  }
}
