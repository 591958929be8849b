/*
 * Gives typed access to the children of a layout whose root is a ConstraintLayout: two images,
 * four text views, a CVV button, a Flow helper, a divider and a guideline. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id in a fixed order and calls
 * the private constructor only when all ten are found. Otherwise it throws, so any instance has
 * every field filled. The references are final and set once, and getRoot returns the same root
 * object that bind was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.orion.view_card.CvvButton;

public final class CardDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it was
     * given, so it is that same object rather than a copy or a wrapper.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is one descendant that bind found under the root; reading a field
     * never repeats the lookup, and the reference stays valid for as long as that view tree is in
     * use.
     */
    @NonNull
    public final AppCompatImageView bipCircle;
    @NonNull
    public final CvvButton cardCvv;
    @NonNull
    public final MaterialTextView cardExpiry;
    @NonNull
    public final AppCompatImageView cardLogo;
    @NonNull
    public final MaterialTextView cardName;
    @NonNull
    public final MaterialTextView cardNumber;
    @NonNull
    public final Flow detailsFlow;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final MaterialTextView interestRate;

    /**
     * Private, so bind is the only way to build an instance; it stores the references as given and
     * does no checks, relying on bind to have rejected any missing view.
     */
    private CardDetailsBinding(@NonNull final ConstraintLayout rootView,
                               @NonNull final AppCompatImageView bipCircle,
                               @NonNull final CvvButton cardCvv,
                               @NonNull final MaterialTextView cardExpiry,
                               @NonNull final AppCompatImageView cardLogo,
                               @NonNull final MaterialTextView cardName,
                               @NonNull final MaterialTextView cardNumber,
                               @NonNull final Flow detailsFlow,
                               @NonNull final View divider,
                               @NonNull final Guideline guideline,
                               @NonNull final MaterialTextView interestRate) {
        this.rootView = rootView;
        this.bipCircle = bipCircle;
        this.cardCvv = cardCvv;
        this.cardExpiry = cardExpiry;
        this.cardLogo = cardLogo;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.detailsFlow = detailsFlow;
        this.divider = divider;
        this.guideline = guideline;
        this.interestRate = interestRate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passes false even when attaching is requested, so the parent only supplies layout params
        // for the root; the addView below does the attaching, and bind then runs on the root in
        // either case.
        final View root = inflater.inflate(R.layout.content_card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull final View rootView) {
        // id always holds the id of the lookup being tried, so when a check fails and control
        // leaves the block, the throw below names exactly that view; if cardName is absent, for
        // example, id is still R.id.cardName at that point.
        int id;
        // The labelled block is only a scope that each failed null check falls out of; nothing
        // inside breaks to the label, and success leaves by the return in the innermost check.
        missingId:
        {
            id = R.id.bip_circle;
            // findChildViewById searches the root's descendants and yields null when no view has
            // the id; a view with the id but another class makes this assignment throw
            // ClassCastException instead of reaching the null check.
            final AppCompatImageView bipCircle = ViewBindings.findChildViewById(rootView, id);
            if (bipCircle != null) {
                id = R.id.cardCvv;
                final CvvButton cardCvv = ViewBindings.findChildViewById(rootView, id);
                if (cardCvv != null) {
                    id = R.id.cardExpiry;
                    final MaterialTextView cardExpiry = ViewBindings.findChildViewById(rootView, id);
                    if (cardExpiry != null) {
                        id = R.id.cardLogo;
                        final AppCompatImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
                        if (cardLogo != null) {
                            id = R.id.cardName;
                            final MaterialTextView cardName = ViewBindings.findChildViewById(rootView, id);
                            if (cardName != null) {
                                id = R.id.cardNumber;
                                final MaterialTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
                                if (cardNumber != null) {
                                    id = R.id.detailsFlow;
                                    final Flow detailsFlow = ViewBindings.findChildViewById(rootView, id);
                                    if (detailsFlow != null) {
                                        id = R.id.divider;
                                        final View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            id = R.id.guideline;
                                            final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                            if (guideline != null) {
                                                id = R.id.interestRate;
                                                final MaterialTextView interestRate = ViewBindings.findChildViewById(rootView, id);
                                                if (interestRate != null) {
                                                    // The root itself is cast to ConstraintLayout here,
                                                    // so a root of another class fails with
                                                    // ClassCastException even after all ten children
                                                    // were found.
                                                    return new CardDetailsBinding((ConstraintLayout) rootView,
                                                            bipCircle,
                                                            cardCvv,
                                                            cardExpiry,
                                                            cardLogo,
                                                            cardName,
                                                            cardNumber,
                                                            detailsFlow,
                                                            divider,
                                                            guideline,
                                                            interestRate);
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
        // Reached only through a null lookup; getResourceName turns the last tried id into its
        // resource name for the message and throws Resources.NotFoundException itself if the
        // root's Resources do not know that id.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
