/*
 * Wraps an already-inflated view tree whose root is a ConstraintLayout and holds typed references
 * to its twelve required children: two buttons, six text views, an image button and three nested
 * ConstraintLayouts. The static bind method is the only way to get an instance. It looks up each
 * child by resource ID in a fixed order. It then either passes all of them to the private
 * constructor or throws, naming the first one it could not find. The references are final once
 * built, and getRoot returns the same view that was passed to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DirectDebitPaymentBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is set once by bind and is never null on a constructed instance,
     * because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final MaterialButton buttonCancelPayment;

    @NonNull
    public final MaterialButton buttonContinueToPayment;

    @NonNull
    public final MaterialTextView ddAmount;

    @NonNull
    public final MaterialTextView ddChangeHeader;

    @NonNull
    public final MaterialTextView ddDueDate;

    @NonNull
    public final AppCompatImageButton effectOnDdBackButton;

    /**
     * The upper, middle and lower containers are bound as ConstraintLayouts of their own, separate
     * from the root, so each section can be reached as one view.
     */
    @NonNull
    public final ConstraintLayout effectOnDdLowerContent;

    @NonNull
    public final ConstraintLayout effectOnDdMiddleContent;

    @NonNull
    public final ConstraintLayout effectOnDdUpperContent;

    @NonNull
    public final MaterialTextView paymentDoesAffectDd;

    @NonNull
    public final MaterialTextView paymentDoesNotAffectDd;

    @NonNull
    public final MaterialTextView selectedPaymentAmount;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor just stores them.
     */
    private DirectDebitPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonCancelPayment,
            @NonNull MaterialButton buttonContinueToPayment, @NonNull MaterialTextView ddAmount,
            @NonNull MaterialTextView ddChangeHeader, @NonNull MaterialTextView ddDueDate,
            @NonNull AppCompatImageButton effectOnDdBackButton,
            @NonNull ConstraintLayout effectOnDdLowerContent,
            @NonNull ConstraintLayout effectOnDdMiddleContent,
            @NonNull ConstraintLayout effectOnDdUpperContent,
            @NonNull MaterialTextView paymentDoesAffectDd,
            @NonNull MaterialTextView paymentDoesNotAffectDd,
            @NonNull MaterialTextView selectedPaymentAmount) {
        this.rootView = rootView;
        this.buttonCancelPayment = buttonCancelPayment;
        this.buttonContinueToPayment = buttonContinueToPayment;
        this.ddAmount = ddAmount;
        this.ddChangeHeader = ddChangeHeader;
        this.ddDueDate = ddDueDate;
        this.effectOnDdBackButton = effectOnDdBackButton;
        this.effectOnDdLowerContent = effectOnDdLowerContent;
        this.effectOnDdMiddleContent = effectOnDdMiddleContent;
        this.effectOnDdUpperContent = effectOnDdUpperContent;
        this.paymentDoesAffectDd = paymentDoesAffectDd;
        this.paymentDoesNotAffectDd = paymentDoesNotAffectDd;
        this.selectedPaymentAmount = selectedPaymentAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the binding only if all twelve lookups succeed. The cast to ConstraintLayout on
     * success means rootView must be that type, or a ClassCastException is thrown after every
     * lookup has passed.
     */
    @NonNull
    public static DirectDebitPaymentBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so on failure it holds the ID of the view that was
        // missing rather than the last one found.
        int id;
        // The labeled block lets any failed null check fall through to the single error path
        // below; the only other way out is the return in the innermost branch.
        missingId: {
            id = R.id.button_cancel_payment;
            // The nesting order decides which view is reported when several are missing. For
            // example, if both dd_amount and dd_due_date are absent, the checks stop at dd_amount
            // and that is the ID reported.
            MaterialButton buttonCancelPayment = ViewBindings.findChildViewById(rootView, R.id.button_cancel_payment);
            if (buttonCancelPayment != null) {
                id = R.id.button_continue_to_payment;
                MaterialButton buttonContinueToPayment = ViewBindings.findChildViewById(rootView, R.id.button_continue_to_payment);
                if (buttonContinueToPayment != null) {
                    id = R.id.dd_amount;
                    MaterialTextView ddAmount = ViewBindings.findChildViewById(rootView, R.id.dd_amount);
                    if (ddAmount != null) {
                        id = R.id.dd_change_header;
                        MaterialTextView ddChangeHeader = ViewBindings.findChildViewById(rootView, R.id.dd_change_header);
                        if (ddChangeHeader != null) {
                            id = R.id.dd_due_date;
                            MaterialTextView ddDueDate = ViewBindings.findChildViewById(rootView, R.id.dd_due_date);
                            if (ddDueDate != null) {
                                id = R.id.effect_on_dd_back_button;
                                AppCompatImageButton effectOnDdBackButton = ViewBindings.findChildViewById(rootView, R.id.effect_on_dd_back_button);
                                if (effectOnDdBackButton != null) {
                                    id = R.id.effect_on_dd_lower_content;
                                    ConstraintLayout effectOnDdLowerContent = ViewBindings.findChildViewById(rootView, R.id.effect_on_dd_lower_content);
                                    if (effectOnDdLowerContent != null) {
                                        id = R.id.effect_on_dd_middle_content;
                                        ConstraintLayout effectOnDdMiddleContent = ViewBindings.findChildViewById(rootView, R.id.effect_on_dd_middle_content);
                                        if (effectOnDdMiddleContent != null) {
                                            id = R.id.effect_on_dd_upper_content;
                                            ConstraintLayout effectOnDdUpperContent = ViewBindings.findChildViewById(rootView, R.id.effect_on_dd_upper_content);
                                            if (effectOnDdUpperContent != null) {
                                                id = R.id.payment_does_affect_dd;
                                                MaterialTextView paymentDoesAffectDd = ViewBindings.findChildViewById(rootView, R.id.payment_does_affect_dd);
                                                if (paymentDoesAffectDd != null) {
                                                    id = R.id.payment_does_not_affect_dd;
                                                    MaterialTextView paymentDoesNotAffectDd = ViewBindings.findChildViewById(rootView, R.id.payment_does_not_affect_dd);
                                                    if (paymentDoesNotAffectDd != null) {
                                                        id = R.id.selected_payment_amount;
                                                        MaterialTextView selectedPaymentAmount = ViewBindings.findChildViewById(rootView, R.id.selected_payment_amount);
                                                        if (selectedPaymentAmount != null) {
                                                            return new DirectDebitPaymentBinding((ConstraintLayout) rootView, buttonCancelPayment, buttonContinueToPayment, ddAmount, ddChangeHeader, ddDueDate, effectOnDdBackButton, effectOnDdLowerContent, effectOnDdMiddleContent, effectOnDdUpperContent, paymentDoesAffectDd, paymentDoesNotAffectDd, selectedPaymentAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever a lookup returned null, with id still set to that lookup's ID.
            break missingId;
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:id/entry, so the message ends in, for example, id/dd_due_date when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
