package uk.co.alviro.creditcard.app;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import pg.a_2;

public abstract class HiltApplicationBase extends BaseApplication implements rg.b_2 {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The manager caches the result, so this builder runs only once.
            return SingletonHolder.builder().applicationContextModule(new a_2(HiltApplicationBase.this)).build();
        }
    });
    private boolean injected = false;
    @Override
    public final Object G() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Ensures that all {@link NewDayApp} members are injected before super.onCreate.
     */
    @Override
    public void onCreate() {
        // Injecting first means injected fields are already set while super.onCreate runs.
        inject();
        super.onCreate();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    protected void inject() {
        // The flag is set before injecting, so repeat calls never inject twice, even after a
        // failure.
        if (!injected) {
            injected = true;
            ((AppInjector) G()).injectApp((NewDayApp) rg.d_2.a(this));
        }
    }
}
