/*
 * Hooks an account summary compose fragment into Hilt. On attach it wraps the host context through
 * FragmentComponentManager. It then casts the lazily built component to
 * AccountSummaryScreenInjector and has it inject the subclass, once only. The same wrapper is
 * returned by getContext and used to clone the layout inflater, and view models come from Hilt's
 * fragment factory layered over the default one.
 */
package uk.co.alviro.creditcard.accountsummary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment;

/**
 * Hilt base of {@link AccountSummaryComposeFragment}: wraps the context and injects the fragment on attach.
 */
public abstract class HiltAccountSummaryComposeFragment extends BaseHiltFragment implements
    GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built; when it is true, getContext keeps
   * returning the wrapper after the base context is gone.
   */
  private boolean contextInitialized;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so a repeat onAttach call of either overload skips injection.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the activity the existing wrapper was built on, otherwise
    // checkState throws with the message shown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  private void initContext() {
    if (contextWrapper == null) {
      // super.getContext is used here because the overridden getContext returns the wrapper
      // itself.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // null check stops two threads from both creating a manager.
      synchronized (componentManagerLock) {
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


  protected void injectFragment() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // AccountSummaryScreenInjector; unsafeCast hands over this as the concrete subclass type.
      AccountSummaryScreenInjector component = (AccountSummaryScreenInjector) generatedComponent();
      component.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once the base context is null, this returns null unless the flag was true, in which case the
    // wrapper built on attach is returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapped context means views inflated for this fragment see the wrapper
    // instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
