/*
 * Dagger module that supplies ChatModule's ChatInitialiser to ChatNotifierFactory, throwing
 * NullPointerException if the module returns null.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.ChatInitialiser;

@Module
public final class InitialiseAuthChatUseCaseFactory {
  @Provides
  public static ChatInitialiser provideInitialiseAuthChatUseCase(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInitialiseAuthChatUseCase());
  }
}
