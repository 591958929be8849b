/*
 * Binds the dd_confirm_bank_details view tree, holding a continue ButtonPrimary and eight
 * TextViews named for title, set-up, account name, account number, sort code, payment label,
 * payment info and continue. inflate builds the tree from the layout and passes its root to bind.
 * bind looks up the nine ids in a fixed order and constructs the binding only when every one is
 * present, otherwise it throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the dd_confirm_bank_details layout: the views its users look up, found by id.
 * All views are required.
 */
public final class DdConfirmBankDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The app's own ButtonPrimary type; the lookup result is cast to it at assignment, so the view
   * under btn_continue must be of that class.
   */
  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnContinue;

  @NonNull
  public final android.widget.TextView tvAccountName;

  @NonNull
  public final android.widget.TextView tvAccountNumber;

  @NonNull
  public final android.widget.TextView tvContinue;

  @NonNull
  public final android.widget.TextView tvPaymentInfo;

  @NonNull
  public final android.widget.TextView tvPaymentLabel;

  @NonNull
  public final android.widget.TextView tvSetUp;

  @NonNull
  public final android.widget.TextView tvSortCode;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Reached only from bind once all nine views are known to exist.
   */
  private DdConfirmBankDetailsBinding(@NonNull View rootView, @NonNull uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnContinue, @NonNull android.widget.TextView tvAccountName, @NonNull android.widget.TextView tvAccountNumber, @NonNull android.widget.TextView tvContinue, @NonNull android.widget.TextView tvPaymentInfo, @NonNull android.widget.TextView tvPaymentLabel, @NonNull android.widget.TextView tvSetUp, @NonNull android.widget.TextView tvSortCode, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvContinue = tvContinue;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvSetUp = tvSetUp;
    this.tvSortCode = tvSortCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DdConfirmBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdConfirmBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, is used only to generate layout params here; attaching happens
    // separately so that root stays the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.dd_confirm_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DdConfirmBankDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each null check jump to the shared error path below instead of repeating the
    // throw nine times.
    missingId: {
      id = R.id.btn_continue;
      uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      android.widget.TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      android.widget.TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      android.widget.TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_payment_info;
      android.widget.TextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tv_payment_label;
      android.widget.TextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tv_set_up;
      android.widget.TextView tvSetUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUp == null) {
        break missingId;
      }

      id = R.id.tv_sort_code;
      android.widget.TextView tvSortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; every local here has passed its null check.
      return new DdConfirmBankDetailsBinding(rootView, btnContinue, tvAccountName, tvAccountNumber, tvContinue, tvPaymentInfo, tvPaymentLabel, tvSetUp, tvSortCode, tvTitle);
    }
    // Example: a tree with btn_continue but no tv_account_name stops at the second lookup, and the
    // message names tv_account_name while tv_account_number onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
