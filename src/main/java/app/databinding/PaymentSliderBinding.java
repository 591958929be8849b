/*
 * Holds the views of the payment_slider layout so callers reach them as typed fields instead of
 * repeated findViewById calls. Either inflate method builds the layout from
 * R.layout.payment_slider and hands the root to bind, which is also the entry point for a root
 * inflated elsewhere. bind looks up every id below the root in a fixed order and calls the private
 * constructor only once all of them are found, so an instance never holds a null view. The first
 * absent id stops the search and is named in a NullPointerException.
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
 * View binding for the payment_slider layout: the views its users look up, found by id.
 * All views are required.
 */
public final class PaymentSliderBinding implements ViewBinding {
  /**
   * The view that bind was given, returned unchanged by getRoot; it is the layout root itself, not
   * one of the children looked up by id.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every public field below, this is set once in the constructor and never reassigned, so a
   * caller may keep the reference for as long as it keeps the binding.
   */
  @NonNull
  public final android.widget.TextView boldable;

  @NonNull
  public final android.view.View boostOrClearMarker;

  @NonNull
  public final android.widget.TextView boostOrClearMarkerTag;

  @NonNull
  public final android.widget.TextView boostOrClearMarkerValue;

  @NonNull
  public final android.widget.TextView minMarkerTag;

  @NonNull
  public final android.widget.TextView minMarkerValue;

  @NonNull
  public final android.view.View minOrOverlimitMarker;

  @NonNull
  public final android.view.View pastDueAndOverlimitMarker;

  @NonNull
  public final android.widget.TextView pastDueAndOverlimitMarkerValue;

  @NonNull
  public final android.view.View pastDueMarker;

  @NonNull
  public final android.widget.TextView pastDueMarkerValue;

  /**
   * Typed as SeekBar because bind assigns the generic lookup result to a SeekBar local; if the
   * layout puts another view class under slider_fixed, that assignment throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final android.widget.SeekBar sliderFixed;

  /**
   * slider_progress must likewise be a ProgressBar or a subclass of it; SeekBar extends
   * ProgressBar, so a SeekBar under this id would still bind.
   */
  @NonNull
  public final android.widget.ProgressBar sliderProgress;

  @NonNull
  public final android.view.View sliderThumbAnchor;

  @NonNull
  public final android.view.View sliderTrack;

  @NonNull
  public final android.view.View statementMarker;

  @NonNull
  public final android.widget.TextView statementMarkerTag;

  @NonNull
  public final android.widget.TextView statementMarkerValue;

  @NonNull
  public final android.view.View todayMarker;

  @NonNull
  public final android.widget.TextView todayMarkerTag;

  @NonNull
  public final android.widget.TextView todayMarkerValue;

  /**
   * The five container views are looked up last in bind, after the today marker views, so a layout
   * missing both a marker and a container reports the marker.
   */
  @NonNull
  public final android.view.View minOrOverlimitMarkerContainer;

  @NonNull
  public final android.view.View pastDueMarkerContainer;

  @NonNull
  public final android.view.View pastDueAndOverlimitMarkerContainer;

  @NonNull
  public final android.view.View boostOrClearMarkerContainer;

