/*
 * Binds the enable-alerts dialog layout to typed fields without data binding. inflate creates the
 * view tree and hands its root to bind, which finds the four required children by id and wraps
 * them, with the root, in a new instance. Lookups run in a fixed order inside a labeled block, and
 * the first one that returns null jumps out. The id left in the shared id variable then names that
 * view in the NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnableAlertsDialogBinding implements ViewBinding {
  private final CardView root;

  public final MaterialButton closeButton;

  public final ImageView icon;

  public final TextView title;

  public final MaterialButton turnOnAlertsButton;

  private EnableAlertsDialogBinding(CardView root, MaterialButton closeButton,
      ImageView icon, TextView title,
      MaterialButton turnOnAlertsButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.icon = icon;
    this.title = title;
    this.turnOnAlertsButton = turnOnAlertsButton;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static EnableAlertsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, and
    // attaching is done separately below so both cases share one path; when attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_spend_caps_enable_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnableAlertsDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.turn_on_alerts_button;
      MaterialButton turnOnAlertsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (turnOnAlertsButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes rootView is a CardView and
      // throws ClassCastException otherwise.
      return new EnableAlertsDialogBinding((CardView) rootView, closeButton, icon, title,
          turnOnAlertsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
