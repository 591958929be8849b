/*
 * Concrete data binding for the screen layout: it maps the layout's views into slots, hands them
 * to the base class, and tracks a pending rebind through one dirty-flag word. With no variables or
 * observed fields, a rebind only clears that flag.
 */
package app.alverio.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.alviro.creditcard.credit_coach.AlveRioDimenIds;

public class ScreenBindingImpl extends ScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids take slots 1
   * to 5 and mapBindings is asked for 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AlveRioDimenIds.toolbar, 1);
    sViewsWithIds.put(AlveRioDimenIds.titleText, 2);
    sViewsWithIds.put(AlveRioDimenIds.fragmentContainer, 3);
    sViewsWithIds.put(AlveRioDimenIds.spacer, 4);
    sViewsWithIds.put(AlveRioDimenIds.progressBar, 5);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  public ScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These slot numbers must match sViewsWithIds: toolbar 1, title 2, fragment container 3,
    // spacer 4, progress bar 5.
    super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[3], (android.widget.ProgressBar) bindings[5], (android.widget.TextView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1], (android.view.View) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's plain tag, then setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }
}
