/*
 * Binds a preference row with a required image button and two required text views, title and type.
 * inflate builds the view from item_preference_link and passes it to bind. bind resolves the three
 * children in order and either builds the binding or throws a NullPointerException with the
 * resource name of the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPreferenceLinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton otherArrow;

    @NonNull
    public final MaterialTextView preferenceTitle;

    @NonNull
    public final MaterialTextView preferenceType;

    private ItemPreferenceLinkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton otherArrow, @NonNull MaterialTextView preferenceTitle,
            @NonNull MaterialTextView preferenceType) {
        this.rootView = rootView;
        this.otherArrow = otherArrow;
        this.preferenceTitle = preferenceTitle;
        this.preferenceType = preferenceType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToParent false returns the row's own root, which bind needs as a
     * ConstraintLayout. The optional addView afterwards requires root to be non-null whenever
     * attachToRoot is true.
     */
    @NonNull
    public static ItemPreferenceLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_preference_link, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemPreferenceLinkBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress. For example, if only preference_type is absent, the first
        // two checks pass and id is left at R.id.preference_type.
        int id;
        missingId: {
            id = R.id.other_arrow;
            ImageButton otherArrow = ViewBindings.findChildViewById(rootView, R.id.other_arrow);
            if (otherArrow != null) {
                id = R.id.preference_title;
                MaterialTextView preferenceTitle = ViewBindings.findChildViewById(rootView, R.id.preference_title);
                if (preferenceTitle != null) {
                    id = R.id.preference_type;
                    MaterialTextView preferenceType = ViewBindings.findChildViewById(rootView, R.id.preference_type);
                    if (preferenceType != null) {
                        // The cast requires the inflated or supplied root to be a
                        // ConstraintLayout.
                        return new ItemPreferenceLinkBinding((ConstraintLayout) rootView, otherArrow, preferenceTitle, preferenceType);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
