/*
 * Binds the Clock type to whatever AppModule.provideTimestampProvider returns; a null return
 * throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.time.Clock;
import dagger.internal.Preconditions;

@Module
public final class ProvideClockFactory {
  @Provides
  public static Clock provideClock(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimestampProvider());
  }
}
