/*
 * Inflates or wraps the card header layout and exposes its three icons and change text as typed
 * fields. inflate creates the view tree and passes it to bind. bind looks up each child by id in a
 * fixed order and either returns a binding holding all four or throws, naming the first id it
 * could not find.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the card_header layout: the views its users look up, found by id.
 * All views are required.
 */
public final class CardHeaderBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView neutralIcon;

  @NonNull
  public final ImageView increaseIcon;

  @NonNull
  public final ImageView decreaseIcon;

  @NonNull
  public final TextView changeText;

  private CardHeaderBinding(@NonNull View rootView, @NonNull ImageView neutralIcon,
      @NonNull ImageView increaseIcon, @NonNull ImageView decreaseIcon,
      @NonNull TextView changeText) {
    this.rootView = rootView;
    this.neutralIcon = neutralIcon;
    this.increaseIcon = increaseIcon;
    this.decreaseIcon = decreaseIcon;
    this.changeText = changeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while telling the inflater not to attach still lets it build the root's
    // layout params. Attaching happens on the next line and only on request; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and that is the id the message below reports.
    missingId: {
      id = R.id.neutral_icon;
      ImageView neutralIcon = ViewBindings.findChildViewById(rootView, id);
      if (neutralIcon == null) {
        break missingId;
      }

      id = R.id.increase_icon;
      ImageView increaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseIcon == null) {
        break missingId;
      }

      id = R.id.decrease_icon;
      ImageView decreaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (decreaseIcon == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      return new CardHeaderBinding(rootView, neutralIcon, increaseIcon, decreaseIcon, changeText);
    }
    // getResourceName returns the name in package:type/entry form. For example, if increase_icon
    // is absent, lookups stop there and the message ends in id/increase_icon, even if later views
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