  @NonNull
  public final android.view.View statementMarkerContainer;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded. Many
   * parameters share a type, so the argument order must match the field list exactly: a swapped
   * pair would still compile but wire views to the wrong fields.
   */
  private PaymentSliderBinding(@NonNull View rootView, @NonNull android.widget.TextView boldable, @NonNull android.view.View boostOrClearMarker, @NonNull android.widget.TextView boostOrClearMarkerTag, @NonNull android.widget.TextView boostOrClearMarkerValue, @NonNull android.widget.TextView minMarkerTag, @NonNull android.widget.TextView minMarkerValue, @NonNull android.view.View minOrOverlimitMarker, @NonNull android.view.View pastDueAndOverlimitMarker, @NonNull android.widget.TextView pastDueAndOverlimitMarkerValue, @NonNull android.view.View pastDueMarker, @NonNull android.widget.TextView pastDueMarkerValue, @NonNull android.widget.SeekBar sliderFixed, @NonNull android.widget.ProgressBar sliderProgress, @NonNull android.view.View sliderThumbAnchor, @NonNull android.view.View sliderTrack, @NonNull android.view.View statementMarker, @NonNull android.widget.TextView statementMarkerTag, @NonNull android.widget.TextView statementMarkerValue, @NonNull android.view.View todayMarker, @NonNull android.widget.TextView todayMarkerTag, @NonNull android.widget.TextView todayMarkerValue, @NonNull android.view.View minOrOverlimitMarkerContainer, @NonNull android.view.View pastDueMarkerContainer, @NonNull android.view.View pastDueAndOverlimitMarkerContainer, @NonNull android.view.View boostOrClearMarkerContainer, @NonNull android.view.View statementMarkerContainer) {
    this.rootView = rootView;
    this.boldable = boldable;
    this.boostOrClearMarker = boostOrClearMarker;
    this.boostOrClearMarkerTag = boostOrClearMarkerTag;
    this.boostOrClearMarkerValue = boostOrClearMarkerValue;
    this.minMarkerTag = minMarkerTag;
    this.minMarkerValue = minMarkerValue;
    this.minOrOverlimitMarker = minOrOverlimitMarker;
    this.pastDueAndOverlimitMarker = pastDueAndOverlimitMarker;
    this.pastDueAndOverlimitMarkerValue = pastDueAndOverlimitMarkerValue;
    this.pastDueMarker = pastDueMarker;
    this.pastDueMarkerValue = pastDueMarkerValue;
    this.sliderFixed = sliderFixed;
    this.sliderProgress = sliderProgress;
    this.sliderThumbAnchor = sliderThumbAnchor;
    this.sliderTrack = sliderTrack;
    this.statementMarker = statementMarker;
    this.statementMarkerTag = statementMarkerTag;
    this.statementMarkerValue = statementMarkerValue;
    this.todayMarker = todayMarker;
    this.todayMarkerTag = todayMarkerTag;
    this.todayMarkerValue = todayMarkerValue;
    this.minOrOverlimitMarkerContainer = minOrOverlimitMarkerContainer;
    this.pastDueMarkerContainer = pastDueMarkerContainer;
    this.pastDueAndOverlimitMarkerContainer = pastDueAndOverlimitMarkerContainer;
    this.boostOrClearMarkerContainer = boostOrClearMarkerContainer;
    this.statementMarkerContainer = statementMarkerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object that was passed to bind, so after an inflate call it is the freshly
    // inflated layout root, the view to place on screen.
    return rootView;
  }

  @NonNull
  public static PaymentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout root gets no layout params from a parent and
    // stays detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching. The parent is used only to build
    // layout params, and inflating with attachToRoot true would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.payment_slider, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this line
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSliderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the code after the block turns it into the error message.
    int id;
    // Labelled block that gives failures a single exit: each null lookup breaks out to the throw
    // below, while success returns from inside the block, so the statements after it run only when
    // a view is missing.
    missingId: {
      id = R.id.boldable;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. Its generic return type lets the result be assigned to TextView without an
      // explicit cast.
      android.widget.TextView boldable = ViewBindings.findChildViewById(rootView, id);
      if (boldable == null) {
        break missingId;
      }

      // Typed as plain View, so bind accepts any view class for this id and checks only that it is
      // present.
      id = R.id.boost_or_clear_marker;
      android.view.View boostOrClearMarker = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarker == null) {
        break missingId;
      }

