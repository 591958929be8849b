/*
 * Binds the spending-cap summary layout, whose ConstraintLayout root holds a close button, a
 * header with its background view and four included interest tables. Only bind is offered, so the
 * caller supplies an already inflated view. bind finds each child by id in order and turns each
 * found table view into a nested InterestTableBinding straight away. The summary therefore exposes
 * the tables' own bindings rather than their root views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpendCapSummaryBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageButton closeButton;

  public final MaterialTextView header;

  public final View headerBackground;

  public final InterestTableBinding table1;

  public final InterestTableBinding table2;

  public final InterestTableBinding table3;

  public final InterestTableBinding table4;

  private SpendCapSummaryBinding(ConstraintLayout root,
      AppCompatImageButton closeButton, MaterialTextView header,
      View headerBackground, InterestTableBinding table1,
      InterestTableBinding table2, InterestTableBinding table3,
      InterestTableBinding table4) {
    this.root = root;
    this.closeButton = closeButton;
    this.header = header;
    this.headerBackground = headerBackground;
    this.table1 = table1;
    this.table2 = table2;
    this.table3 = table3;
    this.table4 = table4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SpendCapSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_close;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialTextView header = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      // No cast here, so any view type under header_background is accepted, unlike the typed
      // lookups around it.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.table1;
      View table1 = ViewBindings.findChildViewById(rootView, id);
      if (table1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as table1 is found, before table2 is looked up, so an
      // exception thrown by a table's own bind propagates out of this method before later ids are
      // checked.
      InterestTableBinding binding_table1 = InterestTableBinding.bind(table1);

      id = R.id.table2;
      View table2 = ViewBindings.findChildViewById(rootView, id);
      if (table2 == null) {
        break missingId;
      }
      InterestTableBinding binding_table2 = InterestTableBinding.bind(table2);

      id = R.id.table3;
      View table3 = ViewBindings.findChildViewById(rootView, id);
      if (table3 == null) {
        break missingId;
      }
      InterestTableBinding binding_table3 = InterestTableBinding.bind(table3);

      id = R.id.table4;
      View table4 = ViewBindings.findChildViewById(rootView, id);
      if (table4 == null) {
        break missingId;
      }
      InterestTableBinding binding_table4 = InterestTableBinding.bind(table4);

      // All four nested bindings exist by this point, and they are passed in id order, table1 to
      // table4.
      return new SpendCapSummaryBinding((ConstraintLayout) rootView, closeButton, header,
          headerBackground, binding_table1, binding_table2, binding_table3, binding_table4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
