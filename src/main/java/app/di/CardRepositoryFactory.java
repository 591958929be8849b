package app.di;

import analytics.AnalyticsLogger;
import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;
import eventlog.EventLogger;
import app.mapper.ApiResponseMapper;
import app.auth.ApiExceptionMapper;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import app.webview.WebViewEventListener;

public final class CardRepositoryFactory implements BindingFactory {
    public static CardRepository provideCardRepository(RepositoryModule m, ApiService api, ApiResponseMapper responseMapper, LocalDataSource local, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
        // Eight inputs of distinct types pass to createCardsRepository in order.
        // CardActivatorFactory and the credit coach interstitial factory both take the resulting
        // CardRepository.
        return Preconditions.e(m.createCardsRepository(api, responseMapper, local, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider));
    }
}
