/*
 * Binds a list-item layout holding a required image button and a required title text view. inflate
 * creates the view from item_help_link and delegates to bind. bind looks up the two children and
 * throws, naming the first one missing.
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

public final class ItemHelpLinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton otherArrow;

    @NonNull
    public final MaterialTextView preferenceTitle;

    private ItemHelpLinkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton otherArrow, @NonNull MaterialTextView preferenceTitle) {
        this.rootView = rootView;
        this.otherArrow = otherArrow;
        this.preferenceTitle = preferenceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToParent false, so the inflater returns the item's own root
     * rather than the parent. Passing root still lets the inflater build layout parameters for
     * that parent. The optional addView afterwards needs root to be non-null whenever attachToRoot
     * is true.
     */
    @NonNull
    public static ItemHelpLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_help_link, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHelpLinkBinding bind(@NonNull View rootView) {
        // Set to other_arrow first, then preference_title, so a failure is reported by the ID of
        // the first lookup that returned null.
        int id;
        missingId: {
            id = R.id.other_arrow;
            ImageButton otherArrow = ViewBindings.findChildViewById(rootView, R.id.other_arrow);
            if (otherArrow != null) {
                id = R.id.preference_title;
                MaterialTextView preferenceTitle = ViewBindings.findChildViewById(rootView, R.id.preference_title);
                if (preferenceTitle != null) {
                    return new ItemHelpLinkBinding((ConstraintLayout) rootView, otherArrow, preferenceTitle);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
