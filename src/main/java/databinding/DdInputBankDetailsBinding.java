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
  public final uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView btnNextIBD;

  private DdInputBankDetailsBinding(@NonNull View rootView, @NonNull uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView btnNextIBD) {
    this.rootView = rootView;
    this.btnNextIBD = btnNextIBD;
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
      id = R.id.btn_next_ibd;
      uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView btnNextIBD = ViewBindings.findChildViewById(rootView, id);
      if (btnNextIBD == null) {
        break missingId;
      }

      return new DdInputBankDetailsBinding(rootView, btnNextIBD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
