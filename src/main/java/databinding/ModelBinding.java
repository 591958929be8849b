package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data bindings written for layouts whose code hands them observable models (one or two): the models are
 * observed (local fields 0 and 1), and each change of one of them or of one of their properties sets all the bound views
 * again on the next binding pass.
 */
public abstract class ModelBinding extends ViewDataBinding {
  private boolean dirty = true;

  protected ModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 2);
  }

  /** Observes [models] (null for none) in place of those before, and binds them. */
  protected void observe(@Nullable Observable... models) {
    for (int i = 0; i < models.length; i++) {
      updateRegistration(i, models[i]);
    }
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
