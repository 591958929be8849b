/*
 * Inflates or wraps the fragment_my_card layout, whose only looked-up view is a Compose host. bind
 * requires the compose_view id and throws a NullPointerException naming it when absent.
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
 * View binding for the fragment_my_card layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentMyCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Jetpack Compose host view. It is found by id like any other view, so the layout must declare
   * compose_view under the root.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  private FragmentMyCardBinding(@NonNull View rootView, @NonNull androidx.compose.ui.platform.ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; inflate
   * itself never attaches, so bind gets the layout root.
   */
  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup, so a failure always reports R.id.compose_view; a view with that id but
   * another class fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentMyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      androidx.compose.ui.platform.ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentMyCardBinding(rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
