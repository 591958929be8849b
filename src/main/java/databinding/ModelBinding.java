package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data bindings written for layouts whose code hands them one observable model: the model is observed
 * (local field 0), and each change of it or of one of its properties sets all the bound views again on the next
 * binding pass.
 */
public abstract class ModelBinding extends ViewDataBinding {
  private boolean dirty = true;

  protected ModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
  }

  /** Observes [model] (null for none) in place of the one before, and binds it. */
  protected void observe(@Nullable Observable model) {
    updateRegistration(0, model);
    invalidateAll();
  }

  /** Sets the bound views from the model. */
  protected abstract void bindViews();

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirty = false;
    }
    bindViews();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirty = true;
    }
    return true;
  }
}
