package uk.co.alviro.creditcard.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that creates its Hilt component lazily and injects members once its context
 * becomes available.
 */
public abstract class HiltMainTabsActivity extends BaseMainTabsActivity implements GeneratedComponentManager<Object> {
  /** Lock used to initialize {@link #componentManager}. */
  private final Object componentManagerLock = new Object();

  /** The component manager, initialized via {@link #createComponentManager}. */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is in place before the context becomes
   * available.
   */
  HiltMainTabsActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {

        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {

    return getComponentManager().generatedComponent();
  }

  /**
   * Retrieve the component manager, which can then be used to retrieve the Hilt-generated
   * component.
   */

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Create the {@link ActivityComponentManager}.
   *
   * <p>Override to return other instances. Must not return {@code null}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects this activity's members once, when its context becomes available. */
  protected void inject() {
    // The flag turns repeated context callbacks into no-ops, so members are injected at most once.
    if (!injected) {
      injected = true;
      ((MainTabsActivityInjector) generatedComponent()).inject(((MainTabsActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
