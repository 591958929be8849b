/*
 * Binds DeviceInfoSource, the return type Dagger keys on, to the result of
 * AppModule.provideDeviceBinder, built from AuthRepository, CoreRepositoryImpl, AppSession,
 * Context and WebViewEventListener.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import dagger.internal.Preconditions;
import app.auth.DeviceInfoSource;
import presentation.AppSession;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import app.webview.WebViewEventListener;

@Module
public final class CardRepoFactory {
    /**
     * Depends on the outputs of both AuthRepositoryFactory and CoreRepoFactory, so those
     * repositories are built before this one.
     */
    @Provides
    public static DeviceInfoSource provideCardRepo(AppModule m, AuthRepository repo, CoreRepositoryImpl coreRepo, AppSession session, Context context, WebViewEventListener webViewEventListener) {
        return Preconditions.checkNotNullFromProvides(m.provideDeviceBinder(repo, coreRepo, session, context, webViewEventListener));
    }
}
