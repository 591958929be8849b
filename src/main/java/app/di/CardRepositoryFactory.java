/*
 * Supplies CardRepository by passing eight dependencies to RepositoryModule.createCardsRepository;
 * CardActivatorFactory and CanShowAlveRioInterstitialUseCaseFactory consume it.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;
import eventlog.EventLogger;
import app.mapper.ApiResponseMapper;
import app.auth.ApiExceptionMapper;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import app.webview.WebViewEventListener;

@Module
public final class CardRepositoryFactory {
    /**
     * Takes the same argument set as ChatRepositoryFactory but routes it to a different module
     * method. The method is unscoped, so each injection builds a new repository, and a null from
     * the module throws NullPointerException.
     */
    @Provides
    public static CardRepository provideCardRepository(RepositoryModule m, ApiService api, ApiResponseMapper responseMapper, LocalDataSource local, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(m.createCardsRepository(api, responseMapper, local, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider));
    }
}
