/*
 * Inflates or wraps the fragment_layout layout and exposes its primary and secondary
 * MaterialButton as final fields. Both inflate overloads end in bind. bind finds btn_primary, then
 * btn_secondary, and throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the fragment_layout layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPrimary;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSecondary;

  private FragmentLayoutBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton btnPrimary, @NonNull com.google.android.material.button.MaterialButton btnSecondary) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Does not let the inflater attach, so bind receives the layout root. When attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_primary exists and btn_secondary does not, id is R.id.btn_secondary at the
   * break, and the exception message shows that resource name.
   */
  @NonNull
  public static FragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_primary;
      com.google.android.material.button.MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      com.google.android.material.button.MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      return new FragmentLayoutBinding(rootView, btnPrimary, btnSecondary);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
