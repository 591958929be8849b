/*
 * Dagger module that builds the EvdeDexInitializer from SdkInitConfigFactory, AppConfig,
 * RemoteConfig, Context and WebViewEventListener, and ChatEngineFactory consumes the result. Its
 * connectionConfigFactory parameter is an SdkInitConfigFactory, not the ConnectionConfigFactory
 * type that ChatEngineFactory uses.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import app.adapters2.AppConfig;
import app.webview.WebViewEventListener;
import raldabex.SdkInitConfigFactory;
import dagger.internal.Preconditions;
import config.RemoteConfig;
import uk.co.alviro.creditcard.chat.usecase.engine.EvdeDexInitializer;

@Module
public final class InitialiseEvdeDexUseCaseFactory {
  @Provides
  public static EvdeDexInitializer provideInitialiseEvdeDexUseCase(ChatModule module,
      SdkInitConfigFactory connectionConfigFactory, AppConfig appConfig, RemoteConfig remoteConfig, Context context,
      WebViewEventListener webViewEventListener) {
    return Preconditions.checkNotNullFromProvides(module.provideInitialiseEvdeDexUseCase(connectionConfigFactory, appConfig, remoteConfig,
        context, webViewEventListener));
  }
}
