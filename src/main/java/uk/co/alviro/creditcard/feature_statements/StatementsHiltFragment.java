/*
 * Adds Hilt injection to a plain fragment whose concrete subclass must be a StatementsFragment.
 * Attaching wraps the host context once and then injects through StatementsInjector, using a
 * component from a FragmentComponentManager created on first request. The context wrapper, manager
 * and injection flag persist across calls. Layout inflation, getContext and the default view-model
 * factory therefore all go through the component-backed context. A second onAttach(Activity) with
 * a different activity fails its state check.
 */
package uk.co.alviro.creditcard.feature_statements;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment;

public abstract class StatementsHiltFragment extends BaseHiltFragment implements GeneratedComponentManager<Object> {
  /**
   * Must stay volatile: the double-checked read outside the lock relies on it to never see a
   * half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before the injector runs, so injection happens at most once per instance.
   */
  private boolean injectionDone = false;

  /**
   * Records whether the get-context fix is disabled; if so, getContext returns the kept wrapper
   * even when super has no context.
   */
  private boolean hasBaseContext;

  private ContextWrapper contextWrapper;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to an activity other than the one behind the existing wrapper; a first
    // attach has no wrapper and passes.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectMembers();
  }

  private void ensureContext() {
    // Created on the first call only; later calls leave the existing wrapper in place.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Double-checked locking so the component manager is created only once.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectMembers() {
        if (!injectionDone) {
            injectionDone = true;
            // Needs a component implementing StatementsInjector and this to be a
            // StatementsFragment, otherwise ClassCastException.
            StatementsInjector injector = (StatementsInjector) generatedComponent();
            injector.injectStatements(
                (StatementsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

  @Override
  public Context getContext() {
    // Returns null only when unattached with the fix enabled; otherwise returns the wrapper,
    // creating it if absent.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }

    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-backed context, so inflated views can reach the
    // fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
