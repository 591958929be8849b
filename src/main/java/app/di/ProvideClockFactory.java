package app.di;

import app.time.Clock;
import dagger.internal.Preconditions;

public final class ProvideClockFactory implements ii.a_2 {
  /**
   * Returns the Clock from provideTimestampProvider(). A null result throws NullPointerException.
   */
  public static Clock provideClock(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimestampProvider());
  }
}
