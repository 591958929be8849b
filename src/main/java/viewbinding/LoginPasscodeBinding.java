/*
 * Holds the root of an inflated login_passcode layout together with its three required child
 * views. Each inflate overload builds the view tree and passes it to bind. bind looks up each id
 * in turn and either returns a binding or throws, naming the first id it could not find. Callers
 * read the public fields directly and reach the root through getRoot.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the login_passcode layout: the views its users look up, found by id.
 * All views are required.
 */
public final class LoginPasscodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton backButton;

  @NonNull
  public final android.view.View forgotCode;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.PasscodeEntryView passcodeInput;

  private LoginPasscodeBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton backButton, @NonNull android.view.View forgotCode, @NonNull uk.co.alviro.creditcard.ui.widgets.view.PasscodeEntryView passcodeInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.forgotCode = forgotCode;
    this.passcodeInput = passcodeInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while
    // parent still supplies the layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.login_passcode, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it was
    // looking for. The code after the block therefore reports the first missing view, in lookup
    // order.
    missingId: {
      id = R.id.back_button;
      com.google.android.material.button.MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forgot_code;
      android.view.View forgotCode = ViewBindings.findChildViewById(rootView, id);
      if (forgotCode == null) {
        break missingId;
      }

      id = R.id.passcode_input;
      uk.co.alviro.creditcard.ui.widgets.view.PasscodeEntryView passcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }

      return new LoginPasscodeBinding(rootView, backButton, forgotCode, passcodeInput);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/forgot_code, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
