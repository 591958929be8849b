/*
 * Inflates or wraps the fragment_dd_manage layout and hands back its three MaterialButtons and six
 * text views, only when all nine are found. Both inflate overloads end in bind, which checks each
 * id in turn and either builds the binding through the private constructor or throws naming the
 * first missing id. Callers read views straight from the public fields, and getRoot() returns the
 * top-level view.
 */
package or;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the fragment_dd_manage layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentDdManageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView accountNameText;

  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView amountHintText;

  @NonNull
  public final android.widget.TextView sortCodeText;

  @NonNull
  public final android.widget.TextView accountNumberText;

  /**
   * Private and reached only from bind after all nine lookups succeed. Arguments follow the field
   * order: the buttons first, then the text views.
   */
  private FragmentDdManageBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton cancelButton, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull android.widget.TextView messageText, @NonNull android.widget.TextView accountNameText, @NonNull android.widget.TextView amountText, @NonNull android.widget.TextView amountHintText, @NonNull android.widget.TextView sortCodeText, @NonNull android.widget.TextView accountNumberText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.accountNameText = accountNameText;
    this.amountText = amountText;
    this.amountHintText = amountHintText;
    this.sortCodeText = sortCodeText;
    this.accountNumberText = accountNumberText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated or passed-in top-level view, not any of the nine looked-up children.
    return rootView;
  }

  @NonNull
  public static FragmentDdManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDdManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so parent only lends layout params. Attaching is done by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dd_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDdManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and break at the first null, and id always holds the id last
    // tried. If both amount_text and sort_code_text are absent, the exception names amount_text,
    // because it is checked earlier.
    missingId: {
      id = R.id.cancel_button;
      // The generic lookup casts to the assigned type. A view under cancel_button that is not a
      // MaterialButton throws ClassCastException here rather than the missing-view exception, and
      // the same holds for each later lookup.
      com.google.android.material.button.MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // From here on the lookups expect TextView. A button found under one of these ids still
      // passes, since MaterialButton is a TextView subclass.
      id = R.id.message_text;
      android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.account_name_text;
      android.widget.TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      android.widget.TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amount_hint_text;
      android.widget.TextView amountHintText = ViewBindings.findChildViewById(rootView, id);
      if (amountHintText == null) {
        break missingId;
      }

      id = R.id.sort_code_text;
      android.widget.TextView sortCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeText == null) {
        break missingId;
      }

      id = R.id.account_number_text;
      android.widget.TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what keeps the NonNull fields
      // honest.
      return new FragmentDdManageBinding(rootView, cancelButton, primaryButton, secondaryButton, messageText, accountNameText, amountText, amountHintText, sortCodeText, accountNumberText);
    }
    // getResourceName turns the failed id into its package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
