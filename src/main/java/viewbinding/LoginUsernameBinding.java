/*
 * Data binding class for the login_username layout. It exposes four required views as public
 * fields and holds one nullable LoginPSD2ViewModel layout variable. bind finds the views by id and
 * throws, naming the first missing one. setVariable and setViewModel only store the view model.
 * The binding overrides (executeBindings, hasPendingBindings, invalidateAll, onFieldChange) all do
 * nothing or report nothing pending, so setting the variable never changes a view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the login_username layout: the views its users look up, found by id. Layout variables are
 * kept for the users; the layout binds no expressions to them.
 */
public final class LoginUsernameBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton backButton;

  @NonNull
  public final android.widget.EditText edittextLoginPsd2Username;

  @NonNull
  public final android.widget.TextView forgotUsername;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout usernameLayout;

  /**
   * Set through setViewModel or setVariable and read back by getViewModel. It stays null until a
   * caller sets it.
   */
  @Nullable
  private uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel viewModel;

  private LoginUsernameBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton backButton, @NonNull android.widget.EditText edittextLoginPsd2Username, @NonNull android.widget.TextView forgotUsername, @NonNull com.google.android.material.textfield.TextInputLayout usernameLayout) {
    // The first argument passes no binding component, and the zero means no local fields are
    // observed. ViewDataBinding keeps rootView, so getRoot comes from the superclass rather than
    // from a field here.
    super(null, rootView, 0);
    this.backButton = backButton;
    this.edittextLoginPsd2Username = edittextLoginPsd2Username;
    this.forgotUsername = forgotUsername;
    this.usernameLayout = usernameLayout;
  }

  @NonNull
  public static LoginUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so that the layout's own root is returned. parent, if given, supplies
    // the layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUsernameBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id set to that view's id. Earlier
    // views are found first, so only the first missing one is reported.
    missingId: {
      id = R.id.back_button;
      com.google.android.material.button.MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edittext_login_psd2_username;
      android.widget.EditText edittextLoginPsd2Username = ViewBindings.findChildViewById(rootView, id);
      if (edittextLoginPsd2Username == null) {
        break missingId;
      }

      id = R.id.forgot_username;
      android.widget.TextView forgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsername == null) {
        break missingId;
      }

      id = R.id.username_layout;
      com.google.android.material.textfield.TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      return new LoginUsernameBinding(rootView, backButton, edittextLoginPsd2Username, forgotUsername, usernameLayout);
    }
    // The full resource name, package:id/entry, is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Only stores the reference. No view is refreshed and no rebinding is requested.
   */
  public void setViewModel(@Nullable uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel variable id is recognised, and any other id returns false. A null
    // variable clears the view model, and an object of another type fails at the cast with a
    // ClassCastException.
    if (com.newday.pulse.BR.viewModel == variableId) {
      setViewModel((uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout binds no expressions.
  }

  /**
   * Always reports nothing pending, which matches executeBindings doing no work.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Nothing is cached from earlier bindings, so there is nothing to invalidate.
   */
  @Override
  public void invalidateAll() {
  }

  /**
   * No observed field is registered, so a change never asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
