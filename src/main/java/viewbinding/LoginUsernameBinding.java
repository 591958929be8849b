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
  public final android.widget.TextView forgotUsername;

  @NonNull
  public final android.widget.FrameLayout usernameLayout;

  @NonNull
  public final EdittextLoginPsd2UsernameBinding edittextLoginPsd2Username;

  @Nullable
  private uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel viewModel;

  private LoginUsernameBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton backButton, @NonNull android.widget.TextView forgotUsername, @NonNull android.widget.FrameLayout usernameLayout, @NonNull EdittextLoginPsd2UsernameBinding edittextLoginPsd2Username) {
    super(null, rootView, 0);
    this.backButton = backButton;
    this.forgotUsername = forgotUsername;
    this.usernameLayout = usernameLayout;
    this.edittextLoginPsd2Username = edittextLoginPsd2Username;
  }

  @NonNull
  public static LoginUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUsernameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      com.google.android.material.button.MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forgot_username;
      android.widget.TextView forgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsername == null) {
        break missingId;
      }

      id = R.id.username_layout;
      android.widget.FrameLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.edittext_login_psd2_username;
      View edittextLoginPsd2UsernameView = ViewBindings.findChildViewById(rootView, id);
      if (edittextLoginPsd2UsernameView == null) {
        break missingId;
      }
      EdittextLoginPsd2UsernameBinding edittextLoginPsd2Username = EdittextLoginPsd2UsernameBinding.bind(edittextLoginPsd2UsernameView);

      return new LoginUsernameBinding(rootView, backButton, forgotUsername, usernameLayout, edittextLoginPsd2Username);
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

  /** Views of the edittextLoginPsd2Username part of the layout. */
  public static final class EdittextLoginPsd2UsernameBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final uk.co.alviro.creditcard.ui.widgets.view.CustomEditText text;

    private EdittextLoginPsd2UsernameBinding(@NonNull View rootView, @NonNull uk.co.alviro.creditcard.ui.widgets.view.CustomEditText text) {
      this.rootView = rootView;
      this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static EdittextLoginPsd2UsernameBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.text;
        uk.co.alviro.creditcard.ui.widgets.view.CustomEditText text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }

        return new EdittextLoginPsd2UsernameBinding(rootView, text);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
