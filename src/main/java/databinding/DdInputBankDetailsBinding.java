/*
 * Gives typed access to the dd_input_bank_details view tree, whose two EditTexts for sort code and
 * account number sit beside account-name and title TextViews and a ButtonPrimary. inflate creates
 * the tree and bind checks the five ids in order, building the binding only when all are found and
 * otherwise throwing with the first missing id's name.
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
 * View binding for the dd_input_bank_details layout: the views its users look up, found by id.
 * All views are required.
 */
public final class DdInputBankDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView accountName;

  /**
   * An EditText, so callers can read and change its text through this field; the binding itself
   * sets no input rules.
   */
  @NonNull
  public final android.widget.EditText accountNumber;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextIBD;

  @NonNull
  public final android.widget.EditText sortCode;

  @NonNull
  public final android.widget.TextView title;

  private DdInputBankDetailsBinding(@NonNull View rootView, @NonNull android.widget.TextView accountName, @NonNull android.widget.EditText accountNumber, @NonNull uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextIBD, @NonNull android.widget.EditText sortCode, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.btnNextIBD = btnNextIBD;
    this.sortCode = sortCode;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DdInputBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdInputBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, if
    // requested, is done by the next step.
    View root = inflater.inflate(R.layout.dd_input_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdInputBankDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; because the checks run top to bottom, account_name is reported even when
      // later views are also absent.
      id = R.id.account_name;
      android.widget.TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      android.widget.EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.btn_next_ibd;
      uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextIBD = ViewBindings.findChildViewById(rootView, id);
      if (btnNextIBD == null) {
        break missingId;
      }

      id = R.id.sort_code;
      android.widget.EditText sortCode = ViewBindings.findChildViewById(rootView, id);
      if (sortCode == null) {
        break missingId;
      }

      // The title id is searched under rootView only, so a title elsewhere in the screen does not
      // satisfy it.
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DdInputBankDetailsBinding(rootView, accountName, accountNumber, btnNextIBD, sortCode, title);
    }
    // Example: a tree lacking btn_next_ibd passes account_name and account_number, then throws
    // with a message ending in id/btn_next_ibd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
