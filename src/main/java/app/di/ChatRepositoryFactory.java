package app.di;

import analytics.AnalyticsLogger;
import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;
import eventlog.EventLogger;
import app.mapper.ApiResponseMapper;
import app.auth.ApiExceptionMapper;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.ChatRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import app.webview.WebViewEventListener;

public final class ChatRepositoryFactory implements BindingFactory {
    public static ChatRepository provideChatRepository(RepositoryModule m, ApiService api, ApiResponseMapper responseMapper, LocalDataSource local, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
        // The ChatRepository is built by createFasterPaymentsRepository. Its eight inputs match
        // CardRepositoryFactory's exactly, in the same order.
        return Preconditions.e(m.createFasterPaymentsRepository(api, responseMapper, local, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider));
    }
}
