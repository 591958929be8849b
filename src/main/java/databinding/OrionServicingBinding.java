/*
 * Holds the focus target, loading view, toolbar and toolbar title of one inflated orion_servicing
 * tree. bind finds the four views in order and builds the instance, or throws naming the first one
 * missing; both inflate methods end there.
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
 * View binding for the orion_servicing layout: the views its users look up, found by id.
 * All views are required.
 */
public final class OrionServicingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so whatever widget carries focus_target is accepted.
   */
  @NonNull
  public final android.view.View focusTarget;

  /**
   * Plain View as well, so any class matches loading_view.
   */
  @NonNull
  public final android.view.View loadingView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  private OrionServicingBinding(@NonNull View rootView, @NonNull android.view.View focusTarget, @NonNull android.view.View loadingView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.focusTarget = focusTarget;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root that was given to bind.
    return rootView;
  }

  @NonNull
  public static OrionServicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrionServicingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.orion_servicing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrionServicingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup stops at the first absence: with focus_target and loading_view present but toolbar
    // absent, id is R.id.toolbar at the break. A view found with the wrong class for toolbar or
    // toolbarTitle instead throws ClassCastException at the assignment.
    missingId: {
      id = R.id.focus_target;
      android.view.View focusTarget = ViewBindings.findChildViewById(rootView, id);
      if (focusTarget == null) {
        break missingId;
      }

      id = R.id.loading_view;
      android.view.View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new OrionServicingBinding(rootView, focusTarget, loadingView, toolbar, toolbarTitle);
    }
    // Gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
