package app.chat.di;

import dagger.internal.Preconditions;
import provision.BindingFactory;
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar;

public final class RegisterPusherUseCaseFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static PushRegistrar provideRegisterPusherUseCase(ChatModule module) {
    return Preconditions.e(module.provideRegisterPusherUseCase());
  }
}
