/*
 * Gives typed access to the confirmation screen's scroll root, its continue button, two images,
 * three text views and three constraint containers. inflate builds the tree unattached, optionally
 * adds it to the parent and passes the root to bind. bind takes the root by cast, looks up every
 * other view by id and throws on the first that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newday.pulse.R;

public final class FragmentAddedToGpayBinding implements ViewBinding {
  /**
   * The same object as scrollView; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAddedContinue;

  /**
   * Set to the root itself, not to a child lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView imageGpayLogo;

  @NonNull
  public final ImageView imageRoundTick;

  @NonNull
  public final ConstraintLayout lowerButtonContent;

  @NonNull
  public final ConstraintLayout lowerLightContent;

  @NonNull
  public final TextView tagUseGpayWherever;

  @NonNull
  public final TextView tagYouCreatedABipAccount;

  @NonNull
  public final TextView textYouAreAllSet;

  @NonNull
  public final ConstraintLayout upperDarkContent;

  /**
   * The parameter order matches the order in which bind resolves the views.
   */
  private FragmentAddedToGpayBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAddedContinue, @NonNull ScrollView scrollView,
      @NonNull ImageView imageGpayLogo, @NonNull ImageView imageRoundTick,
      @NonNull ConstraintLayout lowerButtonContent, @NonNull ConstraintLayout lowerLightContent,
      @NonNull TextView tagUseGpayWherever, @NonNull TextView tagYouCreatedABipAccount,
      @NonNull TextView textYouAreAllSet, @NonNull ConstraintLayout upperDarkContent) {
    this.rootView = rootView;
    this.buttonAddedContinue = buttonAddedContinue;
    this.scrollView = scrollView;
    this.imageGpayLogo = imageGpayLogo;
    this.imageRoundTick = imageRoundTick;
    this.lowerButtonContent = lowerButtonContent;
    this.lowerLightContent = lowerLightContent;
    this.tagUseGpayWherever = tagUseGpayWherever;
    this.tagYouCreatedABipAccount = tagYouCreatedABipAccount;
    this.textYouAreAllSet = textYouAreAllSet;
    this.upperDarkContent = upperDarkContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddedToGpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root receives the parent's layout
    // params, and then attaches by hand if asked. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_added_to_gpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddedToGpayBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.button_added_continue;
      // A view of another type under this id throws ClassCastException at this assignment.
      MaterialButton buttonAddedContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddedContinue == null) {
        break missingId;
      }

      // Taken from the root by cast and not by lookup. If the layout root is not a ScrollView this
      // throws ClassCastException before any later child is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.image_gpay_logo;
      ImageView imageGpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageGpayLogo == null) {
        break missingId;
      }

      id = R.id.image_round_tick;
      ImageView imageRoundTick = ViewBindings.findChildViewById(rootView, id);
      if (imageRoundTick == null) {
        break missingId;
      }

      id = R.id.lower_button_content;
      // Container views are required like the leaf views; a missing one ends bind the same way.
      ConstraintLayout lowerButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (lowerButtonContent == null) {
        break missingId;
      }

      id = R.id.lower_light_content;
      ConstraintLayout lowerLightContent = ViewBindings.findChildViewById(rootView, id);
      if (lowerLightContent == null) {
        break missingId;
      }

      id = R.id.tag_use_gpay_wherever;
      TextView tagUseGpayWherever = ViewBindings.findChildViewById(rootView, id);
      if (tagUseGpayWherever == null) {
        break missingId;
      }

      id = R.id.tag_you_created_a_bip_account;
      TextView tagYouCreatedABipAccount = ViewBindings.findChildViewById(rootView, id);
      if (tagYouCreatedABipAccount == null) {
        break missingId;
      }

      id = R.id.text_you_are_all_set;
      TextView textYouAreAllSet = ViewBindings.findChildViewById(rootView, id);
      if (textYouAreAllSet == null) {
        break missingId;
      }

      id = R.id.upper_dark_content;
      ConstraintLayout upperDarkContent = ViewBindings.findChildViewById(rootView, id);
      if (upperDarkContent == null) {
        break missingId;
      }

      // rootView is cast again here and is passed twice, as the root and as scrollView.
      return new FragmentAddedToGpayBinding((ScrollView) rootView, buttonAddedContinue, scrollView,
          imageGpayLogo, imageRoundTick, lowerButtonContent, lowerLightContent,
          tagUseGpayWherever, tagYouCreatedABipAccount, textYouAreAllSet, upperDarkContent);
    }
    // getResourceName turns the id left by the failing lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
