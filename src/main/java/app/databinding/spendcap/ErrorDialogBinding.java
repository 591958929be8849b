/*
 * Holds the views of the error_dialog layout as typed fields: a title, a reason text, a
 * mismatched-data text and three Material buttons. The inflate methods build the layout and pass
 * its root to bind; bind can also be called on a root inflated elsewhere. bind checks the ids in
 * declaration order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.databinding.spendcap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the error_dialog layout: the views its users look up, found by id.
 * All views are required.
 */
public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each of the three button ids must resolve to MaterialButton or a subclass; any other view
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton errorActionFilledButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton errorActionOutlinedButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton errorActionTextButton;

  @NonNull
  public final android.widget.TextView errorReason;

  @NonNull
  public final android.widget.TextView errorTitle;

  /**
   * Looked up last, so its id is reported as missing only when every other id in this layout was
   * found.
   */
  @NonNull
  public final android.widget.TextView mismatchedData;

  /**
   * Called only from bind after all six lookups succeed; the three buttons share a type, so
   * swapping their argument positions would compile but mix up the fields.
   */
  private ErrorDialogBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton errorActionFilledButton, @NonNull com.google.android.material.button.MaterialButton errorActionOutlinedButton, @NonNull com.google.android.material.button.MaterialButton errorActionTextButton, @NonNull android.widget.TextView errorReason, @NonNull android.widget.TextView errorTitle, @NonNull android.widget.TextView mismatchedData) {
    this.rootView = rootView;
    this.errorActionFilledButton = errorActionFilledButton;
    this.errorActionOutlinedButton = errorActionOutlinedButton;
    this.errorActionTextButton = errorActionTextButton;
    this.errorReason = errorReason;
    this.errorTitle = errorTitle;
    this.mismatchedData = mismatchedData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so that inflate returns the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.error_action_filled_button;
      com.google.android.material.button.MaterialButton errorActionFilledButton = ViewBindings.findChildViewById(rootView, id);
      if (errorActionFilledButton == null) {
        break missingId;
      }

      id = R.id.error_action_outlined_button;
      com.google.android.material.button.MaterialButton errorActionOutlinedButton = ViewBindings.findChildViewById(rootView, id);
      if (errorActionOutlinedButton == null) {
        break missingId;
      }

      id = R.id.error_action_text_button;
      com.google.android.material.button.MaterialButton errorActionTextButton = ViewBindings.findChildViewById(rootView, id);
      if (errorActionTextButton == null) {
        break missingId;
      }

      id = R.id.error_reason;
      android.widget.TextView errorReason = ViewBindings.findChildViewById(rootView, id);
      if (errorReason == null) {
        break missingId;
      }

      id = R.id.error_title;
      android.widget.TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.mismatched_data;
      android.widget.TextView mismatchedData = ViewBindings.findChildViewById(rootView, id);
      if (mismatchedData == null) {
        break missingId;
      }

      return new ErrorDialogBinding(rootView, errorActionFilledButton, errorActionOutlinedButton, errorActionTextButton, errorReason, errorTitle, mismatchedData);
    }
    // Converts the failing id to its full resource name, ending in id/ and the entry such as
    // error_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
