/*
 * Wraps the card-activation success layout, giving typed access to its views without a binding
 * pass. inflate creates the tree and then calls bind. bind looks up each required child by id,
 * stops with a NullPointerException that names the first one not found, and passes the results to
 * the private constructor. One child is an included layout, which is wrapped in its own binding
 * rather than kept as a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

import gpay.GpayButtonBinding;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;
import uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView;

public final class CardActivationSuccessBinding implements ViewBinding {
    /**
     * Holds the same object as contentLayout; see the constructor call in bind.
     */
    private final ConstraintLayout rootLayout;

    /**
     * A nested binding for an included layout rather than a view; its own bind runs against the
     * child found under add_to_gpay_button.
     */
    public final GpayButtonBinding addToGpayButton;
    public final ButtonPrimary doneButton;
    public final LoadingSpinnerView loadingSpinner;
    public final AppCompatImageView successTick;
    public final ConstraintLayout contentLayout;
    public final TextView subTitle;
    public final TextView title;
    public final View divider;

    private CardActivationSuccessBinding(
            ConstraintLayout rootLayout,
            GpayButtonBinding addToGpayButton,
            ButtonPrimary doneButton,
            LoadingSpinnerView loadingSpinner,
            AppCompatImageView successTick,
            ConstraintLayout contentLayout,
            TextView subTitle,
            TextView title,
            View divider
    ) {
        this.rootLayout = rootLayout;
        this.addToGpayButton = addToGpayButton;
        this.doneButton = doneButton;
        this.loadingSpinner = loadingSpinner;
        this.successTick = successTick;
        this.contentLayout = contentLayout;
        this.subTitle = subTitle;
        this.title = title;
        this.divider = divider;
    }

    public static CardActivationSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so bind always sees the new view itself as the
        // root. The optional addView comes afterwards and throws if attachToParent is true with a
        // null parent.
        View view = inflater.inflate(R.layout.fragment_card_activation_successful, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardActivationSuccessBinding bind(View view) {
        int id;

        // Lookups run in a fixed order and the first absent id throws. When several ids are
        // absent, only the first one in this sequence is reported.
        id = R.id.add_to_gpay_button;
        View addToGpayButtonView = ViewBindings.findChildViewById(view, id);
        if (addToGpayButtonView == null) {
            // getResourceName gives the id in package:type/name form, so the message identifies
            // the layout id that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Hands the found child to the included layout's bind, which performs its own lookups and
        // can throw in the same way.
        GpayButtonBinding addToGpayButton = GpayButtonBinding.bind(addToGpayButtonView);

        id = R.id.btn_ca_success_done;
        // The cast runs before the null check, so a view of another type under this id fails with
        // ClassCastException instead.
        ButtonPrimary doneButton = (ButtonPrimary) ViewBindings.findChildViewById(view, id);
        if (doneButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.card_activation_wl_loading_spinner_view;
        LoadingSpinnerView loadingSpinner = (LoadingSpinnerView) ViewBindings.findChildViewById(view, id);
        if (loadingSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.dd_success_tick_ca;
        AppCompatImageView successTick = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (successTick == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // This is the root itself, not a child, and the cast requires the layout's top view to be
        // a ConstraintLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        id = R.id.tv_success_sub_title_ca;
        TextView subTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (subTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_success_title_ca;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The layout id view2 is exposed under the field name divider.
        id = R.id.view2;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // contentLayout is passed twice, first as the root, so rootLayout and contentLayout hold
        // the same view.
        return new CardActivationSuccessBinding(
                contentLayout,
                addToGpayButton,
                doneButton,
                loadingSpinner,
                successTick,
                contentLayout,
                subTitle,
                title,
                divider
        );
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
