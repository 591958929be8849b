/*
 * Gives typed access to the card number entry screen: a LottieAnimationView, the card number input
 * with its TextInputLayout wrapper, two text views and the root container. inflate builds the tree
 * unattached, optionally adds it to the parent and hands the root to bind. bind resolves each
 * child by id and throws with the first missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newday.pulse.R;

public final class FragmentCardActivationEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLoadingCardActivation;

  @NonNull
  public final TextInputEditText edCardActivationEnterCardNumber;

  @NonNull
  public final TextInputLayout edCardActivationEnterCardNumberLayout;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvCardActivationEntryBody;

  @NonNull
  public final TextView tvCardActivationEntryTitle;

  /**
   * containerLayout receives the same root view as rootView.
   */
  private FragmentCardActivationEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLoadingCardActivation,
      @NonNull TextInputEditText edCardActivationEnterCardNumber,
      @NonNull TextInputLayout edCardActivationEnterCardNumberLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView tvCardActivationEntryBody,
      @NonNull TextView tvCardActivationEntryTitle) {
    this.rootView = rootView;
    this.animLoadingCardActivation = animLoadingCardActivation;
    this.edCardActivationEnterCardNumber = edCardActivationEnterCardNumber;
    this.edCardActivationEnterCardNumberLayout = edCardActivationEnterCardNumberLayout;
    this.containerLayout = containerLayout;
    this.tvCardActivationEntryBody = tvCardActivationEntryBody;
    this.tvCardActivationEntryTitle = tvCardActivationEntryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardActivationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout params;
    // it is added by hand only when asked. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card_activation_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardActivationEntryBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.anim_loading_card_activation;
      // The library view type must match the layout under this id, or this assignment throws
      // ClassCastException.
      LottieAnimationView animLoadingCardActivation = ViewBindings.findChildViewById(rootView, id);
      if (animLoadingCardActivation == null) {
        break missingId;
      }

      id = R.id.ed_card_activation_enter_card_number;
      TextInputEditText edCardActivationEnterCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edCardActivationEnterCardNumber == null) {
        break missingId;
      }

      id = R.id.ed_card_activation_enter_card_number_layout;
      // The wrapper is looked up separately from the edit text it holds, and both are required.
      TextInputLayout edCardActivationEnterCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (edCardActivationEnterCardNumberLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. A layout root of another type throws
      // ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_card_activation_entry_body;
      TextView tvCardActivationEntryBody = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActivationEntryBody == null) {
        break missingId;
      }

      id = R.id.tv_card_activation_entry_title;
      TextView tvCardActivationEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActivationEntryTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside containerLayout, so both fields hold the same
      // view.
      return new FragmentCardActivationEntryBinding((ConstraintLayout) rootView,
          animLoadingCardActivation, edCardActivationEnterCardNumber,
          edCardActivationEnterCardNumberLayout, containerLayout, tvCardActivationEntryBody,
          tvCardActivationEntryTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
