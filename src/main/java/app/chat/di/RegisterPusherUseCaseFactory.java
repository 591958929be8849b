package app.chat.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar;

public final class RegisterPusherUseCaseFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static PushRegistrar provideRegisterPusherUseCase(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRegisterPusherUseCase());
  }
}
