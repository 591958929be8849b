package app.di;

import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;

public final class AcquisitionUseCaseProvider implements inject.GeneratedFactory {
  /**
   * Returns the AcquisitionApi that AppModule derives from the given AcquisitionConnectionClient.
   */
  public static AcquisitionApi provideAcquisitionUseCase(AppModule module, AcquisitionConnectionClient client) {
    return dagger.internal.Preconditions.e(module.provideAcquisitionConnectionClientInterface(client));
  }
}
