/*
 * Adds Hilt injection to a dialog fragment whose concrete subclass must be a
 * StatementDetailsFragment. On attach it wraps the host context once, then fetches the component
 * from a lazily built FragmentComponentManager and injects the fragment through
 * StatementDetailsInjector. The wrapper, manager and injection flag are set during attach and
 * reused afterwards. This lets getContext, onGetLayoutInflater and view-model creation all work
 * against the component-backed context. onAttach(Activity) refuses a re-attach to a different
 * activity.
 */
package uk.co.alviro.creditcard.feature_statements;

import android.app.Activity;
import android.app.Dialog;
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

import org.jetbrains.annotations.Nullable;

import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment;

public abstract class StatementDetailsHiltFragment extends BaseDialogHiltFragment implements GeneratedComponentManager<Object> {
  /**
   * volatile lets threads on the unlocked fast path see a manager written inside the lock only
   * once it is fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so later attaches never inject again, even if the first injection threw.
   */
  private boolean injectionDone = false;

  /**
   * True when the get-context fix flag is disabled; getContext then keeps returning the wrapper
   * after super's context goes null.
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
    // The wrapper from an earlier attach must belong to this activity, or checkState throws
    // IllegalStateException; the same activity reuses it.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectMembers();
  }

  private void ensureContext() {
    // Built on first need only, so every later call gets the same wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, an unattached fragment reports no context; otherwise the wrapper is
    // returned, built if still missing.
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
    // Cloning over a component-backed context lets views this inflater creates reach the
    // fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
            // The component must implement StatementDetailsInjector and this object must be a
            // StatementDetailsFragment, or ClassCastException is thrown.
            StatementDetailsInjector injector = (StatementDetailsInjector) generatedComponent();
            injector.injectStatementDetails(
                (StatementDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
