/*
 * Binds a screen holding a close button, a header with its background, four body text views and
 * two included table sub-views. bind looks up each required child in order. For each table it
 * finds the included view and binds it at once with InterestTableBinding.bind, storing the nested
 * binding instead of the raw view. A missing child at either level ends in a NullPointerException
 * naming that ID. Only when every lookup succeeds is the private constructor called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MinimumPaymentDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton buttonClose;

    @NonNull
    public final MaterialTextView header;

    @NonNull
    public final View headerBackground;

    /**
     * table1 and table2 are bindings of their own, so their children are reached through them, for
     * example table1.textAmount, rather than through fields here.
     */
    @NonNull
    public final InterestTableBinding table1;

    @NonNull
    public final InterestTableBinding table2;

    @NonNull
    public final MaterialTextView textContractualMinimumDetailsBody1;

    @NonNull
    public final MaterialTextView textContractualMinimumDetailsBody2;

    @NonNull
    public final MaterialTextView textContractualMinimumDetailsBody3;

    @NonNull
    public final MaterialTextView textContractualMinimumDetailsBody4;

    /**
     * Only bind calls this; the two table arguments arrive already bound, not as raw views.
     */
    private MinimumPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton buttonClose, @NonNull MaterialTextView header,
            @NonNull View headerBackground, @NonNull InterestTableBinding table1,
            @NonNull InterestTableBinding table2,
            @NonNull MaterialTextView textContractualMinimumDetailsBody1,
            @NonNull MaterialTextView textContractualMinimumDetailsBody2,
            @NonNull MaterialTextView textContractualMinimumDetailsBody3,
            @NonNull MaterialTextView textContractualMinimumDetailsBody4) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.header = header;
        this.headerBackground = headerBackground;
        this.table1 = table1;
        this.table2 = table2;
        this.textContractualMinimumDetailsBody1 = textContractualMinimumDetailsBody1;
        this.textContractualMinimumDetailsBody2 = textContractualMinimumDetailsBody2;
        this.textContractualMinimumDetailsBody3 = textContractualMinimumDetailsBody3;
        this.textContractualMinimumDetailsBody4 = textContractualMinimumDetailsBody4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimumPaymentDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_close;
            AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, R.id.button_close);
            if (buttonClose != null) {
                id = R.id.header;
                MaterialTextView header = ViewBindings.findChildViewById(rootView, R.id.header);
                if (header != null) {
                    id = R.id.header_background;
                    View headerBackground = ViewBindings.findChildViewById(rootView, R.id.header_background);
                    if (headerBackground != null) {
                        id = R.id.table_1;
                        // The table is found as a plain View first because the nested bind needs
                        // the sub-view's root before it can resolve that table's own children.
                        View table1 = ViewBindings.findChildViewById(rootView, R.id.table_1);
                        if (table1 != null) {
                            // Bound at once, before table_2 is looked up, so a missing child
                            // inside table_1 throws from InterestTableBinding.bind with that
                            // child's ID, and table_2 and the body texts are never checked. The
                            // nested lookups search only inside table1, so both tables can use the
                            // same child IDs without clashing.
                            InterestTableBinding binding_table1 = InterestTableBinding.bind(table1);
                            // The nested bind cannot change this method's local id, so it is reset
                            // here; if table_2 is missing, the message names table_2.
                            id = R.id.table_2;
                            View table2 = ViewBindings.findChildViewById(rootView, R.id.table_2);
                            if (table2 != null) {
                                InterestTableBinding binding_table2 = InterestTableBinding.bind(table2);
                                id = R.id.text_contractual_minimum_details_body_1;
                                MaterialTextView textContractualMinimumDetailsBody1 = ViewBindings.findChildViewById(rootView, R.id.text_contractual_minimum_details_body_1);
                                if (textContractualMinimumDetailsBody1 != null) {
                                    id = R.id.text_contractual_minimum_details_body_2;
                                    MaterialTextView textContractualMinimumDetailsBody2 = ViewBindings.findChildViewById(rootView, R.id.text_contractual_minimum_details_body_2);
                                    if (textContractualMinimumDetailsBody2 != null) {
                                        id = R.id.text_contractual_minimum_details_body_3;
                                        MaterialTextView textContractualMinimumDetailsBody3 = ViewBindings.findChildViewById(rootView, R.id.text_contractual_minimum_details_body_3);
                                        if (textContractualMinimumDetailsBody3 != null) {
                                            id = R.id.text_contractual_minimum_details_body_4;
                                            // The four body text views are checked last, in order
                                            // 1 to 4; for example, if only body_3 is absent, the
                                            // reported ID is
                                            // text_contractual_minimum_details_body_3.
                                            MaterialTextView textContractualMinimumDetailsBody4 = ViewBindings.findChildViewById(rootView, R.id.text_contractual_minimum_details_body_4);
                                            if (textContractualMinimumDetailsBody4 != null) {
                                                return new MinimumPaymentDetailsBinding((ConstraintLayout) rootView, buttonClose, header, headerBackground, binding_table1, binding_table2, textContractualMinimumDetailsBody1, textContractualMinimumDetailsBody2, textContractualMinimumDetailsBody3, textContractualMinimumDetailsBody4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only when a direct child of this screen was missing; a failure inside a table
        // has already thrown from the nested bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
