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
 * View binding for the payment_slider layout: the views its users look up, found by id.
 * All views are required.
 */
public final class PaymentSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.view.View boostOrClearMarker;

  @NonNull
  public final android.view.View boostOrClearMarkerTag;

  @NonNull
  public final android.widget.TextView boostOrClearMarkerValue;

  @NonNull
  public final android.view.View minMarkerTag;

  @NonNull
  public final android.widget.TextView minMarkerValue;

  @NonNull
  public final android.widget.SeekBar sliderFixed;

  @NonNull
  public final android.widget.ProgressBar sliderProgress;

  @NonNull
  public final uk.co.alviro.creditcard.ui.orion.payment.PaymentSliderView sliderThumbAnchor;

  @NonNull
  public final android.view.View statementMarkerTag;

  @NonNull
  public final android.widget.TextView statementMarkerValue;

  @NonNull
  public final android.widget.TextView todayMarkerValue;

  private PaymentSliderBinding(@NonNull View rootView, @NonNull android.view.View boostOrClearMarker, @NonNull android.view.View boostOrClearMarkerTag, @NonNull android.widget.TextView boostOrClearMarkerValue, @NonNull android.view.View minMarkerTag, @NonNull android.widget.TextView minMarkerValue, @NonNull android.widget.SeekBar sliderFixed, @NonNull android.widget.ProgressBar sliderProgress, @NonNull uk.co.alviro.creditcard.ui.orion.payment.PaymentSliderView sliderThumbAnchor, @NonNull android.view.View statementMarkerTag, @NonNull android.widget.TextView statementMarkerValue, @NonNull android.widget.TextView todayMarkerValue) {
    this.rootView = rootView;
    this.boostOrClearMarker = boostOrClearMarker;
    this.boostOrClearMarkerTag = boostOrClearMarkerTag;
    this.boostOrClearMarkerValue = boostOrClearMarkerValue;
    this.minMarkerTag = minMarkerTag;
    this.minMarkerValue = minMarkerValue;
    this.sliderFixed = sliderFixed;
    this.sliderProgress = sliderProgress;
    this.sliderThumbAnchor = sliderThumbAnchor;
    this.statementMarkerTag = statementMarkerTag;
    this.statementMarkerValue = statementMarkerValue;
    this.todayMarkerValue = todayMarkerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boost_or_clear_marker;
      android.view.View boostOrClearMarker = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarker == null) {
        break missingId;
      }

      id = R.id.boost_or_clear_marker_tag;
      android.view.View boostOrClearMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarkerTag == null) {
        break missingId;
      }

      id = R.id.boost_or_clear_marker_value;
      android.widget.TextView boostOrClearMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarkerValue == null) {
        break missingId;
      }

      id = R.id.min_marker_tag;
      android.view.View minMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (minMarkerTag == null) {
        break missingId;
      }

      id = R.id.min_marker_value;
      android.widget.TextView minMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (minMarkerValue == null) {
        break missingId;
      }

      id = R.id.slider_fixed;
      android.widget.SeekBar sliderFixed = ViewBindings.findChildViewById(rootView, id);
      if (sliderFixed == null) {
        break missingId;
      }

      id = R.id.slider_progress;
      android.widget.ProgressBar sliderProgress = ViewBindings.findChildViewById(rootView, id);
      if (sliderProgress == null) {
        break missingId;
      }

      id = R.id.slider_thumb_anchor;
      uk.co.alviro.creditcard.ui.orion.payment.PaymentSliderView sliderThumbAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sliderThumbAnchor == null) {
        break missingId;
      }

      id = R.id.statement_marker_tag;
      android.view.View statementMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (statementMarkerTag == null) {
        break missingId;
      }

      id = R.id.statement_marker_value;
      android.widget.TextView statementMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (statementMarkerValue == null) {
        break missingId;
      }

      id = R.id.today_marker_value;
      android.widget.TextView todayMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (todayMarkerValue == null) {
        break missingId;
      }

      return new PaymentSliderBinding(rootView, boostOrClearMarker, boostOrClearMarkerTag, boostOrClearMarkerValue, minMarkerTag, minMarkerValue, sliderFixed, sliderProgress, sliderThumbAnchor, statementMarkerTag, statementMarkerValue, todayMarkerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
