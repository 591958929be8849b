/*
 * Dagger module that supplies ChatModule's UnauthChatInitialiser to the ChatSession built in
 * ChatNotifierFactory, rejecting a null result.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.UnauthChatInitialiser;

@Module
public final class InitialiseUnauthChatUseCaseFactory {
  @Provides
  public static UnauthChatInitialiser provideInitialiseUnauthChatUseCase(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInitialiseUnauthChatUseCase());
  }
}
