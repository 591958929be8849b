/*
 * Binds the spending-cap slider component: a ConstraintLayout root with an OrionSeekArc, an
 * EditTextWithListeners for the value, and min and max MaterialButtons inside a LinearLayout row.
 * It also holds two labels, an amount LinearLayout and a plain View. inflate builds the layout,
 * attaches it to a parent only when asked, and always ends in bind. bind returns an instance with
 * all nine child fields set, or throws NullPointerException naming the first id it could not find.
 * Each binding only references one view tree and holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.OrionSeekArc;
import uk.co.alviro.creditcard.ui.widgets.view.EditTextWithListeners;

public final class SpendCapSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * amountLabel is filled from the id amount_label_max_width, not one matching the field name, so
   * an absent view is reported under that id.
   */
  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final LinearLayout amountLayout;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View amountLine;

  @NonNull
  public final MaterialButton maxCapButton;

  @NonNull
  public final MaterialButton minCapButton;

  @NonNull
  public final TextView setCapLabel;

  @NonNull
  public final LinearLayout spendCapButtons;

  @NonNull
  public final OrionSeekArc spendingCapSeekArc;

  @NonNull
  public final EditTextWithListeners spendingCapSeekValue;

  private SpendCapSliderBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView amountLabel, @NonNull final LinearLayout amountLayout,
      @NonNull final View amountLine, @NonNull final MaterialButton maxCapButton,
      @NonNull final MaterialButton minCapButton, @NonNull final TextView setCapLabel,
      @NonNull final LinearLayout spendCapButtons, @NonNull final OrionSeekArc spendingCapSeekArc,
      @NonNull final EditTextWithListeners spendingCapSeekValue) {
    this.root = root;
    this.amountLabel = amountLabel;
    this.amountLayout = amountLayout;
    this.amountLine = amountLine;
    this.maxCapButton = maxCapButton;
    this.minCapButton = minCapButton;
    this.setCapLabel = setCapLabel;
    this.spendCapButtons = spendCapButtons;
    this.spendingCapSeekArc = spendingCapSeekArc;
    this.spendingCapSeekValue = spendingCapSeekValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpendCapSliderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params for root without attaching it; attaching is done below only on
    // request. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.spend_cap_component_spending_cap_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendCapSliderBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.amount_label_max_width;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_line;
      View amountLine = ViewBindings.findChildViewById(rootView, id);
      if (amountLine == null) {
        break missingId;
      }

      id = R.id.max_cap_button;
      MaterialButton maxCapButton = ViewBindings.findChildViewById(rootView, id);
      if (maxCapButton == null) {
        break missingId;
      }

      id = R.id.min_cap_button;
      MaterialButton minCapButton = ViewBindings.findChildViewById(rootView, id);
      if (minCapButton == null) {
        break missingId;
      }

      id = R.id.set_cap_label;
      TextView setCapLabel = ViewBindings.findChildViewById(rootView, id);
      if (setCapLabel == null) {
        break missingId;
      }

      id = R.id.spend_cap_buttons;
      LinearLayout spendCapButtons = ViewBindings.findChildViewById(rootView, id);
      if (spendCapButtons == null) {
        break missingId;
      }

      id = R.id.spending_cap_seek_arc;
      // OrionSeekArc and EditTextWithListeners are app classes. The views with these ids must be
      // those types or subclasses, or the assignment throws ClassCastException.
      OrionSeekArc spendingCapSeekArc = ViewBindings.findChildViewById(rootView, id);
      if (spendingCapSeekArc == null) {
        break missingId;
      }

      id = R.id.spending_cap_seek_value;
      EditTextWithListeners spendingCapSeekValue = ViewBindings.findChildViewById(rootView, id);
      if (spendingCapSeekValue == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw even when every child exists. The
      // arguments keep the constructor's order, which is also the lookup order.
      return new SpendCapSliderBinding((ConstraintLayout) rootView, amountLabel, amountLayout,
          amountLine, maxCapButton, minCapButton, setCapLabel, spendCapButtons, spendingCapSeekArc,
          spendingCapSeekValue);
    }
    // If only spending_cap_seek_value is missing, the eight earlier lookups pass and id ends as
    // R.id.spending_cap_seek_value. getResourceName then turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
