/*
 * Supplies the application's dependency component through an ApplicationComponentManager, and
 * generatedComponent delegates to that manager. The application injects itself into this component
 * once, inside onCreate, before the superclass onCreate runs.
 */
package uk.co.alviro.creditcard.app;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltApplicationBase extends BaseApplication implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The component is built with an ApplicationContextModule wrapping this application
            // object, so its context bindings refer to this instance.
            return SingletonHolder.builder().applicationContextModule(new ApplicationContextModule(HiltApplicationBase.this)).build();
        }
    });
    private boolean injected = false;
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Ensures that all {@link NewDayApp} members are injected before super.onCreate.
     */
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injectApp is called, so a later or re-entrant call to
            // inject() returns without injecting the same object twice.
            injected = true;
            ((AppInjector) generatedComponent()).injectApp((NewDayApp) UnsafeCasts.unsafeCast(this));
        }
    }
}
