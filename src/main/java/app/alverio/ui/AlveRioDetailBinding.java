/*
 * Binds the credit_coach_detail layout in the same way as the summary binding. inflate creates the
 * tree from AlveRioLayouts.credit_coach_detail, and bind walks a fixed list of IDs, stopping at
 * the first one with no matching view. Unlike the summary binding, the header subtree is handed to
 * CardHeaderBinding.bind midway through the walk. The root is cast only when the instance is
 * finally constructed. A failed lookup throws with the resource name of the missing ID, and each
 * bind call performs the whole walk again.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.credit_coach.AlveRioDimenIds;
import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts;
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView;
import uk.co.alviro.creditcard.ui.widgets.expandablelist.ExpandableCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to every required view of the credit_coach_detail layout, including a nested
 * binding for the header. As with AlveRioBinding, every field is non-null once construction
 * succeeds.
 */
public final class AlveRioDetailBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the rootView passed to bind, cast at
     * construction.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final NestedScrollView scrollView;

    public final CarouselView carousel;

    public final ExpandableCardView cardAccounts;

    public final ExpandableCardView cardLimits;

    public final ExpandableCardView cardOffers;

    public final ExpandableCardView cardHistory;

    public final ExpandableCardView cardHelp;

    /**
     * Typed as plain View, so bind accepts any view class under the divider IDs without a cast.
     */
    public final View dividerTop;

    public final View dividerBottom;

    /**
     * A nested binding rather than a view: it is built from the view found under
     * AlveRioDimenIds.detailHeader and gives access to that subtree's own views.
     */
    public final CardHeaderBinding headerBinding;

    public final MaterialTextView titleText;

    public final TextView subtitleText;

    /**
     * Filled from AlveRioDimenIds.detailDescriptionText, not from an ID named after this field.
     */
    public final TextView detailText;

    public final TextView footerText;

    public final TextView hintText;

    /**
     * Fully qualified to name the AppCompat Toolbar; the lookup below casts to this class, so a
     * framework Toolbar under that ID would throw ClassCastException.
     */
    public final androidx.appcompat.widget.Toolbar toolbar;

    private AlveRioDetailBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
                                     NestedScrollView scrollView, CarouselView carousel,
                                     ExpandableCardView cardAccounts, ExpandableCardView cardLimits,
                                     ExpandableCardView cardOffers, ExpandableCardView cardHistory,
                                     ExpandableCardView cardHelp, View dividerTop,
                                     View dividerBottom, CardHeaderBinding headerBinding,
                                     MaterialTextView titleText, TextView subtitleText,
                                     TextView detailText, TextView footerText,
                                     TextView hintText, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.carousel = carousel;
        this.cardAccounts = cardAccounts;
        this.cardLimits = cardLimits;
        this.cardOffers = cardOffers;
        this.cardHistory = cardHistory;
        this.cardHelp = cardHelp;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching, so parent only provides layout parameters, then adds the view
     * itself when attach is true; parent must then be non-null. Binding happens after attaching,
     * so a missing view leaves the root already added.
     */
    public static AlveRioDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(AlveRioLayouts.credit_coach_detail, parent, false);
        if (attach) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Does not check the root's type up front; a root that is not a ConstraintLayout passes every
     * lookup and only fails with ClassCastException at the final constructor call.
     */
    public static AlveRioDetailBinding bind(View rootView) {
        // Holds the ID of the current lookup; when a break leaves the labeled block, it identifies
        // the missing view for the message built after the block.
        int viewId;
        missingId: {
        viewId = AlveRioDimenIds.detailContentLayout;
        ConstraintLayout contentLayout;
        // A null result means no view with this ID exists below rootView; a view of the wrong
        // class is not treated as missing and throws ClassCastException at the cast.
        if ((contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailScrollView;
        NestedScrollView scrollView;
        if ((scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailCarousel;
        CarouselView carousel;
        if ((carousel = (CarouselView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailCardAccounts;
        ExpandableCardView cardAccounts;
        if ((cardAccounts = (ExpandableCardView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailCardLimits;
        ExpandableCardView cardLimits;
        if ((cardLimits = (ExpandableCardView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailCardOffers;
        ExpandableCardView cardOffers;
        if ((cardOffers = (ExpandableCardView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailCardHistory;
        ExpandableCardView cardHistory;
        if ((cardHistory = (ExpandableCardView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailCardHelp;
        ExpandableCardView cardHelp;
        if ((cardHelp = (ExpandableCardView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailDividerTop;
        View dividerTop;
        // No cast here, so only absence can fail this step.
        if ((dividerTop = ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailDividerBottom;
        View dividerBottom;
        if ((dividerBottom = ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailHeader;
        CardHeaderBinding headerBinding;
        
        View headerBindingView;
        // Only the presence of the header view is checked here; everything inside it is left to
        // CardHeaderBinding.bind.
        if ((headerBindingView = ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        // Runs before the remaining lookups, so anything CardHeaderBinding.bind throws propagates
        // from here and pre-empts the report of a later missing view such as detailTitleText.
        headerBinding = CardHeaderBinding.bind(headerBindingView);

        viewId = AlveRioDimenIds.detailTitleText;
        MaterialTextView titleText;
        // Requires a MaterialTextView specifically; a plain TextView under this ID throws
        // ClassCastException rather than being reported as missing.
        if ((titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailSubtitleText;
        TextView subtitleText;
        if ((subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailDescriptionText;
        TextView detailText;
        if ((detailText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailFooterText;
        TextView footerText;
        if ((footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailHintText;
        TextView hintText;
        if ((hintText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailToolbar;
        androidx.appcompat.widget.Toolbar toolbar;
        if ((toolbar = (androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        // Argument order must match the constructor's parameter list; the five cards share one
        // type, so swapping two of them would still compile and bind the wrong views.
        return new AlveRioDetailBinding((ConstraintLayout) rootView, contentLayout, scrollView,
                carousel, cardAccounts, cardLimits, cardOffers, cardHistory, cardHelp, dividerTop,
                dividerBottom, headerBinding, titleText, subtitleText, detailText, footerText, hintText,
                toolbar);
        }
        // Same failure path as the summary binding: the resource name of the last attempted ID
        // goes into the message, and no partly built binding is returned.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
