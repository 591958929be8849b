/*
 * Inflates or wraps the transaction_item layout and hands back its description, title and value
 * text views and its icon image view, only when all four are present. Both inflate overloads end
 * in bind, the sole caller of the private constructor, so every binding it returns has all four
 * fields set.
 */
package hx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the transaction_item layout: the views its users look up, found by id.
 * All views are required.
 */
public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView transItemDesc;

  @NonNull
  public final android.widget.ImageView transItemIcon;

  @NonNull
  public final android.widget.TextView transItemTitle;

  @NonNull
  public final android.widget.TextView transItemValue;

  private TransactionItemBinding(@NonNull View rootView, @NonNull android.widget.TextView transItemDesc, @NonNull android.widget.ImageView transItemIcon, @NonNull android.widget.TextView transItemTitle, @NonNull android.widget.TextView transItemValue) {
    this.rootView = rootView;
    this.transItemDesc = transItemDesc;
    this.transItemIcon = transItemIcon;
    this.transItemTitle = transItemTitle;
    this.transItemValue = transItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. Attaching happens below with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run desc, icon, title, value and stop at the first null, with id left on that view's
    // id. If both trans_item_icon and trans_item_value are absent, the error names
    // trans_item_icon, because it is checked first.
    missingId: {
      id = R.id.trans_item_desc;
      android.widget.TextView transItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (transItemDesc == null) {
        break missingId;
      }

      id = R.id.trans_item_icon;
      // The generic lookup casts to the assigned type. A view under trans_item_icon that is not an
      // ImageView throws ClassCastException here instead of the missing-view exception.
      android.widget.ImageView transItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (transItemIcon == null) {
        break missingId;
      }

      id = R.id.trans_item_title;
      android.widget.TextView transItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (transItemTitle == null) {
        break missingId;
      }

      id = R.id.trans_item_value;
      android.widget.TextView transItemValue = ViewBindings.findChildViewById(rootView, id);
      if (transItemValue == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets the fields be
      // marked NonNull.
      return new TransactionItemBinding(rootView, transItemDesc, transItemIcon, transItemTitle, transItemValue);
    }
    // The resolved name goes into the exception message, so a missing view is reported by its
    // resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
