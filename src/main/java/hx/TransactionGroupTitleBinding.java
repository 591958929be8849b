/*
 * Inflates or wraps the transaction_group_title layout and hands back its title and value text
 * views, but only once both are found. Both inflate overloads funnel into bind, the only caller of
 * the private constructor, so no binding exists with a missing view.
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
 * View binding for the transaction_group_title layout: the views its users look up, found by id.
 * All views are required.
 */
public final class TransactionGroupTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView groupTitle;

  @NonNull
  public final android.widget.TextView groupValue;

  private TransactionGroupTitleBinding(@NonNull View rootView, @NonNull android.widget.TextView groupTitle, @NonNull android.widget.TextView groupValue) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.groupValue = groupValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is attached below.
    // That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionGroupTitleBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order, and id always holds the id tried last. A break therefore
    // leaves id naming the first missing view: a layout without group_value fails on that id after
    // group_title was found.
    missingId: {
      id = R.id.group_title;
      android.widget.TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.group_value;
      android.widget.TextView groupValue = ViewBindings.findChildViewById(rootView, id);
      if (groupValue == null) {
        break missingId;
      }

      return new TransactionGroupTitleBinding(rootView, groupTitle, groupValue);
    }
    // getResourceName gives the id in its full package:type/name form for the message. The error
    // is thrown as a NullPointerException, not returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
