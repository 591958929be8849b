/*
 * Wraps the views of the spending-cap adjustment screen in a ViewBinding. inflate builds the
 * layout under an optional parent and passes the root to bind, which resolves six child views by
 * id before constructing the binding with a ConstraintLayout root. The constructor is private, so
 * bind is the one way to get an instance, and getRoot returns the same root that was bound. A
 * lookup that fails stops bind at once with a NullPointerException carrying that id's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapSliderView;
import uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView;

public final class SpendCapAdjustBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageButton closeButton;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  public final LoadingSpinnerView loadingSpinner;

  public final MaterialButton setCapButton;

  /**
   * Set from the constructor's sliderView argument; despite the different name, it is the view
   * found under spending_cap_slider_view.
   */
  public final SpendingCapSliderView spendingCapSliderView;

  private SpendCapAdjustBinding(ConstraintLayout root,
      AppCompatImageButton closeButton, MaterialTextView subtitle,
      MaterialTextView title, LoadingSpinnerView loadingSpinner,
      MaterialButton setCapButton, SpendingCapSliderView sliderView) {
    this.root = root;
    this.closeButton = closeButton;
    this.subtitle = subtitle;
    this.title = title;
    this.loadingSpinner = loadingSpinner;
    this.setCapButton = setCapButton;
    this.spendingCapSliderView = sliderView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SpendCapAdjustBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true, the root is then
    // added as the parent's last child before binding.
    View root = inflater.inflate(R.layout.spend_cap_fragment_spending_cap_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpendCapAdjustBinding bind(View rootView) {
    // Holds the id of the lookup in progress, and after a break it still holds the one that
    // failed. For example, a layout without set_cap_button gets past the first four lookups and
    // reports set_cap_button.
    int id;
    missingId: {
      id = R.id.adjust_cap_back_button;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      LoadingSpinnerView loadingSpinner = (LoadingSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.set_cap_button;
      MaterialButton setCapButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (setCapButton == null) {
        break missingId;
      }

      id = R.id.spending_cap_slider_view;
      SpendingCapSliderView sliderView = (SpendingCapSliderView) ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      return new SpendCapAdjustBinding((ConstraintLayout) rootView, closeButton, subtitle, title,
          loadingSpinner, setCapButton, sliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
