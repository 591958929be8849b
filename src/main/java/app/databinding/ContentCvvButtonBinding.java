/*
 * Holds typed references to the four views of the content_cvv_button layout: a button, a text view
 * for the CVV value, a progress bar and a background image, all under a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind. bind looks up each view by id and either
 * builds the holder or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newday.pulse.R;

public final class ContentCvvButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView cvvValue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView showCvvBackground;

  private ContentCvvButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView cvvValue, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView showCvvBackground) {
    this.rootView = rootView;
    this.button = button;
    this.cvvValue = cvvValue;
    this.progress = progress;
    this.showCvvBackground = showCvvBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCvvButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the root handed to bind
    // is the layout's own root rather than the parent; when attachToParent is true, parent must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.content_cvv_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCvvButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labelled block with id still holding the id that failed, so
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cvv_value;
      TextView cvvValue = ViewBindings.findChildViewById(rootView, id);
      if (cvvValue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.show_cvv_background;
      AppCompatImageView showCvvBackground = ViewBindings.findChildViewById(rootView, id);
      if (showCvvBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is of another class
      // throws ClassCastException here even after every child was found.
      return new ContentCvvButtonBinding((ConstraintLayout) rootView, button, cvvValue, progress,
          showCvvBackground);
    }
    // getResourceName gives the full package:type/entry form, so a missing progress bar yields a
    // message ending in :id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
