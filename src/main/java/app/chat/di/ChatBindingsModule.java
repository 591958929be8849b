/*
 * Supplies chat dependencies to Dagger. The included modules add their bindings to the same graph.
 * One static provider creates the ChatModule instance they draw on, and three more build use cases
 * directly from arguments Dagger resolves elsewhere in the component.
 */
package app.chat.di;

import android.content.Context;
import app.webview.WebViewEventListener;
import config.RemoteConfig;
import dagger.Module;
import dagger.Provides;
import permissions.UserPermissions;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.AppIdProvider;
import uk.co.alviro.creditcard.chat.usecase.startchat.GetAuthKeyUseCase2;
import uk.co.alviro.creditcard.chat.usecase.startchat.GetUserAccountDetailsUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.RegisterForPushUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartConversation;
import uk.co.alviro.creditcard.chat.usecase.startchat.SuspendingStartConversation;
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase;

/**
 * The chat bindings: each included factory class is one provider method of ChatModule and hands
 * that call the module instance supplied below. The three use cases ChatModule does not build are
 * provided here from their constructors.
 */
@Module(
        includes = {
                AuthenticationParamsMapperFactory.class,
                CampaignInfoMapperFactory.class,
                ChatEngineFactory.class,
                ChatEngineLogoutUseCaseFactory.class,
                ChatNotifierFactory.class,
                ConsumerProfileMapperFactory.class,
                ConversationViewParamsMapperFactory.class,
                EvdeDexIntentMapperFactory.class,
                FindEngagementUseCaseFactory.class,
                GetChatAuthCodeUseCaseFactory.class,
                GetEngagementAuthUseCaseFactory.class,
                GetPushIdUseCaseFactory.class,
                GetUnreadMessageCountUseCaseFactory.class,
                InitEvdeDexPropertiesMapperFactory.class,
                InitialiseAuthChatUseCaseFactory.class,
                InitialiseEvdeDexUseCaseFactory.class,
                InitialiseUnauthChatUseCaseFactory.class,
                MonitoringIdentityMapperFactory.class,
                MonitoringParamsMapperFactory.class,
                RefreshTokenAndReconnectFactory.class,
                RegisterForPushFactory.class,
                RegisterPusherUseCaseFactory.class,
                ShowChatNotificationUseCaseFactory.class,
                StartChatAccountFactory.class,
                UnAuthenticatedChatFragmentModule.class
        }
)
public final class ChatBindingsModule {
    // With a private constructor and only static providers, Dagger calls the methods without ever
    // creating an instance of this class.
    private ChatBindingsModule() {
    }

    @Provides
    static ChatModule chatModule() {
        return new ChatModule();
    }

    @Provides
    static StartChatUseCase startChatUseCase(UserPermissions permissionsProvider, ChatEngine chatEngine,
            GetAuthKeyUseCase2 getAuthKeyUseCase) {
        return new StartChatUseCase(permissionsProvider, chatEngine, getAuthKeyUseCase);
    }

    @Provides
    static GetUserAccountDetailsUseCase getUserAccountDetailsUseCase(ChatEngine chatEngine,
            GetAccountUseCase getAccountDetailsUseCase, SuspendingStartConversation getEngagementUseCase,
            StartConversation startConversationUseCase) {
        return new GetUserAccountDetailsUseCase(chatEngine, getAccountDetailsUseCase, getEngagementUseCase,
                startConversationUseCase);
    }

    @Provides
    static RegisterForPushUseCase registerForPushUseCase(Context context, AppIdProvider getPushIdUseCase,
            RemoteConfig remoteConfigProvider, WebViewEventListener logger) {
        return new RegisterForPushUseCase(context, getPushIdUseCase, remoteConfigProvider, logger);
    }
}
