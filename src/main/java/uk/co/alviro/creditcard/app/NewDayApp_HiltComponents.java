/*
 * Declares the Dagger graph in the shape Hilt expects: one Singleton-scoped component and four
 * scoped subcomponents linked by builder modules. Each builder module names a subcomponent and
 * binds its Builder to a Hilt builder interface. That lets the parent graph provide, for example,
 * ActivityComponentBuilder, so Hilt's managers create children without knowing these classes.
 * Module lists decide which bindings each level sees, and a child sees all of its ancestors'
 * bindings.
 */
package uk.co.alviro.creditcard.app;

import app.di.AndroidInjectorsModule;
import app.di.AppBindingsModule;
import app.di.HiltViewModelsModule;
import app.di.ViewModelsModule;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import javax.inject.Singleton;
import uk.co.alviro.creditcard.feature_start_up.splash.SplashViewModelModule;

/**
 * The component tree that Hilt's managers walk: the application component (SingletonC) hands out
 * the activity-retained builder, that one the activity and view-model builders, and the activity
 * component the fragment builder. Each component is the concrete form of one contract class; the
 * Dagger compiler generates DaggerNewDayApp_HiltComponents_SingletonC from it, and
 * {@link SingletonHolder} exposes its builder.
 */
public final class NewDayApp_HiltComponents {
    /**
     * Only a namespace for the nested declarations, so it is never instantiated.
     */
    private NewDayApp_HiltComponents() {
    }

    /**
     * Besides Hilt's application-context module, the root installs dagger.android's
     * AndroidInjectionModule and the app-wide modules, so their bindings reach every subcomponent
     * below.
     */
    @Singleton
    @Component(
            modules = {
                    ApplicationContextModule.class,
                    AndroidInjectionModule.class,
                    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                    ActivityRetainedCBuilderModule.class,
                    AppBindingsModule.class,
                    AndroidInjectorsModule.class,
                    ViewModelsModule.class
            }
    )
    public abstract static class SingletonC extends AppInjectorContract {
    }

    /**
     * Installs the activity and view-model builder modules, making both of those components its
     * children. Both therefore see its retained-scope bindings and the saved-state module's
     * bindings.
     */
    @ActivityRetainedScoped
    @Subcomponent(
            modules = {
                    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                    HiltWrapper_SavedStateHandleModule.class,
                    ActivityCBuilderModule.class,
                    ViewModelCBuilderModule.class
            }
    )
    public abstract static class ActivityRetainedC extends ActivityContractBase {
        // Extending the Hilt builder type lets the module below expose this builder under that
        // type.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Installs FragmentCBuilderModule, so fragment components are children of activity components.
     * The KeyModule classes pair with the SplashViewModelModule and HiltViewModelsModule installed
     * in ViewModelC.
     */
    @ActivityScoped
    @Subcomponent(
            modules = {
                    HiltWrapper_ActivityModule.class,
                    HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                    FragmentCBuilderModule.class,
                    SplashViewModelModule.KeyModule.class,
                    HiltViewModelsModule.KeyModule.class
            }
    )
    public abstract static class ActivityC extends AppFeatureContracts {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Has no modules of its own, so every binding a fragment receives comes from the activity
     * level or above. Its methods come from AccountFeatureContracts.
     */
    @FragmentScoped
    @Subcomponent
    public abstract static class FragmentC extends AccountFeatureContracts {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * A child of the activity-retained component, through ViewModelCBuilderModule, not of the
     * activity component. View-model bindings therefore cannot depend on activity-scoped objects.
     */
    @ViewModelScoped
    @Subcomponent(
            modules = {
                    HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                    SplashViewModelModule.class,
                    HiltViewModelsModule.class
            }
    )
    public abstract static class ViewModelC extends AppServiceContract {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    @Module(subcomponents = ActivityRetainedC.class)
    abstract interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Same pattern as above; installed in ActivityRetainedC.
     */
    @Module(subcomponents = ActivityC.class)
    abstract interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Same pattern; installed in ActivityC, so fragments hang under activities.
     */
    @Module(subcomponents = FragmentC.class)
    abstract interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Same pattern; installed in ActivityRetainedC beside the activity builder.
     */
    @Module(subcomponents = ViewModelC.class)
    abstract interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }
}
