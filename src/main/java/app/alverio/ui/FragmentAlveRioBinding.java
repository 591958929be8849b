/*
 * Declares the data-binding base for the fragment_credit_coach layout: public final references to
 * its views, a protected AlveRioViewModel slot, and static inflate methods. Setting the view model
 * and wiring the views are left abstract, for a layout-specific subclass to implement. inflate
 * delegates to ViewDataBinding.inflateInternal, which relies on the data-binding mapper to create
 * the concrete binding for that layout and returns it through a cast. Views are passed in once
 * through the constructor and never reassigned.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModel;
import uk.co.alviro.creditcard.ui.widgets.SmoothSwipeRefreshLayout;
import uk.co.alviro.creditcard.ui.widgets.creditscore.CreditScoreWidgetView;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so it also carries the library's
 * variable, dirty-tracking and rebind machinery.
 */
public abstract class FragmentAlveRioBinding extends ViewDataBinding {
    public final MaterialCardView cardScore;

    public final MaterialCardView cardSpend;

    public final MaterialCardView cardAccounts;

    public final MaterialCardView cardOffers;

    public final ImageView iconScore;

    public final ImageView iconSpend;

    public final MaterialTextView textSpend;

    public final ImageView iconAccounts;

    public final ImageView iconOffers;

    public final MaterialTextView textOffers;

    public final MaterialTextView textAccounts;

    public final MaterialTextView textHeader;

    /**
     * ConstraintLayout Group helpers: setting visibility on one of these applies it to every view
     * the group references, so whole sections can be shown or hidden together.
     */
    public final Group groupScore;

    public final Group groupAlerts;

    public final Group groupOffers;

    public final SwitchMaterial switchAlerts;

    public final MaterialTextView textAlerts;

    public final ImageView iconAlertOne;

    public final ImageView iconAlertTwo;

    public final MaterialTextView textAlertTwo;

    public final ImageView iconSlider;

    public final ImageView iconSliderTwo;

    public final MaterialTextView textSliderLabel;

    /**
     * Barrier and the two Guidelines below are ConstraintLayout positioning helpers that draw
     * nothing.
     */
    public final Barrier barrierBottom;

    public final View dividerTop;

    public final View dividerBottom;

    public final ImageView iconInfo;

    public final MaterialTextView textInfo;

    public final View infoBackground;

    public final CreditScoreWidgetView scoreWidget;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ImageView iconRefresh;

    /**
     * Protected so the subclass can store it in setViewModel and read it when a click arrives;
     * null until a view model is set.
     */
    protected AlveRioViewModel viewModel;

    /**
     * An inner ConstraintLayout with its own ID, distinct from the binding's root view returned by
     * getRoot.
     */
    public final ConstraintLayout rootLayout;

    public final SmoothSwipeRefreshLayout refreshLayout;

    public final MaterialTextView textFooterOne;

    public final MaterialTextView textFooterTwo;

    public final MaterialTextView textFooterThree;

    public final MaterialTextView textFooterFour;

    /**
     * Protected because only a subclass constructs it; localFieldCount is the number of observable
     * fields the subclass tracks and is forwarded unchanged to ViewDataBinding.
     */
    protected FragmentAlveRioBinding(Object bindingComponent, View rootView, int localFieldCount,
                                         MaterialCardView cardScore, MaterialCardView cardSpend,
                                         MaterialCardView cardAccounts, MaterialCardView cardOffers,
                                         ImageView iconScore, ImageView iconSpend,
                                         MaterialTextView textSpend, ImageView iconAccounts,
                                         ImageView iconOffers, MaterialTextView textOffers,
                                         MaterialTextView textAccounts, MaterialTextView textHeader,
                                         Group groupScore, Group groupAlerts, Group groupOffers,
                                         SwitchMaterial switchAlerts, MaterialTextView textAlerts,
                                         ImageView iconAlertOne, ImageView iconAlertTwo,
                                         MaterialTextView textAlertTwo, ImageView iconSlider,
                                         ImageView iconSliderTwo, MaterialTextView textSliderLabel,
                                         Barrier barrierBottom, View dividerTop,
                                         View dividerBottom, ImageView iconInfo,
                                         MaterialTextView textInfo, View infoBackground,
                                         CreditScoreWidgetView scoreWidget, Guideline guidelineStart,
                                         Guideline guidelineEnd, ImageView iconRefresh,
                                         ConstraintLayout rootLayout, SmoothSwipeRefreshLayout refreshLayout,
                                         MaterialTextView textFooterOne, MaterialTextView textFooterTwo,
                                         MaterialTextView textFooterThree, MaterialTextView textFooterFour) {
        super(bindingComponent, rootView, localFieldCount);
        this.cardScore = cardScore;
        this.cardSpend = cardSpend;
        this.cardAccounts = cardAccounts;
        this.cardOffers = cardOffers;
        this.iconScore = iconScore;
        this.iconSpend = iconSpend;
        this.textSpend = textSpend;
        this.iconAccounts = iconAccounts;
        this.iconOffers = iconOffers;
        this.textOffers = textOffers;
        this.textAccounts = textAccounts;
        this.textHeader = textHeader;
        this.groupScore = groupScore;
        this.groupAlerts = groupAlerts;
        this.groupOffers = groupOffers;
        this.switchAlerts = switchAlerts;
        this.textAlerts = textAlerts;
        this.iconAlertOne = iconAlertOne;
        this.iconAlertTwo = iconAlertTwo;
        this.textAlertTwo = textAlertTwo;
        this.iconSlider = iconSlider;
        this.iconSliderTwo = iconSliderTwo;
        this.textSliderLabel = textSliderLabel;
        this.barrierBottom = barrierBottom;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconInfo = iconInfo;
        this.textInfo = textInfo;
        this.infoBackground = infoBackground;
        this.scoreWidget = scoreWidget;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.iconRefresh = iconRefresh;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.textFooterOne = textFooterOne;
        this.textFooterTwo = textFooterTwo;
        this.textFooterThree = textFooterThree;
        this.textFooterFour = textFooterFour;
    }

    /**
     * Abstract, so the layout-specific subclass decides which dirty bits to set and what to rebind
     * when the model changes.
     */
    public abstract void setViewModel(AlveRioViewModel viewModel);

    /**
     * Shorthand for the deprecated overload, using the default component from DataBindingUtil.
     */
    public static FragmentAlveRioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate overloads end here; attach follows LayoutInflater semantics, so parent must be
     * non-null when attach is true.
     */
    @Deprecated
    public static FragmentAlveRioBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attach, Object bindingComponent) {
        // The cast holds only if the data-binding mapper returns a FragmentAlveRioBinding for
        // fragment_credit_coach; a mismatched layout would throw ClassCastException here.
        return (FragmentAlveRioBinding) ViewDataBinding.inflateInternal(inflater,
                AlveRioLayouts.fragment_credit_coach, parent, attach, bindingComponent);
    }
}
