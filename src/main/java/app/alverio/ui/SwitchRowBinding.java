/*
 * Binds a row layout holding a title, subtitle, icon and material switch to final fields. inflate
 * creates the layout and forwards its root to bind, which finds the four children in a fixed order
 * and either returns a binding or throws naming the first missing id.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import uk.co.alviro.creditcard.credit_coach.AlveRioDimenIds;
import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts it only after all four children are found.
   */
  private final ConstraintLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final SwitchMaterial switchView;

  private SwitchRowBinding(ConstraintLayout rootView, TextView titleView,
      TextView subtitleView, ImageView iconView,
      SwitchMaterial switchView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.switchView = switchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SwitchRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; addView does that, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(AlveRioLayouts.switchRowLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchRowBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Because id is overwritten before every search, a break leaves the failing id in it; with
    // both icon and switch missing, only the icon id is reported.
    missingId: {
      id = AlveRioDimenIds.switchTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AlveRioDimenIds.switchSubtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = AlveRioDimenIds.switchIcon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = AlveRioDimenIds.switchToggle;
      SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the
      // children were already found.
      return new SwitchRowBinding((ConstraintLayout) rootView, titleView, subtitleView, iconView,
          switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
