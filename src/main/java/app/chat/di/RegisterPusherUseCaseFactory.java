/*
 * Dagger module that supplies ChatModule's PushRegistrar to ChatEngineFactory, where it is named
 * registerPusherUseCase; null results throw.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar;

@Module
public final class RegisterPusherUseCaseFactory {
  @Provides
  public static PushRegistrar provideRegisterPusherUseCase(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRegisterPusherUseCase());
  }
}
