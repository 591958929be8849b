/*
 * Hooks AccountSummaryWebFragment into Hilt. Each attach wraps the host context once, creates the
 * component manager on first use, and injects through the component cast to
 * IAccountSummaryFragmentProvider. A flag keeps injection to one run per instance. The context
 * wrapper also backs getContext and the cloned inflater, and view models come through Hilt's
 * fragment factory.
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
 * Hilt base of {@link AccountSummaryWebFragment}: wraps the context and injects the fragment on attach.
 */
public abstract class HiltAccountSummaryWebFragment extends BaseHiltFragment implements
    GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix setting read when the wrapper was made; getContext uses it to
   * choose between null and the wrapper after detach.
   */
  private boolean contextInitialized;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before inject runs, so a second attach of either overload does not inject again.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so the base context exists before it is wrapped and before
    // injection asks for the component.
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a repeat attach from a different activity than the one the wrapper already belongs
    // to.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Reads super.getContext rather than this class's getContext, which would hand back the
      // wrapper.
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
      // Only the first caller, or two racing callers before the field is set, take the lock; the
      // inner check keeps a single manager.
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
      // The cast fails with ClassCastException unless the component implements
      // IAccountSummaryFragmentProvider; unsafeCast passes this as the subclass inject expects.
      IAccountSummaryFragmentProvider component = (IAccountSummaryFragmentProvider) generatedComponent();
      component.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A null base context gives null only when the flag is false; otherwise the existing wrapper
    // is returned.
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
    // The inflater is cloned over a wrapped context so views inflated here get the fragment's
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
