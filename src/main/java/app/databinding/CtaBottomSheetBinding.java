/*
 * Gives typed access to the six required views of a bottom-sheet layout: a close button, an image,
 * a message, a title and two action buttons. inflate builds the tree detached, attaches it only
 * when asked, and then hands it to bind. bind resolves each id under the root, fails fast on the
 * first one not found, and stores the results together with the root cast to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

public final class CtaBottomSheetBinding implements ViewBinding {
    /**
     * The view that bind received, returned by getRoot.
     */
    private final ConstraintLayout rootLayout;

    public final MaterialButton closeButton;
    public final ImageView image;
    public final MaterialTextView message;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView title;

    private CtaBottomSheetBinding(
            ConstraintLayout rootLayout,
            MaterialButton closeButton,
            ImageView image,
            MaterialTextView message,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            MaterialTextView title
    ) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.image = image;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    public static CtaBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately means bind always receives the
        // inflated root rather than the parent. A null parent with attachToParent true fails at
        // addView.
        View view = inflater.inflate(R.layout.fragment_cta_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Precondition: view is the inflated root and is a ConstraintLayout; otherwise the final cast
     * throws ClassCastException.
     */
    public static CtaBottomSheetBinding bind(View view) {
        int id;

        id = R.id.close_button;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (closeButton == null) {
            // The message carries the resource name of the absent id. A layout edit that drops or
            // renames close_button therefore fails here at bind time instead of leaving a null
            // field.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Each step reassigns id before its lookup, so the exception always names the id of the
        // lookup that failed.
        id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.message;
        // The cast runs before the null check, so a plain TextView under R.id.message would throw
        // ClassCastException rather than reach the check.
        MaterialTextView message = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.primary_button;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.secondary_button;
        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.title;
        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The argument order must match the constructor. primaryButton and secondaryButton share a
        // type, so swapping them would still compile.
        return new CtaBottomSheetBinding(
                (ConstraintLayout) view,
                closeButton,
                image,
                message,
                primaryButton,
                secondaryButton,
                title
        );
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
