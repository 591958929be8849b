package app.chat.di;

import raldabex.EngagementParamsFactory;
import dagger.internal.Preconditions;
import provision.BindingFactory;

public final class MonitoringParamsMapperFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static EngagementParamsFactory provideMonitoringParamsMapper(ChatModule module) {
    return Preconditions.e(module.provideMonitoringParamsMapper());
  }
}
