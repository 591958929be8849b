/*
 * Builds the AcquisitionConnectionClient through AppModule from the Android context, brand feature
 * config, token container and session manager.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;
import app.config.BrandFeatureConfig;
import uk.co.alviro.auth.SessionManager;
import uk.co.alviro.auth.TokenContainer;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;

@Module
public final class AcquisitionClientProvider {
  @Provides
  public static AcquisitionConnectionClient provideAcquisitionClient(AppModule module, Context context, BrandFeatureConfig brandFeatureConfig, TokenContainer tokenContainer, SessionManager sessionManager) {
    // A null return from provideAcquisitionConnectionClient throws NullPointerException here
    // rather than being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAcquisitionConnectionClient(context,brandFeatureConfig,tokenContainer,sessionManager));
  }
}
