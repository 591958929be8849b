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
 * View binding for the otp_fragment layout: the views its users look up, found by id.
 * All views are required.
 */
public final class OtpFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.EditText edittextOtpCode1;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView progressLayout;

  @NonNull
  public final android.view.View resendView;

  @NonNull
  public final android.widget.TextView textSubtitle;

  private OtpFragmentBinding(@NonNull View rootView, @NonNull android.widget.EditText edittextOtpCode1, @NonNull uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView progressLayout, @NonNull android.view.View resendView, @NonNull android.widget.TextView textSubtitle) {
    this.rootView = rootView;
    this.edittextOtpCode1 = edittextOtpCode1;
    this.progressLayout = progressLayout;
    this.resendView = resendView;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edittext_otp_code1;
      android.widget.EditText edittextOtpCode1 = ViewBindings.findChildViewById(rootView, id);
      if (edittextOtpCode1 == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.resend_view;
      android.view.View resendView = ViewBindings.findChildViewById(rootView, id);
      if (resendView == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      android.widget.TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      return new OtpFragmentBinding(rootView, edittextOtpCode1, progressLayout, resendView, textSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
