package summarybinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.newday.pulse.BR;

/**
 * Data binding for the fragment_account_summary layout, created by DataBinderMapperImpl. The binding only
 * keeps the viewModel variable; the layout binds no expressions to it.
 */
public class FragmentAccountSummaryBinding extends ViewDataBinding {
  @Nullable
  private Object viewModel;

  public FragmentAccountSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  @Nullable
  public Object getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel(variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout binds no expressions.
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
