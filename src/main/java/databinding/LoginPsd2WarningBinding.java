/*
 * Holds the attempts, help, message and secondary texts and the call button of one inflated
 * login_psd2_warning tree. Both inflate methods finish in bind, which also serves roots inflated
 * elsewhere. bind finds each view in turn and builds the instance, or throws with the name of the
 * first one missing.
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
 * View binding for the login_psd2_warning layout: the views its users look up, found by id.
 * All views are required.
 */
public final class LoginPsd2WarningBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView attemptsText;

  @NonNull
  public final com.google.android.material.button.MaterialButton callButton;

  @NonNull
  public final android.widget.TextView helpText;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView secondaryText;

  /**
   * The four TextView parameters share a type, so swapping two of them still compiles; their order
   * must match the call in bind.
   */
  private LoginPsd2WarningBinding(@NonNull View rootView, @NonNull android.widget.TextView attemptsText, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull android.widget.TextView helpText, @NonNull android.widget.TextView messageText, @NonNull android.widget.TextView secondaryText) {
    this.rootView = rootView;
    this.attemptsText = attemptsText;
    this.callButton = callButton;
    this.helpText = helpText;
    this.messageText = messageText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPsd2WarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPsd2WarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; when attachToParent is true, parent must
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.login_psd2_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPsd2WarningBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves the block with id naming that view. With attempts_text and
    // call_button present but help_text absent, the exception names help_text and message_text is
    // never looked up.
    missingId: {
      id = R.id.attempts_text;
      android.widget.TextView attemptsText = ViewBindings.findChildViewById(rootView, id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.call_button;
      com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.help_text;
      android.widget.TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.message_text;
      android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      android.widget.TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new LoginPsd2WarningBinding(rootView, attemptsText, callButton, helpText, messageText, secondaryText);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
