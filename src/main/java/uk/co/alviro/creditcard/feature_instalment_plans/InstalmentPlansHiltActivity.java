/*
 * Base activity that wires Hilt injection into InstalmentPlansActivity. The constructor registers
 * a listener so that, once a context is available, injectActivity casts the activity component to
 * InstalmentPlansActivityInjector and fills the subclass's fields. The component manager is built
 * lazily under a lock and shared by generatedComponent and getComponentManager.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hilt.ComponentHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InstalmentPlansHiltActivity extends BaseHiltActivity implements ComponentHolder {
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager
     * written by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    InstalmentPlansHiltActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models can be created for this activity, with
        // the original factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity's dependencies only once.
    protected void injectActivity() {
        // The flag is set before injecting, so a repeated context callback skips injection; the
        // cast fails if this activity is not an InstalmentPlansActivity.
        if (!injected) {
            injected = true;
            ((InstalmentPlansActivityInjector) generatedComponent()).injectInstalmentPlansActivity((InstalmentPlansActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
