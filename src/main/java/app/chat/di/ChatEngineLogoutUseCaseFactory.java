/*
 * Dagger module that builds a ChatEngineLogoutUseCase from RemoteConfig, AppConfig and Context
 * through ChatModule. The result has no scope of its own and is one of ChatEngineFactory's inputs.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import app.adapters2.AppConfig;
import dagger.internal.Preconditions;
import config.RemoteConfig;
import uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase;

@Module
public final class ChatEngineLogoutUseCaseFactory {
  @Provides
  public static ChatEngineLogoutUseCase provideChatEngineLogoutUseCase(ChatModule module,
      RemoteConfig remoteConfig, AppConfig appConfig, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideChatEngineLogoutUseCase(remoteConfig, appConfig, context));
  }
}
