package app.di;

import analytics.AnalyticsLogger;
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
import presentation.MapViewModelFactory;
import uk.co.alviro.creditcard.deeplink.DeepLinkHandler;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureViewModel;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceViewModel;
import uk.co.alviro.creditcard.navigation.AppNavigator;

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
}
