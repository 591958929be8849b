package uk.co.alviro.creditcard.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.alviro.creditcard.feature_start_up.splash.BaseSplashActivity;

/**
 * Same lazy Hilt setup as the main tabs activity, applied to the splash screen.
 */
public abstract class HiltSplashActivity extends BaseSplashActivity implements GeneratedComponentManager<Object> {
  /** Lock used to initialize {@link #componentManager}. */
  private final Object componentManagerLock = new Object();

  /** The component manager, initialized via {@link #createComponentManager}. */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  /**
   * The listener is registered during construction so injection is wired up before the context
   * arrives.
   */
  HiltSplashActivity() {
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
    // The volatile field allows a lock-free fast path once it is set. The inner check stops a
    // second manager from being created when threads contend.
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
    // The guard keeps injection to a single run even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((SplashActivityInjector) generatedComponent()).inject(((SplashActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
