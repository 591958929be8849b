/*
 * Wraps the card activation screen's layout and hands out its back button, fragment container,
 * divider, root container and toolbar as typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child and throws with the resource name of the first
 * one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

public final class ActivityCardActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCaBack;

  @NonNull
  public final FrameLayout caFragmentContainer;

  @NonNull
  public final View dividerCA;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCardActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCaBack, @NonNull FrameLayout caFragmentContainer,
      @NonNull View dividerCA, @NonNull ConstraintLayout rootContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCaBack = btnCaBack;
    this.caFragmentContainer = caFragmentContainer;
    this.dividerCA = dividerCA;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so bind receives the layout's own root
    // and not the parent. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardActivationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_ca_back;
      ImageView btnCaBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCaBack == null) {
        break missingId;
      }

      id = R.id.ca_fragment_container;
      FrameLayout caFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (caFragmentContainer == null) {
        break missingId;
      }

      id = R.id.dividerCA;
      View dividerCA = ViewBindings.findChildViewById(rootView, id);
      if (dividerCA == null) {
        break missingId;
      }

      // rootContainer is the root itself, taken by cast. A layout with another root type throws
      // ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCardActivationBinding((ConstraintLayout) rootView, btnCaBack,
          caFragmentContainer, dividerCA, rootContainer, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
