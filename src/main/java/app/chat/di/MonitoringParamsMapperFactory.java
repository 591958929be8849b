package app.chat.di;

import raldabex.EngagementParamsFactory;
import dagger.internal.Preconditions;

public final class MonitoringParamsMapperFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static EngagementParamsFactory provideMonitoringParamsMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMonitoringParamsMapper());
  }
}
