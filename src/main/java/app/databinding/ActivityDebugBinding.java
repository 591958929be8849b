/*
 * Gives typed access to the debug screen's linear root and its two buttons, and fails at bind time
 * if either button is missing from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDebugStart;

  @NonNull
  public final Button buttonDebugWelcome;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDebugStart,
      @NonNull Button buttonDebugWelcome) {
    this.rootView = rootView;
    this.buttonDebugStart = buttonDebugStart;
    this.buttonDebugWelcome = buttonDebugWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflating, so bind always gets the layout root. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Lookups run in order and stop at the first missing id, which then names the exception.
    int id;
    missingId: {
      id = R.id.button_debug_start;
      Button buttonDebugStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugStart == null) {
        break missingId;
      }

      id = R.id.button_debug_welcome;
      Button buttonDebugWelcome = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugWelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDebugBinding((LinearLayout) rootView, buttonDebugStart,
          buttonDebugWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
