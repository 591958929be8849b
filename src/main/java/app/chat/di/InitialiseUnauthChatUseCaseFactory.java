package app.chat.di;

import dagger.internal.Preconditions;
import provision.BindingFactory;
import uk.co.alviro.creditcard.chat.usecase.UnauthChatInitialiser;

public final class InitialiseUnauthChatUseCaseFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static UnauthChatInitialiser provideInitialiseUnauthChatUseCase(ChatModule module) {
    return Preconditions.e(module.provideInitialiseUnauthChatUseCase());
  }
}
