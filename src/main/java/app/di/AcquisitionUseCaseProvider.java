/*
 * Turns an injected AcquisitionConnectionClient, the type AcquisitionClientProvider supplies, into
 * the AcquisitionApi binding through AppModule; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;

@Module
public final class AcquisitionUseCaseProvider {
  @Provides
  public static AcquisitionApi provideAcquisitionUseCase(AppModule module, AcquisitionConnectionClient client) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAcquisitionConnectionClientInterface(client));
  }
}
