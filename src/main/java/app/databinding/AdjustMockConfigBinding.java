/*
 * Wraps the adjust_mock_config layout and exposes its back button, two FrameLayout containers and
 * three SwitchCompat toggles as typed fields. inflate builds the view tree and passes it to bind.
 * bind looks up the six children by id in field order and either returns a binding holding them
 * all or throws a NullPointerException naming the first id that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the adjust_mock_config layout: the views its users look up, found by id.
 * All views are required.
 */
public final class AdjustMockConfigBinding implements ViewBinding {
  /**
   * The root is held as a plain View, since bind accepts any view and never checks its class.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field is non-null once construction succeeds, because bind throws before reaching
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonMockConfigGoBack;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchSkipAddToGoogleWallet;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchUseAcquisitionBff;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchUseComposeAuthentication;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private AdjustMockConfigBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton buttonMockConfigGoBack, @NonNull android.widget.FrameLayout contentLayout, @NonNull android.widget.FrameLayout fragmentContainer, @NonNull androidx.appcompat.widget.SwitchCompat switchSkipAddToGoogleWallet, @NonNull androidx.appcompat.widget.SwitchCompat switchUseAcquisitionBff, @NonNull androidx.appcompat.widget.SwitchCompat switchUseComposeAuthentication) {
    this.rootView = rootView;
    this.buttonMockConfigGoBack = buttonMockConfigGoBack;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.switchSkipAddToGoogleWallet = switchSkipAddToGoogleWallet;
    this.switchUseAcquisitionBff = switchUseAcquisitionBff;
    this.switchUseComposeAuthentication = switchUseComposeAuthentication;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustMockConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustMockConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done
    // afterwards by addView and only when asked; addView throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.adjust_mock_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustMockConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result jumps past the return with id still set to the
    // failed lookup. For example, if only switch_use_acquisition_bff is absent, the first four
    // lookups succeed, id becomes R.id.switch_use_acquisition_bff, and the message names that id.
    missingId: {
      id = R.id.button_mock_config_go_back;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches. That null is what sends control to the error after the block.
      com.google.android.material.button.MaterialButton buttonMockConfigGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonMockConfigGoBack == null) {
        break missingId;
      }

      id = R.id.content_layout;
      android.widget.FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.switch_skip_add_to_google_wallet;
      androidx.appcompat.widget.SwitchCompat switchSkipAddToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (switchSkipAddToGoogleWallet == null) {
        break missingId;
      }

      id = R.id.switch_use_acquisition_bff;
      androidx.appcompat.widget.SwitchCompat switchUseAcquisitionBff = ViewBindings.findChildViewById(rootView, id);
      if (switchUseAcquisitionBff == null) {
        break missingId;
      }

      id = R.id.switch_use_compose_authentication;
      androidx.appcompat.widget.SwitchCompat switchUseComposeAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (switchUseComposeAuthentication == null) {
        break missingId;
      }

      return new AdjustMockConfigBinding(rootView, buttonMockConfigGoBack, contentLayout, fragmentContainer, switchSkipAddToGoogleWallet, switchUseAcquisitionBff, switchUseComposeAuthentication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
