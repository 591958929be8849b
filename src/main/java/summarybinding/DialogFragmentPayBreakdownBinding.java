/*
 * Fills the pay breakdown dialog from the PayBreakdownUIModel held by a
 * PayBreakdownInterstitialViewModel. setViewModel keeps the view model but hands only its inner
 * model to observe. bindViews fetches that inner model again and copies its seven text values into
 * the views. It shows the last payment view only while the model reports a last payment.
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
import uk.co.alviro.creditcard.accountsummary.model.PayBreakdownUIModel;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel;

/**
 * Data binding for the dialog_fragment_pay_breakdown layout, created by DataBinderMapperImpl: the amounts of the
 * view model's pay breakdown model, and the last payment while there is one.
 */
public class DialogFragmentPayBreakdownBinding extends ModelBinding {
  private final TextView paymentRequested;

  private final TextView dueDate;

  private final TextView contractualMinPayment;

  private final TextView recommendedExtraPayment;

  private final TextView lastPaymentReceivedInfo;

  private final TextView mostRecentStatementBalance;

  private final TextView currentBalance;

  @Nullable
  private PayBreakdownInterstitialViewModel viewModel;

  public DialogFragmentPayBreakdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // A missing id leaves that field null, and bindViews would then throw on it.
    paymentRequested = root.findViewById(R.id.pay_breakdown_payment_requested);
    dueDate = root.findViewById(R.id.pay_breakdown_due_date);
    contractualMinPayment = root.findViewById(R.id.pay_breakdown_contractual_min_payment);
    recommendedExtraPayment = root.findViewById(R.id.pay_breakdown_recommended_extra_payment);
    lastPaymentReceivedInfo = root.findViewById(R.id.pay_breakdown_last_payment_received_info);
    mostRecentStatementBalance = root.findViewById(R.id.pay_breakdown_most_recent_statement_balance);
    currentBalance = root.findViewById(R.id.pay_breakdown_current_balance);
    root.setTag(null);
    setRootTag(root);
  }

  @Nullable
  public PayBreakdownInterstitialViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable PayBreakdownInterstitialViewModel viewModel) {
    this.viewModel = viewModel;
    // A null view model gives observe null; otherwise observe gets whatever getPayBreakdownUIModel
    // returns at this moment, which may itself be null.
    observe(viewModel == null ? null : viewModel.getPayBreakdownUIModel());
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is handled; the cast passes null through and throws ClassCastException for
    // an object of another type.
    if (BR.viewModel == variableId) {
      setViewModel((PayBreakdownInterstitialViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    // The inner model is asked for again rather than reused from setViewModel, so this writes
    // whatever object the call returns now; null at either step leaves all seven views unchanged.
    PayBreakdownUIModel model = viewModel == null ? null : viewModel.getPayBreakdownUIModel();
    if (model == null) {
      return;
    }
    paymentRequested.setText(model.getPaymentRequested());
    dueDate.setText(model.getDueDate());
    contractualMinPayment.setText(model.getContractualMinPayment());
    recommendedExtraPayment.setText(model.getRecommendedExtraPayment());
    lastPaymentReceivedInfo.setText(model.getLastPaymentReceivedInfo());
    // The info text was already written above even when this hides the view; GONE also frees the
    // space the view took.
    lastPaymentReceivedInfo.setVisibility(model.getHasLastPayment() ? View.VISIBLE : View.GONE);
    mostRecentStatementBalance.setText(model.getMostRecentStatementBalance());
    currentBalance.setText(model.getCurrentBalance());
  }
}
