/*
 * Dagger module that builds SplashViewModel and the NextScreenFromSplashUseCase it needs, from
 * dependencies injected elsewhere. The outer module puts the view model into Hilt's view-model map
 * under its fully qualified class name. The nested KeyModule puts a key into Hilt's key set. Hilt
 * pairs keys from that set with entries in the map, so the two must name the same class.
 */
package uk.co.alviro.creditcard.feature_start_up.splash;

import androidx.lifecycle.ViewModel;
import app.webview.WebViewEventListener;
import config.RemoteConfig;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import permissions.UserPermissions;
import presentation.AppSession;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.core.repo.ConfigRepository;
import uk.co.alviro.creditcard.core.repo.GooglePayHandler;
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenFromSplashUseCase;

/**
 * Makes SplashViewModel available to the Hilt view-model factory of the splash activity: the
 * view-model component gets the instance under its class name, the activity component the key.
 */
@Module
public final class SplashViewModelModule {
    /**
     * All providers are static, so Dagger never needs an instance of the module.
     */
    private SplashViewModelModule() {
    }

    /**
     * The string key must stay equal to the value KeyModule provides, or the map entry will not be
     * found under it.
     */
    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.feature_start_up.splash.SplashViewModel")
    @HiltViewModelMap
    static ViewModel provideSplashViewModel(AppSession appState,
            NotificationManagerProvider notificationManager, GooglePayHandler googlePayManager,
            NextScreenFromSplashUseCase nextScreenFromSplashUseCase, WebViewEventListener logger) {
        // Each call builds a new view model. The use case argument comes from
        // provideNextScreenFromSplashUseCase below.
        return new SplashViewModel(appState, notificationManager, googlePayManager,
                nextScreenFromSplashUseCase, logger);
    }

    /**
     * This provider has no scope annotation, so each request gets a new use case.
     */
    @Provides
    static NextScreenFromSplashUseCase provideNextScreenFromSplashUseCase(AppSession appState,
            RemoteConfig remoteConfig, UserPermissions userPermissions,
            NotificationManagerProvider notificationManager, AuthRepository authRepository,
            ConfigRepository featureRepository) {
        return new NextScreenFromSplashUseCase(appState, remoteConfig, userPermissions,
                notificationManager, authRepository, featureRepository);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideKey() {
            // This key has to match the StringKey on provideSplashViewModel.
            return SplashViewModelKey.viewModelKey();
        }
    }
}
