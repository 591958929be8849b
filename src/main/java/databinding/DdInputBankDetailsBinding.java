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

  @NonNull
  public final android.widget.EditText accountNumber;

  @NonNull
  public final android.view.View analytics;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView btnNextIBD;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle e;

  @NonNull
  public final android.view.View s;

  @NonNull
  public final android.widget.EditText sortCode;

  @NonNull
  public final android.widget.TextView title;

  private DdInputBankDetailsBinding(@NonNull View rootView, @NonNull android.widget.TextView accountName, @NonNull android.widget.EditText accountNumber, @NonNull android.view.View analytics, @NonNull uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView btnNextIBD, @NonNull uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle e, @NonNull android.view.View s, @NonNull android.widget.EditText sortCode, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.analytics = analytics;
    this.btnNextIBD = btnNextIBD;
    this.e = e;
    this.s = s;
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

      id = R.id.analytics;
      android.view.View analytics = ViewBindings.findChildViewById(rootView, id);
      if (analytics == null) {
        break missingId;
      }

      id = R.id.btn_next_ibd;
      uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView btnNextIBD = ViewBindings.findChildViewById(rootView, id);
      if (btnNextIBD == null) {
        break missingId;
      }

      id = R.id.e;
      uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.s;
      android.view.View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.sort_code;
      android.widget.EditText sortCode = ViewBindings.findChildViewById(rootView, id);
      if (sortCode == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DdInputBankDetailsBinding(rootView, accountName, accountNumber, analytics, btnNextIBD, e, s, sortCode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
