/*
 * Fills the balance breakdown screen from a BalanceBreakdownUIModel. The constructor looks up five
 * TextViews once. setViewModel stores the model and passes it to observe. bindViews writes the
 * model's four balances, its error text and its error visibility into those views.
 */
package summarybinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.newday.pulse.BR;
import com.newday.pulse.R;

import databinding.ModelBinding;
import uk.co.alviro.creditcard.accountsummary.model.BalanceBreakdownUIModel;

/**
 * Data binding for the balance_breakdown_fragment layout, created by DataBinderMapperImpl: the balances of the
 * balance breakdown model, and its error text while it shows one.
 */
public class BalanceBreakdownFragmentBinding extends ModelBinding {
  private final TextView currentBalance;

  private final TextView pendingTransactions;

  private final TextView pendingPayments;

  private final TextView totalBalance;

  private final TextView error;

  @Nullable
  private BalanceBreakdownUIModel viewModel;

  public BalanceBreakdownFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // findViewById returns null when root's hierarchy lacks the id; the final field then stays
    // null and bindViews throws on its first setText.
    currentBalance = root.findViewById(R.id.balance_breakdown_current_balance);
    pendingTransactions = root.findViewById(R.id.balance_breakdown_pending_transactions);
    pendingPayments = root.findViewById(R.id.balance_breakdown_pending_payments);
    totalBalance = root.findViewById(R.id.balance_breakdown_total_balance);
    error = root.findViewById(R.id.balance_breakdown_error);
    root.setTag(null);
    setRootTag(root);
  }

  @Nullable
  public BalanceBreakdownUIModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable BalanceBreakdownUIModel viewModel) {
    this.viewModel = viewModel;
    observe(viewModel);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted; the cast passes null through but throws ClassCastException
    // for an object of another type.
    if (BR.viewModel == variableId) {
      setViewModel((BalanceBreakdownUIModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    BalanceBreakdownUIModel model = viewModel;
    // With no model, the views keep whatever they last showed.
    if (model == null) {
      return;
    }
    currentBalance.setText(model.getCurrentBalance());
    pendingTransactions.setText(model.getPendingTransactions());
    pendingPayments.setText(model.getPendingPayments());
    totalBalance.setText(model.getTotalBalance());
    // The error text is written even while the view is hidden; GONE, unlike INVISIBLE, also frees
    // the space the view took in the layout.
    error.setText(model.getErrorTextId());
    error.setVisibility(model.getShowError() ? View.VISIBLE : View.GONE);
  }
}
