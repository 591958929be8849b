/*
 * Binds the activity_show_event_logs layout, whose only required children are two included
 * sub-layouts. Instead of holding raw views, it wraps each child in its own binding,
 * AdjustMockConfigBinding and EventLogsButtonBinding, built by their bind methods. Callers reach
 * the inner views through those nested objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

public final class ShowEventLogsBinding implements ViewBinding {
    public final AdjustMockConfigBinding adjustMockConfig;

    private final ConstraintLayout root;

    public final EventLogsButtonBinding showEventLogs;

    private ShowEventLogsBinding(ConstraintLayout root, AdjustMockConfigBinding adjustMockConfig,
            EventLogsButtonBinding showEventLogs) {
        this.root = root;
        this.adjustMockConfig = adjustMockConfig;
        this.showEventLogs = showEventLogs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ShowEventLogsBinding inflate(LayoutInflater __inflater) {
        return inflate(__inflater, null, false);
    }

    public static ShowEventLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_event_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first nested bind runs before the second id is looked up, and id changes only after
     * that. So a missing content_adjust_mock_config is what the exception names, and
     * content_show_event_logs is never searched.
     */
    public static ShowEventLogsBinding bind(View view) {
        int id = R.id.content_adjust_mock_config;
        // The child is fetched only as a View, since its type is checked by the nested binding
        // rather than here.
        View child = ViewBindings.findChildViewById(view, id);
        if (child != null) {
            AdjustMockConfigBinding adjustMockConfigBinding = AdjustMockConfigBinding.bind(child);
            id = R.id.content_show_event_logs;
            child = ViewBindings.findChildViewById(view, id);
            if (child != null) {
                EventLogsButtonBinding showEventLogsBinding = EventLogsButtonBinding.bind(child);
                // The root is cast to ConstraintLayout without a check.
                return new ShowEventLogsBinding((ConstraintLayout) view, adjustMockConfigBinding,
                        showEventLogsBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
