/*
 * Wraps an inflated choose_number view tree and exposes its help and reset buttons, title, number
 * options view, and the mobile and landline groups, body texts and PhoneOptionViews as final
 * fields. inflate builds the tree from R.layout.choose_number and hands its root to bind, and bind
 * can also be called on a tree the caller already has. bind looks up all ten ids in a fixed order
 * before the private constructor runs, so a returned binding holds no null view; the first absent
 * id ends the lookup with a NullPointerException naming that id.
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
 * View binding for the choose_number layout: the views its users look up, found by id.
 * All views are required.
 */
public final class ChooseNumberBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched; getRoot hands it back so callers can place it in a
   * screen.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton helpButton;

  @NonNull
  public final android.widget.TextView landlineBodyText;

  @NonNull
  public final android.widget.FrameLayout landlineGroup;

  @NonNull
  public final uk.co.alviro.creditcard.feature_authentication.view.PhoneOptionView landlineOption;

  @NonNull
  public final android.widget.TextView mobileBodyText;

  @NonNull
  public final android.widget.FrameLayout mobileGroup;

  @NonNull
  public final uk.co.alviro.creditcard.feature_authentication.view.PhoneOptionView mobileOption;

  /**
   * Held as a plain View, so callers get no subclass methods on it without casting it themselves.
   */
  @NonNull
  public final android.view.View numberOptions;

  @NonNull
  public final com.google.android.material.button.MaterialButton resetButton;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what keeps each
   * field non-null.
   */
  private ChooseNumberBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton helpButton, @NonNull android.widget.TextView landlineBodyText, @NonNull android.widget.FrameLayout landlineGroup, @NonNull uk.co.alviro.creditcard.feature_authentication.view.PhoneOptionView landlineOption, @NonNull android.widget.TextView mobileBodyText, @NonNull android.widget.FrameLayout mobileGroup, @NonNull uk.co.alviro.creditcard.feature_authentication.view.PhoneOptionView mobileOption, @NonNull android.view.View numberOptions, @NonNull com.google.android.material.button.MaterialButton resetButton, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.landlineBodyText = landlineBodyText;
    this.landlineGroup = landlineGroup;
    this.landlineOption = landlineOption;
    this.mobileBodyText = mobileBodyText;
    this.mobileGroup = mobileGroup;
    this.mobileOption = mobileOption;
    this.numberOptions = numberOptions;
    this.resetButton = resetButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the layout's
    // own root is returned and can be bound; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.choose_number, parent, false);
    // Attaching by hand keeps root as the layout root rather than the parent; when attachToParent
    // is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseNumberBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the code after the block knows which view to report.
    missingId: {
      id = R.id.help_button;
      com.google.android.material.button.MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.landline_body_text;
      android.widget.TextView landlineBodyText = ViewBindings.findChildViewById(rootView, id);
      if (landlineBodyText == null) {
        break missingId;
      }

      id = R.id.landline_group;
      android.widget.FrameLayout landlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (landlineGroup == null) {
        break missingId;
      }

      id = R.id.landline_option;
      uk.co.alviro.creditcard.feature_authentication.view.PhoneOptionView landlineOption = ViewBindings.findChildViewById(rootView, id);
      if (landlineOption == null) {
        break missingId;
      }

      id = R.id.mobile_body_text;
      android.widget.TextView mobileBodyText = ViewBindings.findChildViewById(rootView, id);
      if (mobileBodyText == null) {
        break missingId;
      }

      id = R.id.mobile_group;
      android.widget.FrameLayout mobileGroup = ViewBindings.findChildViewById(rootView, id);
      if (mobileGroup == null) {
        break missingId;
      }

      id = R.id.mobile_option;
      uk.co.alviro.creditcard.feature_authentication.view.PhoneOptionView mobileOption = ViewBindings.findChildViewById(rootView, id);
      if (mobileOption == null) {
        break missingId;
      }

      id = R.id.number_options;
      android.view.View numberOptions = ViewBindings.findChildViewById(rootView, id);
      if (numberOptions == null) {
        break missingId;
      }

      id = R.id.reset_button;
      com.google.android.material.button.MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ChooseNumberBinding(rootView, helpButton, landlineBodyText, landlineGroup, landlineOption, mobileBodyText, mobileGroup, mobileOption, numberOptions, resetButton, titleText);
    }
    // Example: if help_button, landline_body_text and landline_group are found but landline_option
    // is not, id is R.id.landline_option here and the message ends with id/landline_option; later
    // views are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
