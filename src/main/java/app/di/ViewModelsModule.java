package app.di;

import analytics.AnalyticsLogger;
import app.auth.DeviceInfoSource;
import app.auth.PushMessageListener;
import app.core.DispatcherProvider;
import app.logout.LogoutViewModel;
import app.webview.WebViewEventListener;
import config.FeatureToggles;
import androidx.lifecycle.ViewModel;
import app.core.ResourceProvider;
import app.creditcard.model.CardBrand;
import config.RemoteConfig;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import java.util.Map;
import javax.inject.Provider;
import permissions.UserPermissions;
import presentation.AppSession;
import presentation.MapViewModelFactory;
import uk.co.alviro.creditcard.deeplink.DeepLinkHandler;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureViewModel;
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeViewModel;
import uk.co.alviro.creditcard.feature_authentication.usecase.AnswerPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.CheckCredentialsUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchAuthStateUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchSessionUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInBiometricUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeUseCase;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceViewModel;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.shared_usecases.BiometricLoginAvailabilityUseCase;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnableAppUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase;
import uk.co.alviro.creditcard.shared_usecases.ResetAppUseCase;
import uk.co.alviro.creditcard.ui.login.LoginViewModel;

/**
 * The view models of the screens that use BaseViewModelActivity: MapViewModelFactory creates each
 * from the provider registered under its class.
 */
@Module
public abstract class ViewModelsModule {
    @Multibinds
    abstract Map<Class<?>, ViewModel> viewModels();

    @Provides
    static MapViewModelFactory provideViewModelFactory(Map<Class<?>, Provider<ViewModel>> viewModels) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        Map<Class<? extends ViewModel>, Provider<ViewModel>> byClass = (Map) viewModels;
        return new MapViewModelFactory(byClass);
    }

    @Provides
    @IntoMap
    @ClassKey(MaintenanceViewModel.class)
    static ViewModel provideMaintenanceViewModel(AnalyticsLogger analytics) {
        return new MaintenanceViewModel(analytics);
    }

    @Provides
    @IntoMap
    @ClassKey(ClosureViewModel.class)
    static ViewModel provideClosureViewModel(AppNavigator navigator, ResourceProvider resourcesHelper,
            CardBrand brandConfig) {
        return new ClosureViewModel(navigator, resourcesHelper, brandConfig);
    }

    @Provides
    @IntoMap
    @ClassKey(DeepLinkHandler.class)
    static ViewModel provideDeepLinkHandler(UserPermissions userPermissions, RemoteConfig remoteConfig,
            AnalyticsLogger analytics) {
        return new DeepLinkHandler(userPermissions, remoteConfig, analytics);
    }

    @Provides
    @IntoMap
    @ClassKey(LoginViewModel.class)
    static ViewModel provideLoginViewModel(CheckCredentialsUseCase loginUseCase, AppState appState) {
        return new LoginViewModel(loginUseCase, appState);
    }

    @Provides
    @IntoMap
    @ClassKey(LogoutViewModel.class)
    static ViewModel provideLogoutViewModel(AppSession appState, AnalyticsLogger analytics) {
        return new LogoutViewModel(appState, analytics);
    }

    @Provides
    @IntoMap
    @ClassKey(PasscodeViewModel.class)
    static ViewModel providePasscodeViewModel(FetchSessionUseCase getDigitsUseCase,
            SignInPasscodeUseCase signInPasscodeUseCase, SignInBiometricUseCase signInBiometricUseCase,
            ClearAppDataUseCase incrementBioCancelCountUseCase, ResetAppUseCase resetBioStateUseCase,
            GetAccountUseCase getAccountDetailsUseCase, AppSession appState, FeatureToggles featureToggles,
            DeviceInfoSource deviceBinder, AnalyticsLogger analytics,
            FetchAuthStateUseCase getPasscodeChallengeStepUpUseCase,
            AnswerPasscodeChallengeStepUpUseCase answerPasscodeChallengeStepUpUseCase,
            EnableAppUseCase storeBoundTokenWhenBioEnabledUseCase,
            EnablePushNotificationsUseCase enablePushNotificationsUseCase,
            BiometricLoginAvailabilityUseCase canShowBiometricPromptUseCase, DispatcherProvider dispatchers,
            RemoteConfig remoteConfig, WebViewEventListener logger) {
        return new PasscodeViewModel(getDigitsUseCase, signInPasscodeUseCase, signInBiometricUseCase,
                incrementBioCancelCountUseCase, resetBioStateUseCase, getAccountDetailsUseCase, appState,
                featureToggles, deviceBinder, analytics, getPasscodeChallengeStepUpUseCase,
                answerPasscodeChallengeStepUpUseCase, storeBoundTokenWhenBioEnabledUseCase,
                enablePushNotificationsUseCase, canShowBiometricPromptUseCase, dispatchers, remoteConfig, logger);
    }

    /**
     * The passcode and login screens' view models take this use case; no module of the app builds it.
     */
    @Provides
    static EnablePushNotificationsUseCase provideEnablePushNotificationsUseCase(
            CreditCardRepository accountRepository, PushMessageListener marketingPushNotifications) {
        return new EnablePushNotificationsUseCase(accountRepository, marketingPushNotifications);
    }
}
