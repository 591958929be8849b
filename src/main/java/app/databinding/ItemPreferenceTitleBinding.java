/*
 * Binds a layout whose only required child is a title text view under a ConstraintLayout root;
 * inflate creates the view from item_preference_title and hands it to bind, which either wraps it
 * or throws naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPreferenceTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView preferenceTitle;

    private ItemPreferenceTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView preferenceTitle) {
        this.rootView = rootView;
        this.preferenceTitle = preferenceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added to root only when attachToRoot is true, so root
     * may be null only when attachToRoot is false.
     */
    @NonNull
    public static ItemPreferenceTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_preference_title, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemPreferenceTitleBinding bind(@NonNull View rootView) {
        // With a single lookup, the error path can only report preference_title.
        int id;
        missingId: {
            id = R.id.preference_title;
            MaterialTextView preferenceTitle = ViewBindings.findChildViewById(rootView, R.id.preference_title);
            if (preferenceTitle != null) {
                return new ItemPreferenceTitleBinding((ConstraintLayout) rootView, preferenceTitle);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
