/*
 * Holds an inflated offer_biometrics layout with its explanatory text and two required buttons.
 * The inflate overloads build the tree and pass it to bind. bind resolves the text view first,
 * then the negative button, then the positive button, and throws if any is missing. Callers use
 * the public fields to set the text and the button listeners, and getRoot to add or show the root.
 */
package widgetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the offer_biometrics layout: the views its users look up, found by id.
 * All views are required.
 */
public final class OfferBiometricsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView biometricsText;

  @NonNull
  public final com.google.android.material.button.MaterialButton negativeButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton positiveButton;

  /**
   * Private, so the only ways to get an instance are bind and the inflate methods that call it,
   * and a binding therefore never has a missing view.
   */
  private OfferBiometricsBinding(@NonNull View rootView, @NonNull android.widget.TextView biometricsText, @NonNull com.google.android.material.button.MaterialButton negativeButton, @NonNull com.google.android.material.button.MaterialButton positiveButton) {
    this.rootView = rootView;
    this.biometricsText = biometricsText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferBiometricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the layout's root rather than parent, while parent still gives
    // it layout params.
    View root = inflater.inflate(R.layout.offer_biometrics, parent, false);
    // A null parent here would fail at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferBiometricsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor, and id keeps the id of the view
    // not found.
    missingId: {
      id = R.id.biometrics_text;
      android.widget.TextView biometricsText = ViewBindings.findChildViewById(rootView, id);
      if (biometricsText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      com.google.android.material.button.MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      com.google.android.material.button.MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new OfferBiometricsBinding(rootView, biometricsText, negativeButton, positiveButton);
    }
    // getResourceName returns package:id/entry, for example ending in id/positive_button, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
