package app.chat.di;

import dagger.internal.Preconditions;
import provision.BindingFactory;
import uk.co.alviro.creditcard.chat.usecase.ChatInitialiser;

public final class InitialiseAuthChatUseCaseFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static ChatInitialiser provideInitialiseAuthChatUseCase(ChatModule module) {
    return Preconditions.e(module.provideInitialiseAuthChatUseCase());
  }
}
