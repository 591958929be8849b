/*
 * Wraps the explanation layout and exposes its close control, explanation text and sheet title.
 * inflate creates the tree and hands it to bind. bind looks up the three children by id in order
 * and either builds the binding or throws a NullPointerException naming the first missing id.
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
 * View binding for the explanation layout: the views its users look up, found by id.
 * All views are required.
 */
public final class ExplanationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so whatever view class carries the close id in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final android.view.View close;

  @NonNull
  public final android.widget.TextView explanationText;

  @NonNull
  public final android.widget.TextView sheetTitle;

  private ExplanationBinding(@NonNull View rootView, @NonNull android.view.View close, @NonNull android.widget.TextView explanationText, @NonNull android.widget.TextView sheetTitle) {
    this.rootView = rootView;
    this.close = close;
    this.explanationText = explanationText;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Order is close, explanation_text, sheet_title. For example, if only sheet_title is absent,
    // id holds R.id.sheet_title when the block is left, and the message names it.
    missingId: {
      id = R.id.close;
      android.view.View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      android.widget.TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      android.widget.TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      return new ExplanationBinding(rootView, close, explanationText, sheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
