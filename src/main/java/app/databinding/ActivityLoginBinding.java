/*
 * Connects the login layout to typed fields in one pass. inflate creates the view tree unattached,
 * adds it to the parent if asked and hands the root to bind. bind resolves eleven children by id
 * lookup and the container by cast, and stops at the first absent id with a NullPointerException
 * naming it, so no partly filled binding is ever built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

/**
 * Holds the login screen's username and password fields with their layouts, the log-in, help,
 * forgot and register controls, the logo, and a touch interceptor view. rootLogin and
 * getRoot() are the same object.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLoginForgotPassword;

  @NonNull
  public final TextView buttonLoginForgotUsername;

  @NonNull
  public final ImageView buttonLoginHelp;

  /**
   * Typed as the app's own ButtonPrimary, so the layout must declare that class under this id or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ButtonPrimary buttonLoginLogIn;

  @NonNull
  public final TextView buttonLoginRegisterAccount;

  @NonNull
  public final TextInputEditText edittextLoginPassword;

  @NonNull
  public final TextInputEditText edittextLoginUsername;

  @NonNull
  public final ImageView imageviewLoginLogo;

  @NonNull
  public final ConstraintLayout rootLogin;

  /**
   * The password field's wrapping layout, held apart from the edit text itself.
   */
  @NonNull
  public final TextInputLayout textinputlayoutLoginPassword;

  @NonNull
  public final TextInputLayout textinputlayoutLoginUsername;

  @NonNull
  public final View viewLoginTouchInterceptor;

  /**
   * containerLayout receives the same object as rootView and is stored as rootLogin.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonLoginForgotPassword, @NonNull TextView buttonLoginForgotUsername,
      @NonNull ImageView buttonLoginHelp, @NonNull ButtonPrimary buttonLoginLogIn,
      @NonNull TextView buttonLoginRegisterAccount, @NonNull TextInputEditText edittextLoginPassword,
      @NonNull TextInputEditText edittextLoginUsername, @NonNull ImageView imageviewLoginLogo,
      @NonNull ConstraintLayout containerLayout,
      @NonNull TextInputLayout textinputlayoutLoginPassword,
      @NonNull TextInputLayout textinputlayoutLoginUsername, @NonNull View viewLoginTouchInterceptor) {
    this.rootView = rootView;
    this.buttonLoginForgotPassword = buttonLoginForgotPassword;
    this.buttonLoginForgotUsername = buttonLoginForgotUsername;
    this.buttonLoginHelp = buttonLoginHelp;
    this.buttonLoginLogIn = buttonLoginLogIn;
    this.buttonLoginRegisterAccount = buttonLoginRegisterAccount;
    this.edittextLoginPassword = edittextLoginPassword;
    this.edittextLoginUsername = edittextLoginUsername;
    this.imageviewLoginLogo = imageviewLoginLogo;
    this.rootLogin = containerLayout;
    this.textinputlayoutLoginPassword = textinputlayoutLoginPassword;
    this.textinputlayoutLoginUsername = textinputlayoutLoginUsername;
    this.viewLoginTouchInterceptor = viewLoginTouchInterceptor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind always sees the layout root. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that on a break it holds the id that was not found. The lookup
    // order decides which missing view is reported when several are absent.
    int id;
    missingId: {
      id = R.id.button_login_forgot_password;
      TextView buttonLoginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_login_forgot_username;
      TextView buttonLoginForgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginForgotUsername == null) {
        break missingId;
      }

      id = R.id.button_login_help;
      ImageView buttonLoginHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginHelp == null) {
        break missingId;
      }

      id = R.id.button_login_log_in;
      // findChildViewById is generic, so a view of another type under this id throws
      // ClassCastException at this assignment and does not return null.
      ButtonPrimary buttonLoginLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginLogIn == null) {
        break missingId;
      }

      id = R.id.button_login_register_account;
      TextView buttonLoginRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginRegisterAccount == null) {
        break missingId;
      }

      id = R.id.edittext_login_password;
      // The password and username edit texts are looked up on their own ids, separate from their
      // TextInputLayout wrappers further down.
      TextInputEditText edittextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextLoginPassword == null) {
        break missingId;
      }

      id = R.id.edittext_login_username;
      TextInputEditText edittextLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextLoginUsername == null) {
        break missingId;
      }

      id = R.id.imageview_login_logo;
      ImageView imageviewLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLoginLogo == null) {
        break missingId;
      }

      // findChildViewById searches below the root, never the root itself, so rootLogin is
      // taken by cast with no lookup. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.textinputlayout_login_password;
      TextInputLayout textinputlayoutLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutLoginPassword == null) {
        break missingId;
      }

      id = R.id.textinputlayout_login_username;
      TextInputLayout textinputlayoutLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutLoginUsername == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every required view has been found.
      id = R.id.view_login_touch_interceptor;
      View viewLoginTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginTouchInterceptor == null) {
        break missingId;
      }

      // The root appears twice, first as rootView and then as containerLayout, which becomes
      // rootLogin.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonLoginForgotPassword,
          buttonLoginForgotUsername, buttonLoginHelp, buttonLoginLogIn, buttonLoginRegisterAccount,
          edittextLoginPassword, edittextLoginUsername, imageviewLoginLogo, containerLayout,
          textinputlayoutLoginPassword, textinputlayoutLoginUsername, viewLoginTouchInterceptor);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