      id = R.id.boost_or_clear_marker_tag;
      android.widget.TextView boostOrClearMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarkerTag == null) {
        break missingId;
      }

      id = R.id.boost_or_clear_marker_value;
      android.widget.TextView boostOrClearMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarkerValue == null) {
        break missingId;
      }

      id = R.id.min_marker_tag;
      android.widget.TextView minMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (minMarkerTag == null) {
        break missingId;
      }

      id = R.id.min_marker_value;
      android.widget.TextView minMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (minMarkerValue == null) {
        break missingId;
      }

      id = R.id.min_or_overlimit_marker;
      android.view.View minOrOverlimitMarker = ViewBindings.findChildViewById(rootView, id);
      if (minOrOverlimitMarker == null) {
        break missingId;
      }

      id = R.id.past_due_and_overlimit_marker;
      android.view.View pastDueAndOverlimitMarker = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAndOverlimitMarker == null) {
        break missingId;
      }

      id = R.id.past_due_and_overlimit_marker_value;
      android.widget.TextView pastDueAndOverlimitMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAndOverlimitMarkerValue == null) {
        break missingId;
      }

      id = R.id.past_due_marker;
      android.view.View pastDueMarker = ViewBindings.findChildViewById(rootView, id);
      if (pastDueMarker == null) {
        break missingId;
      }

      id = R.id.past_due_marker_value;
      android.widget.TextView pastDueMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (pastDueMarkerValue == null) {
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
      android.view.View sliderThumbAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sliderThumbAnchor == null) {
        break missingId;
      }

      id = R.id.slider_track;
      android.view.View sliderTrack = ViewBindings.findChildViewById(rootView, id);
      if (sliderTrack == null) {
        break missingId;
      }

      id = R.id.statement_marker;
      android.view.View statementMarker = ViewBindings.findChildViewById(rootView, id);
      if (statementMarker == null) {
        break missingId;
      }

      id = R.id.statement_marker_tag;
      android.widget.TextView statementMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (statementMarkerTag == null) {
        break missingId;
      }

      id = R.id.statement_marker_value;
      android.widget.TextView statementMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (statementMarkerValue == null) {
        break missingId;
      }

      id = R.id.today_marker;
      android.view.View todayMarker = ViewBindings.findChildViewById(rootView, id);
      if (todayMarker == null) {
        break missingId;
      }

      id = R.id.today_marker_tag;
      android.widget.TextView todayMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (todayMarkerTag == null) {
        break missingId;
      }

      id = R.id.today_marker_value;
      android.widget.TextView todayMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (todayMarkerValue == null) {
        break missingId;
      }

      id = R.id.min_or_overlimit_marker_container;
      android.view.View minOrOverlimitMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (minOrOverlimitMarkerContainer == null) {
        break missingId;
      }

      id = R.id.past_due_marker_container;
      android.view.View pastDueMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pastDueMarkerContainer == null) {
        break missingId;
      }

      id = R.id.past_due_and_overlimit_marker_container;
      android.view.View pastDueAndOverlimitMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAndOverlimitMarkerContainer == null) {
        break missingId;
      }

      id = R.id.boost_or_clear_marker_container;
      android.view.View boostOrClearMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarkerContainer == null) {
        break missingId;
      }

      id = R.id.statement_marker_container;
      android.view.View statementMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (statementMarkerContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the object always starts fully
      // populated.
      return new PaymentSliderBinding(rootView, boldable, boostOrClearMarker, boostOrClearMarkerTag, boostOrClearMarkerValue, minMarkerTag, minMarkerValue, minOrOverlimitMarker, pastDueAndOverlimitMarker, pastDueAndOverlimitMarkerValue, pastDueMarker, pastDueMarkerValue, sliderFixed, sliderProgress, sliderThumbAnchor, sliderTrack, statementMarker, statementMarkerTag, statementMarkerValue, todayMarker, todayMarkerTag, todayMarkerValue, minOrOverlimitMarkerContainer, pastDueMarkerContainer, pastDueAndOverlimitMarkerContainer, boostOrClearMarkerContainer, statementMarkerContainer);
    }
    // getResourceName gives the full package:type/entry form, so a missing slider_track yields a
    // message ending in id/slider_track.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // error surfaces as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
