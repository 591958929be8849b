/*
 * Binds a preference row with a required switch and two required text views, and also exposes the
 * root under a second field. inflate builds the view from item_preference_toggle and calls bind.
 * bind resolves the three children in order and throws with the name of the first missing ID. Both
 * layout and getRoot return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPreferenceToggleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView; bind fills both from the one view it
     * receives.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final SwitchMaterial preferenceSwitch;

    @NonNull
    public final MaterialTextView preferenceTitle;

    @NonNull
    public final MaterialTextView preferenceType;

    private ItemPreferenceToggleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull SwitchMaterial preferenceSwitch,
            @NonNull MaterialTextView preferenceTitle, @NonNull MaterialTextView preferenceType) {
        this.rootView = rootView;
        this.layout = layout;
        this.preferenceSwitch = preferenceSwitch;
        this.preferenceTitle = preferenceTitle;
        this.preferenceType = preferenceType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached and adds to root only when attachToRoot is true, which needs a non-null
     * root in that case.
     */
    @NonNull
    public static ItemPreferenceToggleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_preference_toggle, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemPreferenceToggleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from rootView itself rather than looked up, so it can never be missing and id
            // is not set for it. The cast throws ClassCastException before any lookup if the root
            // is not a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The switch is checked first, so when it is absent the message names
            // preference_switch even if the text views are also missing.
            id = R.id.preference_switch;
            SwitchMaterial preferenceSwitch = ViewBindings.findChildViewById(rootView, R.id.preference_switch);
            if (preferenceSwitch != null) {
                id = R.id.preference_title;
                MaterialTextView preferenceTitle = ViewBindings.findChildViewById(rootView, R.id.preference_title);
                if (preferenceTitle != null) {
                    id = R.id.preference_type;
                    MaterialTextView preferenceType = ViewBindings.findChildViewById(rootView, R.id.preference_type);
                    if (preferenceType != null) {
                        return new ItemPreferenceToggleBinding((ConstraintLayout) rootView, layout, preferenceSwitch, preferenceTitle, preferenceType);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
