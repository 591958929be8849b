/*
 * Supplies the concrete CoreRepositoryImpl by passing nine dependencies to
 * RepositoryModule.createBffRepository, with LocalDataSource first, then ApiService,
 * AcquisitionApi and BFFRestConnection.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;
import eventlog.EventLogger;
import app.auth.ApiExceptionMapper;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.bff_rest.BFFRestConnection;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi;
import app.webview.WebViewEventListener;

@Module
public final class CoreRepoFactory {
    /**
     * Because the return type is the Impl class, AppStateUseCaseFactory, EnableAppUseCaseFactory
     * and CardRepoFactory, which ask for CoreRepositoryImpl, resolve here; this method does not
     * bind the CoreRepository interface.
     */
    @Provides
    public static CoreRepositoryImpl provideCoreRepo(RepositoryModule m, LocalDataSource local, ApiService api, AcquisitionApi acq, BFFRestConnection rest, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(m.createBffRepository(local, api, acq, rest, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider));
    }
}
