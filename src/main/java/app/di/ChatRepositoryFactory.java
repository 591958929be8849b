/*
 * Binds ChatRepository to the object that RepositoryModule.createFasterPaymentsRepository builds
 * from eight injected dependencies; Dagger matches on the return type ChatRepository, not on the
 * module method's name.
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
import uk.co.alviro.creditcard.core.repo.ChatRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import app.webview.WebViewEventListener;

@Module
public final class ChatRepositoryFactory {
    @Provides
    public static ChatRepository provideChatRepository(RepositoryModule m, ApiService api, ApiResponseMapper responseMapper, LocalDataSource local, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
        // Argument order must follow the signature of createFasterPaymentsRepository;
        // checkNotNullFromProvides throws NullPointerException if that method returns null.
        return Preconditions.checkNotNullFromProvides(m.createFasterPaymentsRepository(api, responseMapper, local, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider));
    }
}
