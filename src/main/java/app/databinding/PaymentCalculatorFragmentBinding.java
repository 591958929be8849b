/*
 * Binds a layout rooted in a ScrollView that consists of six included sub-layouts. Each sub-layout
 * is exposed through its own binding class instead of as a plain view. inflate creates the tree
 * and hands it to bind. bind finds each include's root by id and at once binds it with that
 * class's bind, so the sub-bindings are built in a fixed order. A missing include stops the whole
 * result with an exception. The fields are set once in the private constructor and hold the child
 * bindings, through whose own fields the inner views are reached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

public final class PaymentCalculatorFragmentBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind fills it by casting the view it was given.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Holds a child binding, not a view; it was built from the view carrying the include's id, and
     * its inner views are reached through its own fields.
     */
    @NonNull
    public final SpendCapSummaryBinding boostedPaymentDialog;
    @NonNull
    public final ContractualExtraHelpBinding contractualExtraHelpScreen;
    @NonNull
    public final MinimumPaymentDetailsBinding contractualMinimumHelpScreen;
    @NonNull
    public final DirectDebitPaymentBinding layoutEffectOnDd;
    @NonNull
    public final ContentPaymentCalculatorBinding layoutPaymentCalculator;
    @NonNull
    public final LayoutTextExplanationBinding layoutTextExplanation;

    /**
     * Two parameter names differ from their fields: contractualExtraHelp fills
     * contractualExtraHelpScreen and contractualMinimumHelp fills contractualMinimumHelpScreen.
     */
    private PaymentCalculatorFragmentBinding(@NonNull final ScrollView rootView,
                                             @NonNull final SpendCapSummaryBinding boostedPaymentDialog,
                                             @NonNull final ContractualExtraHelpBinding contractualExtraHelp,
                                             @NonNull final MinimumPaymentDetailsBinding contractualMinimumHelp,
                                             @NonNull final DirectDebitPaymentBinding layoutEffectOnDd,
                                             @NonNull final ContentPaymentCalculatorBinding layoutPaymentCalculator,
                                             @NonNull final LayoutTextExplanationBinding layoutTextExplanation) {
        this.rootView = rootView;
        this.boostedPaymentDialog = boostedPaymentDialog;
        this.contractualExtraHelpScreen = contractualExtraHelp;
        this.contractualMinimumHelpScreen = contractualMinimumHelp;
        this.layoutEffectOnDd = layoutEffectOnDd;
        this.layoutPaymentCalculator = layoutPaymentCalculator;
        this.layoutTextExplanation = layoutTextExplanation;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentCalculatorFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent is false here even when attaching is requested; the parent only supplies
        // layout params, and addView below does the attaching before bind runs.
        final View root = inflater.inflate(R.layout.fragment_payment_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentCalculatorFragmentBinding bind(@NonNull final View rootView) {
        // id holds the include being sought, so the throw below names it; any exception a nested
        // bind raises passes straight out of this method without reaching that throw.
        int id;
        missingId:
        {
            id = R.id.boosted_payment_dialog;
            final View boostedPaymentDialog = ViewBindings.findChildViewById(rootView, id);
            if (boostedPaymentDialog != null) {
                // The nested bind runs before the next include is sought, so its own checks on the
                // include's children happen in the order the includes are listed here.
                final SpendCapSummaryBinding boostedPaymentDialogBinding = SpendCapSummaryBinding.bind(boostedPaymentDialog);
                id = R.id.contractual_extra_help_screen;
                final View contractualExtraHelpScreen = ViewBindings.findChildViewById(rootView, id);
                if (contractualExtraHelpScreen != null) {
                    final ContractualExtraHelpBinding contractualExtraHelpScreenBinding = ContractualExtraHelpBinding.bind(contractualExtraHelpScreen);
                    id = R.id.contractual_minimum_help_screen;
                    final View contractualMinimumHelpScreen = ViewBindings.findChildViewById(rootView, id);
                    if (contractualMinimumHelpScreen != null) {
                        final MinimumPaymentDetailsBinding contractualMinimumHelpScreenBinding = MinimumPaymentDetailsBinding.bind(contractualMinimumHelpScreen);
                        id = R.id.layout_effect_on_dd;
                        final View layoutEffectOnDd = ViewBindings.findChildViewById(rootView, id);
                        if (layoutEffectOnDd != null) {
                            final DirectDebitPaymentBinding layoutEffectOnDdBinding = DirectDebitPaymentBinding.bind(layoutEffectOnDd);
                            id = R.id.layout_payment_calculator;
                            final View layoutPaymentCalculator = ViewBindings.findChildViewById(rootView, id);
                            if (layoutPaymentCalculator != null) {
                                final ContentPaymentCalculatorBinding layoutPaymentCalculatorBinding = ContentPaymentCalculatorBinding.bind(layoutPaymentCalculator);
                                id = R.id.layout_text_explanation;
                                final View layoutTextExplanation = ViewBindings.findChildViewById(rootView, id);
                                if (layoutTextExplanation != null) {
                                    final LayoutTextExplanationBinding layoutTextExplanationBinding = LayoutTextExplanationBinding.bind(layoutTextExplanation);
                                    // ScrollView is the required root class; any other root fails
                                    // this cast only after all six sub-bindings have been built.
                                    return new PaymentCalculatorFragmentBinding((ScrollView) rootView,
                                            boostedPaymentDialogBinding,
                                            contractualExtraHelpScreenBinding,
                                            contractualMinimumHelpScreenBinding,
                                            layoutEffectOnDdBinding,
                                            layoutPaymentCalculatorBinding,
                                            layoutTextExplanationBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six include roots is missing; if the first three are found
        // and the fourth is not, the message names R.id.layout_effect_on_dd.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
