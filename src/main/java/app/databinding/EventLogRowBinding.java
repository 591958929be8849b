/*
 * Binds one row layout, a linear root that holds a date TextView and a text TextView, and fails at
 * bind time if either is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

public final class EventLogRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventLogDate;

  @NonNull
  public final TextView eventLogText;

  private EventLogRowBinding(@NonNull LinearLayout rootView, @NonNull TextView eventLogDate,
      @NonNull TextView eventLogText) {
    this.rootView = rootView;
    this.eventLogDate = eventLogDate;
    this.eventLogText = eventLogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here, so callers must give a parent and say whether
    // to attach. Inflating against the parent but unattached still lets the root take the parent's
    // layout params, and a true flag adds it afterwards.
    View root = inflater.inflate(R.layout.event_log_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLogRowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that on a break it names the absent view in the exception.
    int id;
    missingId: {
      id = R.id.eventLogDate;
      TextView eventLogDate = ViewBindings.findChildViewById(rootView, id);
      if (eventLogDate == null) {
        break missingId;
      }

      id = R.id.eventLogText;
      TextView eventLogText = ViewBindings.findChildViewById(rootView, id);
      if (eventLogText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new EventLogRowBinding((LinearLayout) rootView, eventLogDate, eventLogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
