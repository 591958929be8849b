package app.di;

import android.content.Context;
import app.config.BrandFeatureConfig;
import uk.co.alviro.auth.SessionManager;
import uk.co.alviro.auth.TokenContainer;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;

public final class AcquisitionClientProvider implements inject.GeneratedFactory {
  /**
   * Builds the AcquisitionConnectionClient from Context, brand config, token container and session
   * manager; AcquisitionUseCaseProvider then takes this client to build AcquisitionApi.
   */
  public static AcquisitionConnectionClient provideAcquisitionClient(AppModule module, Context context, BrandFeatureConfig brandFeatureConfig, TokenContainer tokenContainer, SessionManager sessionManager) {
    return dagger.internal.Preconditions.e(module.provideAcquisitionConnectionClient(context,brandFeatureConfig,tokenContainer,sessionManager));
  }
}
