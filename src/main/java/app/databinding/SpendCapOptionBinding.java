/*
 * Provides typed access to the views of one spending-cap option item, whose root is a ScrollView.
 * Callers either inflate the item, optionally adding it to a parent, or bind an existing view, and
 * both paths end in bind. bind looks up the button group, the amount text, the disable and
 * set/amend buttons and the warning text, in that order. The first id that resolves to null ends
 * the search and is reported by resource name in a NullPointerException, so no instance is ever
 * built with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpendCapOptionBinding implements ViewBinding {
  private final ScrollView root;

  public final LinearLayout buttonGroup;

  public final TextView capAmountText;

  public final MaterialButton disableCapButton;

  public final MaterialButton setAmendCapButton;

  public final TextView warningText;

  private SpendCapOptionBinding(ScrollView root, LinearLayout buttonGroup,
      TextView capAmountText, MaterialButton disableCapButton,
      MaterialButton setAmendCapButton, TextView warningText) {
    this.root = root;
    this.buttonGroup = buttonGroup;
    this.capAmountText = capAmountText;
    this.disableCapButton = disableCapButton;
    this.setAmendCapButton = setAmendCapButton;
    this.warningText = warningText;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static SpendCapOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spend_cap_item_spending_cap_option, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps inflate's return
    // value as the item root instead of the parent, so bind receives and casts the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpendCapOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_group;
      LinearLayout buttonGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cap_amount_text;
      TextView capAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capAmountText == null) {
        break missingId;
      }

      id = R.id.disable_cap_button;
      MaterialButton disableCapButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (disableCapButton == null) {
        break missingId;
      }

      id = R.id.set_amend_cap_button;
      MaterialButton setAmendCapButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (setAmendCapButton == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The ScrollView cast relies on rootView being the layout's own root; any other view type
      // throws ClassCastException.
      return new SpendCapOptionBinding((ScrollView) rootView, buttonGroup, capAmountText, disableCapButton, setAmendCapButton, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
