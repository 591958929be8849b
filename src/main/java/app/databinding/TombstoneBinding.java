/*
 * Binds the activity_tombstone layout: one ButtonPrimary, two ImageViews and two TextViews under a
 * ConstraintLayout root. inflate creates the layout and optionally attaches it. bind resolves the
 * five ids in order and returns a binding only when every one is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class TombstoneBinding implements ViewBinding {
    public final ButtonPrimary button;

    /**
     * brandImage and iconImage share the ImageView type, as descriptionText and titleText share
     * TextView, so only the order of the constructor arguments keeps each pair apart.
     */
    public final ImageView brandImage;

    public final ImageView iconImage;

    public final TextView descriptionText;

    public final TextView titleText;

    private final ConstraintLayout root;

    private TombstoneBinding(ConstraintLayout root, ButtonPrimary button, ImageView brandImage,
            ImageView iconImage, TextView descriptionText, TextView titleText) {
        this.root = root;
        this.button = button;
        this.brandImage = brandImage;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TombstoneBinding inflate(LayoutInflater __inflater) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return inflate(__inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null or addView throws NullPointerException.
     */
    public static TombstoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tombstone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TombstoneBinding bind(View view) {
        // id is reassigned before each lookup. If textView_tombstone_description is absent, the
        // three ids before it were found, the message names it, and textView_tombstone_title is
        // never checked.
        int id = R.id.button_tombstone_update_now;
        ButtonPrimary button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.imageview_tombstone_brand;
            ImageView brandImage = ViewBindings.findChildViewById(view, id);
            if (brandImage != null) {
                id = R.id.imageview_tombstone_icon;
                ImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = R.id.textView_tombstone_description;
                    TextView descriptionText = ViewBindings.findChildViewById(view, id);
                    if (descriptionText != null) {
                        id = R.id.textView_tombstone_title;
                        TextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            return new TombstoneBinding((ConstraintLayout) view, button, brandImage, iconImage, descriptionText, titleText);
                        }
                    }
                }
            }
        }
        // Reached on the first lookup that returns null; getResourceName renders that id as
        // package:type/name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
