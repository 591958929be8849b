package app.chat.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.ChatInitialiser;

public final class InitialiseAuthChatUseCaseFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static ChatInitialiser provideInitialiseAuthChatUseCase(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInitialiseAuthChatUseCase());
  }
}
