/*
 * Holds direct references to the two buttons and the passcode entry view of one inflated
 * login_psd2_passcode tree. Both inflate methods end in bind, which is also the entry point for a
 * root inflated elsewhere. bind looks up each required view and builds the instance, or throws
 * naming the first view it cannot find.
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
 * View binding for the login_psd2_passcode layout: the views its users look up, found by id.
 * All views are required.
 */
public final class LoginPsd2PasscodeBinding implements ViewBinding {
  /**
   * The root given to bind, handed back unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton forgotButton;

  @NonNull
  public final uk.co.alviro.creditcard.feature_authentication.view.PasscodeEntryLinearLayoutView layoutLoginPsd2Passcode;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private LoginPsd2PasscodeBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton cancelButton, @NonNull com.google.android.material.button.MaterialButton forgotButton, @NonNull uk.co.alviro.creditcard.feature_authentication.view.PasscodeEntryLinearLayoutView layoutLoginPsd2Passcode) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.forgotButton = forgotButton;
    this.layoutLoginPsd2Passcode = layoutLoginPsd2Passcode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPsd2PasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPsd2PasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below so that inflate returns the layout root, not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_psd2_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPsd2PasscodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block straight to the throw, and id keeps the last id
    // tried. With cancel_button found and forgot_button absent, the message names forgot_button.
    missingId: {
      id = R.id.cancel_button;
      com.google.android.material.button.MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.forgot_button;
      com.google.android.material.button.MaterialButton forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.layout_login_psd2_passcode;
      uk.co.alviro.creditcard.feature_authentication.view.PasscodeEntryLinearLayoutView layoutLoginPsd2Passcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPsd2Passcode == null) {
        break missingId;
      }

      return new LoginPsd2PasscodeBinding(rootView, cancelButton, forgotButton, layoutLoginPsd2Passcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
