/*
 * Supplies ConfigRepository from RepositoryModule.createFeatureRepository, which takes
 * BFFRestConnection instead of ApiService and no LocalDataSource or response mapper.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;
import eventlog.EventLogger;
import app.auth.ApiExceptionMapper;
import uk.co.alviro.bff_rest.BFFRestConnection;
import uk.co.alviro.creditcard.core.repo.ConfigRepository;
import app.webview.WebViewEventListener;

@Module
public final class ConfigRepositoryFactory {
    /**
     * Six values are forwarded in declaration order; a null from the module method throws
     * NullPointerException at provision time.
     */
    @Provides
    public static ConfigRepository provideConfigRepository(RepositoryModule m, BFFRestConnection bff, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(m.createFeatureRepository(bff, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider));
    }
}
