/*
 * Holds the views of the transaction decision screen and fills them from a SpendAuthViewModel.
 * bind looks up seven required child views by id and throws with the resource name of the first
 * one missing; inflate builds the layout and passes its root to bind. setViewModel, reached
 * directly or through setVariable with the viewModel property id, stores the view model and hands
 * its PSD2UIModel to observe from ModelBinding. bindViews then copies the prompt, merchant name,
 * amount and date into the text views and wires the approve and decline buttons, resetting all of
 * them when no view model is set.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newday.pulse.R;

import databinding.ModelBinding;

import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel;

/**
 * Data binding for the decide_on_transaction layout: the payment's details from the view model's PSD2UIModel, and the
 * approve and decline buttons, which call the view model's onApprove and decline.
 */
public final class DecideOnTransactionBinding extends ModelBinding {
  @NonNull
  public final uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArtView;

  @NonNull
  public final TextView pleaseVerifyText;

  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final MaterialButton declineButton;

  @Nullable
  private SpendAuthViewModel viewModel;

  private DecideOnTransactionBinding(@NonNull View rootView,
      @NonNull uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArtView, @NonNull TextView pleaseVerifyText,
      @NonNull TextView merchantNameText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull MaterialButton approveButton, @NonNull MaterialButton declineButton) {
    super(null, rootView);
    this.cardArtView = cardArtView;
    this.pleaseVerifyText = pleaseVerifyText;
    this.merchantNameText = merchantNameText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.approveButton = approveButton;
    this.declineButton = declineButton;
    setRootTag(rootView);
    invalidateAll();
  }

  @NonNull
  public static DecideOnTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecideOnTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view to it; attaching is done afterwards by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.decide_on_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecideOnTransactionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed, which the exception then names.
    int id;
    missingId: {
      id = R.id.card_art_view;
      // Lookups run in a fixed order and the first missing view ends them, so only one id is
      // reported even if several views are absent.
      uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArtView = ViewBindings.findChildViewById(rootView, id);
      if (cardArtView == null) {
        break missingId;
      }
      id = R.id.text_psd2_please_verify;
      TextView pleaseVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseVerifyText == null) {
        break missingId;
      }
      id = R.id.text_psd2_merchant_name;
      TextView merchantNameText = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameText == null) {
        break missingId;
      }
      id = R.id.text_psd2_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.text_psd2_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.button_psd2_approve;
      MaterialButton approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }
      id = R.id.button_psd2_decline;
      MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      return new DecideOnTransactionBinding(rootView, cardArtView, pleaseVerifyText, merchantNameText, amountText, dateText,
          approveButton, declineButton);
    }
    // getResourceName gives the id's full name in package:type/entry form, so a missing date view
    // yields a message ending in id/text_psd2_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public SpendAuthViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable SpendAuthViewModel viewModel) {
    this.viewModel = viewModel;
    // Observation moves to the new view model's model, so the details follow its changes.
    observe(viewModel == null ? null : viewModel.getPsd2UIController().getPsd2UIModel());
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel property id is taken; any other id returns false, so the caller can tell
    // this binding has no such variable. A value that is not a SpendAuthViewModel fails the cast
    // with ClassCastException.
    if (com.newday.pulse.BR.viewModel == variableId) {
      setViewModel((SpendAuthViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    // Copied into a final local so each click lambda keeps the view model bound in this pass, not
    // whatever the field holds when the button is tapped later.
    final SpendAuthViewModel local = this.viewModel;
    PSD2UIModel model = local == null ? null : local.getPsd2UIController().getPsd2UIModel();

    // With no view model, or no model from it, each text gets null, so values shown for an earlier
    // view model do not linger.
    TextViewBindingAdapter.setText(pleaseVerifyText, model == null ? null : model.getPleaseVerifyTransaction());
    TextViewBindingAdapter.setText(merchantNameText, model == null ? null : model.getPsd2MerchantName());
    TextViewBindingAdapter.setText(amountText, model == null ? null : model.getTransactionAmount());
    TextViewBindingAdapter.setText(dateText, model == null ? null : model.getTransactionDate());
    // A null listener drops the previous handler, so taps reach no view model while none is bound.
    approveButton.setOnClickListener(local == null ? null : v -> local.onApprove());
    declineButton.setOnClickListener(local == null ? null : v -> local.decline());
  }
}
