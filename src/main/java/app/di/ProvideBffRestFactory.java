/*
 * Supplies BFFRestConnection by passing Context, BrandFeatureConfig and ApiService, in that order,
 * to AppModule.provideBffRestConnectionClient; Dagger injects by type, so the parameter names
 * entitlements and sessionManager do not affect what arrives.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;
import app.config.BrandFeatureConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.bff_rest.BFFRestConnection;

@Module
public final class ProvideBffRestFactory {
  @Provides
  public static BFFRestConnection provideBffRest(AppModule instance, Context context,
      BrandFeatureConfig entitlements, ApiService sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBffRestConnectionClient(context, entitlements, sessionManager));
  }
}
