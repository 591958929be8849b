/*
 * Holds six OTP text input layouts and six edit texts, a loading spinner, a resend view and a
 * subtitle, all from one inflated otp_fragment tree. Both inflate methods end in bind, which also
 * accepts a root inflated elsewhere. bind finds the fifteen views in a fixed order and builds the
 * instance, or throws naming the first it misses. Nothing here links an edit text to its input
 * layout or sets any text; it only keeps references.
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
 * View binding for the otp_fragment layout: the views its users look up, found by id.
 * All views are required.
 */
public final class OtpFragmentBinding implements ViewBinding {
  /**
   * The root given to bind, returned as is by getRoot.
   */
  @NonNull
  private final View rootView;

  /**
   * First of six input layouts, numbered 1 to 6 and declared in that order.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textinputOtpCode1;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textinputOtpCode2;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textinputOtpCode3;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textinputOtpCode4;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textinputOtpCode5;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textinputOtpCode6;

  @NonNull
  public final android.widget.EditText edittextOtpCode2;

  @NonNull
  public final android.widget.EditText edittextOtpCode3;

  @NonNull
  public final android.widget.EditText edittextOtpCode4;

  @NonNull
  public final android.widget.EditText edittextOtpCode5;

  @NonNull
  public final android.widget.EditText edittextOtpCode6;

  /**
   * Declared, passed and looked up after the other five edit texts, not in numeric order.
   */
  @NonNull
  public final android.widget.EditText edittextOtpCode1;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView progressLayout;

  /**
   * Typed as plain View, so any widget carrying resend_view is accepted.
   */
  @NonNull
  public final android.view.View resendView;

  @NonNull
  public final android.widget.TextView textSubtitle;

  /**
   * Takes fifteen views, with six TextInputLayout and six EditText parameters in a row. Same-typed
   * arguments swapped by mistake still compile, so this order and the call in bind must change
   * together.
   */
  private OtpFragmentBinding(@NonNull View rootView, @NonNull com.google.android.material.textfield.TextInputLayout textinputOtpCode1, @NonNull com.google.android.material.textfield.TextInputLayout textinputOtpCode2, @NonNull com.google.android.material.textfield.TextInputLayout textinputOtpCode3, @NonNull com.google.android.material.textfield.TextInputLayout textinputOtpCode4, @NonNull com.google.android.material.textfield.TextInputLayout textinputOtpCode5, @NonNull com.google.android.material.textfield.TextInputLayout textinputOtpCode6, @NonNull android.widget.EditText edittextOtpCode2, @NonNull android.widget.EditText edittextOtpCode3, @NonNull android.widget.EditText edittextOtpCode4, @NonNull android.widget.EditText edittextOtpCode5, @NonNull android.widget.EditText edittextOtpCode6, @NonNull android.widget.EditText edittextOtpCode1, @NonNull uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView progressLayout, @NonNull android.view.View resendView, @NonNull android.widget.TextView textSubtitle) {
    this.rootView = rootView;
    this.textinputOtpCode1 = textinputOtpCode1;
    this.textinputOtpCode2 = textinputOtpCode2;
    this.textinputOtpCode3 = textinputOtpCode3;
    this.textinputOtpCode4 = textinputOtpCode4;
    this.textinputOtpCode5 = textinputOtpCode5;
    this.textinputOtpCode6 = textinputOtpCode6;
    this.edittextOtpCode2 = edittextOtpCode2;
    this.edittextOtpCode3 = edittextOtpCode3;
    this.edittextOtpCode4 = edittextOtpCode4;
    this.edittextOtpCode5 = edittextOtpCode5;
    this.edittextOtpCode6 = edittextOtpCode6;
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
    // No parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always unattached here so inflate returns the layout root rather than the parent. The
    // addView below handles attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw, skipping the remaining lookups, with id holding
    // the view that failed. The order is textinput_otp_code1 to 6, then edittext_otp_code2 to 6,
    // then edittext_otp_code1, then the spinner, resend view and subtitle.
    missingId: {
      id = R.id.textinput_otp_code1;
      com.google.android.material.textfield.TextInputLayout textinputOtpCode1 = ViewBindings.findChildViewById(rootView, id);
      if (textinputOtpCode1 == null) {
        break missingId;
      }

      id = R.id.textinput_otp_code2;
      com.google.android.material.textfield.TextInputLayout textinputOtpCode2 = ViewBindings.findChildViewById(rootView, id);
      if (textinputOtpCode2 == null) {
        break missingId;
      }

      id = R.id.textinput_otp_code3;
      com.google.android.material.textfield.TextInputLayout textinputOtpCode3 = ViewBindings.findChildViewById(rootView, id);
      if (textinputOtpCode3 == null) {
        break missingId;
      }

      id = R.id.textinput_otp_code4;
      com.google.android.material.textfield.TextInputLayout textinputOtpCode4 = ViewBindings.findChildViewById(rootView, id);
      if (textinputOtpCode4 == null) {
        break missingId;
      }

      id = R.id.textinput_otp_code5;
      com.google.android.material.textfield.TextInputLayout textinputOtpCode5 = ViewBindings.findChildViewById(rootView, id);
      if (textinputOtpCode5 == null) {
        break missingId;
      }

      id = R.id.textinput_otp_code6;
      com.google.android.material.textfield.TextInputLayout textinputOtpCode6 = ViewBindings.findChildViewById(rootView, id);
      if (textinputOtpCode6 == null) {
        break missingId;
      }

      id = R.id.edittext_otp_code2;
      android.widget.EditText edittextOtpCode2 = ViewBindings.findChildViewById(rootView, id);
      if (edittextOtpCode2 == null) {
        break missingId;
      }

      id = R.id.edittext_otp_code3;
      android.widget.EditText edittextOtpCode3 = ViewBindings.findChildViewById(rootView, id);
      if (edittextOtpCode3 == null) {
        break missingId;
      }

      id = R.id.edittext_otp_code4;
      android.widget.EditText edittextOtpCode4 = ViewBindings.findChildViewById(rootView, id);
      if (edittextOtpCode4 == null) {
        break missingId;
      }

      id = R.id.edittext_otp_code5;
      android.widget.EditText edittextOtpCode5 = ViewBindings.findChildViewById(rootView, id);
      if (edittextOtpCode5 == null) {
        break missingId;
      }

      id = R.id.edittext_otp_code6;
      android.widget.EditText edittextOtpCode6 = ViewBindings.findChildViewById(rootView, id);
      if (edittextOtpCode6 == null) {
        break missingId;
      }

      // Checked only after codes 2 to 6: if both edittext_otp_code1 and edittext_otp_code3 are
      // absent, the message names edittext_otp_code3.
      id = R.id.edittext_otp_code1;
      android.widget.EditText edittextOtpCode1 = ViewBindings.findChildViewById(rootView, id);
      if (edittextOtpCode1 == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // A view found under progress_layout that is not a LoadingSpinnerView throws
      // ClassCastException at this assignment rather than the missing-view error.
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

      // Argument order mirrors the constructor, including edittextOtpCode1 after code 6.
      return new OtpFragmentBinding(rootView, textinputOtpCode1, textinputOtpCode2, textinputOtpCode3, textinputOtpCode4, textinputOtpCode5, textinputOtpCode6, edittextOtpCode2, edittextOtpCode3, edittextOtpCode4, edittextOtpCode5, edittextOtpCode6, edittextOtpCode1, progressLayout, resendView, textSubtitle);
    }
    // getResourceName turns the int id into its package:type/entry name; in the example above,
    // that is a name ending in id/edittext_otp_code3.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a layout change that drops any of the
    // fifteen ids fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
