/*
 * Holds the password field and forgot button of one inflated login_psd2_store_card_password tree,
 * plus an optional view model, as a data binding. bind checks both views and builds the instance.
 * setViewModel and setVariable only store the model for getViewModel, because the binding pass
 * sets no view and never becomes pending.
 */
package databinding;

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
 * View binding for the login_psd2_store_card_password layout: the views its users look up, found by id. Layout variables are
 * kept for the users; the layout binds no expressions to them.
 */
public final class LoginPsd2StoreCardPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edittextLoginPsd2StoreCardPassword;

  @NonNull
  public final com.google.android.material.button.MaterialButton forgotButton;

  /**
   * Null until set; storing it changes no view.
   */
  @Nullable
  private uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel viewModel;

  private LoginPsd2StoreCardPasswordBinding(@NonNull View rootView, @NonNull android.widget.EditText edittextLoginPsd2StoreCardPassword, @NonNull com.google.android.material.button.MaterialButton forgotButton) {
    // No binding component and zero observed local fields, so no observable registration exists to
    // call onFieldChange.
    super(null, rootView, 0);
    this.edittextLoginPsd2StoreCardPassword = edittextLoginPsd2StoreCardPassword;
    this.forgotButton = forgotButton;
  }

  @NonNull
  public static LoginPsd2StoreCardPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPsd2StoreCardPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attached by hand below so bind receives the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_psd2_store_card_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPsd2StoreCardPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still holding the missing id, so
    // edittext_login_psd2_store_card_password is reported first if both views are absent.
    missingId: {
      id = R.id.edittext_login_psd2_store_card_password;
      android.widget.EditText edittextLoginPsd2StoreCardPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextLoginPsd2StoreCardPassword == null) {
        break missingId;
      }

      id = R.id.forgot_button;
      com.google.android.material.button.MaterialButton forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      return new LoginPsd2StoreCardPasswordBinding(rootView, edittextLoginPsd2StoreCardPassword, forgotButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted: null clears the model, and a value of another type throws
    // ClassCastException. Returning false for any other id tells the caller this layout has no
    // such variable.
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

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
