/*
 * Wraps the event_logs_button layout and exposes its three buttons, a text view and a RecyclerView
 * as typed fields. inflate builds the tree and passes its root to bind. bind checks each id in
 * turn and either constructs the binding with all five views or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the event_logs_button layout: the views its users look up, found by id.
 * All views are required.
 */
public final class EventLogsButtonBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned as is by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton clearButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton closeButton;

  @NonNull
  public final android.widget.TextView eventLogsContent;

  /**
   * bind sets nothing on this RecyclerView; no adapter or layout manager is attached here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView eventLogsList;

  @NonNull
  public final com.google.android.material.button.MaterialButton settingsButton;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private EventLogsButtonBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull com.google.android.material.button.MaterialButton closeButton, @NonNull android.widget.TextView eventLogsContent, @NonNull androidx.recyclerview.widget.RecyclerView eventLogsList, @NonNull com.google.android.material.button.MaterialButton settingsButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.eventLogsContent = eventLogsContent;
    this.eventLogsList = eventLogsList;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLogsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLogsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView only when attachToParent is true; a null parent in that case
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.event_logs_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLogsButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order clear, close, content, list, settings. If close_button and
    // settings_button are both missing, the second lookup breaks out and only close_button is
    // reported.
    missingId: {
      id = R.id.clear_button;
      com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      com.google.android.material.button.MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.event_logs_content;
      android.widget.TextView eventLogsContent = ViewBindings.findChildViewById(rootView, id);
      if (eventLogsContent == null) {
        break missingId;
      }

      id = R.id.event_logs_list;
      androidx.recyclerview.widget.RecyclerView eventLogsList = ViewBindings.findChildViewById(rootView, id);
      if (eventLogsList == null) {
        break missingId;
      }

      id = R.id.settings_button;
      com.google.android.material.button.MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new EventLogsButtonBinding(rootView, clearButton, closeButton, eventLogsContent, eventLogsList, settingsButton);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
