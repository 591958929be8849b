/*
 * Inflates or wraps the fragment_dd_select layout and exposes its description text and five option
 * views as final fields. Both inflate overloads end in bind. bind resolves the six ids in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The option views are held as plain View, so
 * only View members are reachable without a cast.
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
 * View binding for the fragment_dd_select layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentDdSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, like the other four options, so any view class in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final android.view.View boostedOption;

  @NonNull
  public final android.view.View ddgOption;

  /**
   * The only option-screen field typed as TextView; a view with this id of another type fails with
   * ClassCastException at lookup.
   */
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.view.View fixedPlusOption;

  @NonNull
  public final android.view.View fullOption;

  @NonNull
  public final android.view.View requestedOption;

  private FragmentDdSelectBinding(@NonNull View rootView, @NonNull android.view.View boostedOption, @NonNull android.view.View ddgOption, @NonNull android.widget.TextView description, @NonNull android.view.View fixedPlusOption, @NonNull android.view.View fullOption, @NonNull android.view.View requestedOption) {
    this.rootView = rootView;
    this.boostedOption = boostedOption;
    this.ddgOption = ddgOption;
    this.description = description;
    this.fixedPlusOption = fixedPlusOption;
    this.fullOption = fullOption;
    this.requestedOption = requestedOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDdSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dd_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with boosted_option, ddg_option and description present but fixed_plus_option absent,
   * the break leaves id as R.id.fixed_plus_option. full_option and requested_option are then never
   * looked up.
   */
  @NonNull
  public static FragmentDdSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boosted_option;
      android.view.View boostedOption = ViewBindings.findChildViewById(rootView, id);
      if (boostedOption == null) {
        break missingId;
      }

      id = R.id.ddg_option;
      android.view.View ddgOption = ViewBindings.findChildViewById(rootView, id);
      if (ddgOption == null) {
        break missingId;
      }

      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fixed_plus_option;
      android.view.View fixedPlusOption = ViewBindings.findChildViewById(rootView, id);
      if (fixedPlusOption == null) {
        break missingId;
      }

      id = R.id.full_option;
      android.view.View fullOption = ViewBindings.findChildViewById(rootView, id);
      if (fullOption == null) {
        break missingId;
      }

      id = R.id.requested_option;
      android.view.View requestedOption = ViewBindings.findChildViewById(rootView, id);
      if (requestedOption == null) {
        break missingId;
      }

      return new FragmentDdSelectBinding(rootView, boostedOption, ddgOption, description, fixedPlusOption, fullOption, requestedOption);
    }
    // Turns the int id into its resource name so the exception message can show which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
