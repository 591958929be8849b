/*
 * Wraps the contractual_extra_help layout, whose root must be a ConstraintLayout, and exposes its
 * close button and help text. bind finds both children by id, casts the root only after both are
 * found, and returns the binding.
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
 * View binding for the contractual_extra_help layout: the views its users look up, found by id.
 * All views are required.
 */
public final class ContractualExtraHelpBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton closeButton;

  @NonNull
  public final android.widget.TextView helpText;

  private ContractualExtraHelpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton closeButton, @NonNull android.widget.TextView helpText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractualExtraHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractualExtraHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contractual_extra_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractualExtraHelpBinding bind(@NonNull View rootView) {
    int id;
    // close_button is looked up before help_text, so when both are missing the message names
    // close_button.
    missingId: {
      id = R.id.close_button;
      com.google.android.material.button.MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.help_text;
      android.widget.TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root of another class then fails with
      // ClassCastException rather than the missing-view NullPointerException.
      return new ContractualExtraHelpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton, helpText);
    }
    // The failing id comes from the last assignment before the break, turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
