/*
 * Hooks AccountSummaryFragment into Hilt. On attach it wraps the host context and fetches the
 * fragment's component from a lazily created FragmentComponentManager. It casts that component to
 * AccountSummaryFragmentInjector and calls inject on the subclass, guarded so this happens once.
 * getContext, the cloned layout inflater and the view-model factory all go through the same Hilt
 * wiring.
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
 * Hilt base of {@link AccountSummaryFragment}: wraps the context and injects the fragment on attach.
 */
public abstract class HiltAccountSummaryFragment extends BaseHiltFragment implements
    GeneratedComponentManager<Object> {
  /**
   * Built once by initContext from the base context and reused for every later getContext call and
   * attach.
   */
  private ContextWrapper contextWrapper;

  private boolean contextInitialized;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before inject is called, so both onAttach overloads running for one attach still
   * inject only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // The super call comes first so that super.getContext is set when initContext wraps it.
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must point at this same activity, otherwise checkState
    // throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the context fix is disabled; getContext reads it to decide what to return
      // after detach.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile read skips the lock once a manager exists, and the recheck under the lock keeps
    // creation to one instance.
    if (componentManager == null) {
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
      // The component must implement AccountSummaryFragmentInjector or the cast throws
      // ClassCastException; the injector then fills the subclass's fields.
      AccountSummaryFragmentInjector component = (AccountSummaryFragmentInjector) generatedComponent();
      component.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the base context null and the flag false, the fragment reports no context instead of a
    // stale wrapper.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the default one, and that default is still passed in for it
    // to use.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapped context so views created for this fragment see the
    // wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
