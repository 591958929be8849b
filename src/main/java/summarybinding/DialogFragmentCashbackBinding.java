/*
 * Fills the cashback dialog from a CashbackSummary: the constructor finds three TextViews,
 * setViewModel keeps the summary and hands it to observe, and bindViews copies its three amounts
 * into them.
 */
package summarybinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.accountsummary.CashbackSummary;
import com.newday.pulse.BR;
import com.newday.pulse.R;

import databinding.ModelBinding;

/**
 * Data binding for the dialog_fragment_cashback layout, created by DataBinderMapperImpl: the cashback summary's
 * amounts.
 */
public class DialogFragmentCashbackBinding extends ModelBinding {
  private final TextView earnedSinceLastStatement;

  private final TextView carriedOver;

  private final TextView totalCashback;

  @Nullable
  private CashbackSummary viewModel;

  public DialogFragmentCashbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // A missing id leaves the field null, and bindViews would then throw on that view.
    earnedSinceLastStatement = root.findViewById(R.id.cashback_earned_since_last_statement);
    carriedOver = root.findViewById(R.id.cashback_carried_over);
    totalCashback = root.findViewById(R.id.cashback_total);
    root.setTag(null);
    setRootTag(root);
  }

  @Nullable
  public CashbackSummary getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable CashbackSummary viewModel) {
    this.viewModel = viewModel;
    // observe receives the same object just stored, null included.
    observe(viewModel);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted; null clears the summary, and an object of another type makes
    // the cast throw ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((CashbackSummary) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    CashbackSummary model = viewModel;
    // A null summary leaves the three views as they were.
    if (model == null) {
      return;
    }
    earnedSinceLastStatement.setText(model.getEarnedSinceLastStatement());
    carriedOver.setText(model.getCarriedOver());
    totalCashback.setText(model.getTotalCashback());
  }
}
