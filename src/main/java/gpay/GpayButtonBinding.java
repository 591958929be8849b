/*
 * Inflates or wraps the gpay_button layout and checks that its one required child view is there
 * before handing out a binding. Both inflate overloads end in bind, which is the only caller of
 * the private constructor. Callers read the found FrameLayout from root and the top-level view
 * from getRoot(), and these are two different views.
 */
package gpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the gpay_button layout: the views its users look up, found by id.
 * All views are required.
 */
public final class GpayButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.FrameLayout root;

  private GpayButtonBinding(@NonNull View rootView, @NonNull android.widget.FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GpayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is attached by
    // hand below. Because addView is called on parent, parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.gpay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpayButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root;
      // The lookup searches under rootView, so a layout whose top-level view carries the root id,
      // with no child under it, still ends in the missing-view exception.
      android.widget.FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new GpayButtonBinding(rootView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
