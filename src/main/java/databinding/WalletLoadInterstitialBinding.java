/*
 * Holds the wallet_load_interstitial view tree: two card frames, an included button section, done
 * and skip buttons, title and subtitle text, and a progress bar. inflate builds the tree and
 * passes it to bind. bind looks up all eight children in a fixed order and either returns a
 * binding holding every one or throws, naming the first child not found. The included section is
 * found as a plain view and then wrapped by gpay.GpayButtonBinding.bind, so its field exposes that
 * nested binding rather than the view.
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
 * View binding for the wallet_load_interstitial layout: the views its users look up, found by id.
 * All views are required.
 */
public final class WalletLoadInterstitialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.FrameLayout addCardLayout;

  @NonNull
  public final android.widget.FrameLayout addedCardLayout;

  /**
   * This is a nested binding, not a view; its root is the view found under
   * R.id.add_to_gpay_button.
   */
  @NonNull
  public final gpay.GpayButtonBinding addToGpayButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton doneButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton skipButton;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ProgressBar wlInterstitialGpaySpinner;

  private WalletLoadInterstitialBinding(@NonNull View rootView, @NonNull android.widget.FrameLayout addCardLayout, @NonNull android.widget.FrameLayout addedCardLayout, @NonNull gpay.GpayButtonBinding addToGpayButton, @NonNull com.google.android.material.button.MaterialButton doneButton, @NonNull com.google.android.material.button.MaterialButton skipButton, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText, @NonNull android.widget.ProgressBar wlInterstitialGpaySpinner) {
    this.rootView = rootView;
    this.addCardLayout = addCardLayout;
    this.addedCardLayout = addedCardLayout;
    this.addToGpayButton = addToGpayButton;
    this.doneButton = doneButton;
    this.skipButton = skipButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.wlInterstitialGpaySpinner = wlInterstitialGpaySpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLoadInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLoadInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent shapes the root's layout params without attaching it; addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_load_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLoadInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. For example, if done_button and
    // title_text were both missing, id would be R.id.done_button when the block is left, and only
    // that id is reported.
    missingId: {
      id = R.id.add_card_layout;
      android.widget.FrameLayout addCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }

      id = R.id.added_card_layout;
      android.widget.FrameLayout addedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedCardLayout == null) {
        break missingId;
      }

      id = R.id.add_to_gpay_button;
      View addToGpayButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayButtonView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything this call throws propagates before
      // done_button and the later ids are checked.
      gpay.GpayButtonBinding addToGpayButton = gpay.GpayButtonBinding.bind(addToGpayButtonView);

      id = R.id.done_button;
      com.google.android.material.button.MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      com.google.android.material.button.MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wl_interstitial_gpay_spinner;
      android.widget.ProgressBar wlInterstitialGpaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (wlInterstitialGpaySpinner == null) {
        break missingId;
      }

      return new WalletLoadInterstitialBinding(rootView, addCardLayout, addedCardLayout, addToGpayButton, doneButton, skipButton, subtitleText, titleText, wlInterstitialGpaySpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
