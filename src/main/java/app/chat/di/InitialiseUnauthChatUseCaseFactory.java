package app.chat.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.UnauthChatInitialiser;

public final class InitialiseUnauthChatUseCaseFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static UnauthChatInitialiser provideInitialiseUnauthChatUseCase(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInitialiseUnauthChatUseCase());
  }
}
