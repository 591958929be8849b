package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the psd2_transaction_outcome layout: the views its users look up, found by id. Layout variables are
 * kept for the users; the layout binds no expressions to them.
 */
public final class PSD2TransactionOutcomeBinding extends ViewDataBinding {
  @Nullable
  private uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel viewModel;

  private PSD2TransactionOutcomeBinding(@NonNull View rootView) {
    super(null, rootView, 0);
  }

  @NonNull
  public static PSD2TransactionOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PSD2TransactionOutcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.psd2_transaction_outcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PSD2TransactionOutcomeBinding bind(@NonNull View rootView) {
    return new PSD2TransactionOutcomeBinding(rootView);
  }

  @Nullable
  public uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.newday.pulse.BR.viewModel == variableId) {
      setViewModel((uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel) variable);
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
