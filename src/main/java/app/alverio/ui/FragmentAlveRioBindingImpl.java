/*
 * Implements the fragment_credit_coach binding: it maps the inflated views into slots, passes them
 * to the base class, and routes three clicks to the view model. Construction runs mapBindings over
 * 40 slots and fills the base fields from those slots. It then creates one AlveRioClickListener
 * per clickable view, each with a distinct flag, and calls invalidateAll. The first
 * executeBindings installs those listeners, and later clicks come back through onClick, which
 * dispatches on the flag to the view model current at click time. mDirtyFlags, guarded by
 * synchronized(this), records what still needs rebinding.
 */
package app.alverio.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import callback.AlveRioClickListener;
import com.newday.pulse.BR;
import uk.co.alviro.creditcard.credit_coach.AlveRioDimenIds;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModel;
import uk.co.alviro.creditcard.ui.widgets.SmoothSwipeRefreshLayout;
import uk.co.alviro.creditcard.ui.widgets.creditscore.CreditScoreWidgetView;

/**
 * Also implements the click-handler interface, so each AlveRioClickListener calls back into this
 * instance's onClick with its own flag.
 */
public class FragmentAlveRioBindingImpl extends FragmentAlveRioBinding
        implements AlveRioClickListener.AlveRioClickHandler {
    // Clicks
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slot indexes in the objects array. Slots 0 to 3 are absent; they hold the
     * root and the three views that get click listeners, which carry binding tags instead and
     * whose tags the constructor resets.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2, so the
     * first executeBindings sees the listener bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout's root view from slot 0, distinct from the inherited rootLayout field, which
     * comes from slot 4.
     */
    private final ConstraintLayout rootLayout2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AlveRioDimenIds.rootLayout, 4);
        sViewsWithIds.put(AlveRioDimenIds.textFooterOne, 5);
        sViewsWithIds.put(AlveRioDimenIds.textFooterTwo, 6);
        sViewsWithIds.put(AlveRioDimenIds.refreshLayout, 7);
        sViewsWithIds.put(AlveRioDimenIds.guidelineStart, 8);
        sViewsWithIds.put(AlveRioDimenIds.guidelineEnd, 9);
        sViewsWithIds.put(AlveRioDimenIds.infoBackground, 10);
        sViewsWithIds.put(AlveRioDimenIds.groupScore, 11);
        sViewsWithIds.put(AlveRioDimenIds.iconRefresh, 12);
        sViewsWithIds.put(AlveRioDimenIds.switchAlerts, 13);
        sViewsWithIds.put(AlveRioDimenIds.textFooterFour, 14);
        sViewsWithIds.put(AlveRioDimenIds.textFooterThree, 15);
        sViewsWithIds.put(AlveRioDimenIds.groupAlerts, 16);
        sViewsWithIds.put(AlveRioDimenIds.textInfo, 17);
        sViewsWithIds.put(AlveRioDimenIds.scoreWidget, 18);
        sViewsWithIds.put(AlveRioDimenIds.iconInfo, 19);
        sViewsWithIds.put(AlveRioDimenIds.dividerBottom, 20);
        sViewsWithIds.put(AlveRioDimenIds.groupOffers, 21);
        sViewsWithIds.put(AlveRioDimenIds.textAccounts, 22);
        sViewsWithIds.put(AlveRioDimenIds.textHeader, 23);
        sViewsWithIds.put(AlveRioDimenIds.barrierBottom, 24);
        sViewsWithIds.put(AlveRioDimenIds.iconOffers, 25);
        sViewsWithIds.put(AlveRioDimenIds.textOffers, 26);
        sViewsWithIds.put(AlveRioDimenIds.iconAccounts, 27);
        sViewsWithIds.put(AlveRioDimenIds.iconSliderTwo, 28);
        sViewsWithIds.put(AlveRioDimenIds.textSliderLabel, 29);
        sViewsWithIds.put(AlveRioDimenIds.iconSlider, 30);
        sViewsWithIds.put(AlveRioDimenIds.cardAccounts, 31);
        sViewsWithIds.put(AlveRioDimenIds.iconAlertTwo, 32);
        sViewsWithIds.put(AlveRioDimenIds.textAlertTwo, 33);
        sViewsWithIds.put(AlveRioDimenIds.iconAlertOne, 34);
        sViewsWithIds.put(AlveRioDimenIds.cardScore, 35);
        sViewsWithIds.put(AlveRioDimenIds.iconSpend, 36);
        sViewsWithIds.put(AlveRioDimenIds.textSpend, 37);
        sViewsWithIds.put(AlveRioDimenIds.iconScore, 38);
        sViewsWithIds.put(AlveRioDimenIds.dividerTop, 39);
    }

    public FragmentAlveRioBindingImpl(DataBindingComponent bindingComponent,
                                          View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 40,
                sIncludes, sViewsWithIds));
    }

    private FragmentAlveRioBindingImpl(DataBindingComponent bindingComponent,
                                           final View rootView, final Object[] objects) {
        // Passes 0 observable fields, and each argument is a slot cast to its field type in the
        // base constructor's parameter order; for example, cardSpend is objects[2] and textAlerts
        // is objects[1], slots filled through tags rather than the ID table.
        super(bindingComponent, rootView, 0,
                (MaterialCardView) objects[35], (MaterialCardView) objects[2],
                (MaterialCardView) objects[31], (MaterialCardView) objects[3],
                (ImageView) objects[38], (ImageView) objects[36], (MaterialTextView) objects[37],
                (ImageView) objects[27], (ImageView) objects[25], (MaterialTextView) objects[26],
                (MaterialTextView) objects[22], (MaterialTextView) objects[23],
                (Group) objects[11], (Group) objects[16], (Group) objects[21],
                (SwitchMaterial) objects[13], (MaterialTextView) objects[1],
                (ImageView) objects[34], (ImageView) objects[32], (MaterialTextView) objects[33],
                (ImageView) objects[30], (ImageView) objects[28], (MaterialTextView) objects[29],
                (Barrier) objects[24], (View) objects[39], (View) objects[20],
                (ImageView) objects[19], (MaterialTextView) objects[17],
                (View) objects[10], (CreditScoreWidgetView) objects[18],
                (Guideline) objects[8], (Guideline) objects[9], (ImageView) objects[12],
                (ConstraintLayout) objects[4], (SmoothSwipeRefreshLayout) objects[7],
                (MaterialTextView) objects[5], (MaterialTextView) objects[6],
                (MaterialTextView) objects[15], (MaterialTextView) objects[14]);
        // Resets the tags of the tagged views once they are mapped, so the binding tags do not
        // remain as view tags at runtime.
        cardSpend.setTag(null);
        cardOffers.setTag(null);
        textAlerts.setTag(null);
        rootLayout2 = (ConstraintLayout) objects[0];
        rootLayout2.setTag(null);
        // Stores this binding as a tag on the root view so it can later be retrieved from that
        // view.
        setRootTag(rootView);
        // Click listeners
        mCallback1 = new AlveRioClickListener(this, 2);
        mCallback2 = new AlveRioClickListener(this, 3);
        mCallback6 = new AlveRioClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, replacing any pending bits with just bit 2, the bit that
            // makes executeBindings attach the click listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 was passed as the local field count), so there
        // is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is declared by this layout.
        if (com.newday.pulse.BR.viewModel == variableId) {
            // A value of another type throws ClassCastException; null is accepted and clears the
            // view model.
            setViewModel((AlveRioViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AlveRioViewModel viewModel) {
        // Written before the dirty bit is set; clicks read this field at click time, so a new
        // model takes effect for listeners already installed.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 marks the model change; executeBindings only tests bit 2, so this bit is
            // cleared without any view work.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int mFlag, View view) {
        // Dispatches on the flag given to each listener: 3 from cardOffers runs
        // onScoreSimulatorClicked, 1 from textAlerts runs onLearnMoreClicked, and 2 from cardSpend
        // runs onCreditReportClicked.
        switch (mFlag) {
            case 3: {
                // Each case reads the field once into a local so the null check and the call use
                // the same reference; a click before any view model is set does nothing.
                AlveRioViewModel viewModel = this.viewModel;
                // Conditional checks
                boolean anyConditional = viewModel != null;
                // Actions
                if (anyConditional) {
                    viewModel.onScoreSimulatorClicked();
                }
            }
            break;
            case 1: {
                AlveRioViewModel viewModel = this.viewModel;
                // Conditional checks
                boolean anyConditional = viewModel != null;
                // Actions
                if (anyConditional) {
                    viewModel.onLearnMoreClicked();
                }
            }
            break;
            case 2: {
                AlveRioViewModel viewModel = this.viewModel;
                // Conditional checks
                boolean anyConditional = viewModel != null;
                // Actions
                if (anyConditional) {
                    viewModel.onCreditReportClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so bits set while bindings run are kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 2, set by invalidateAll, triggers listener attachment; a later invalidateAll
        // re-attaches the same listener objects.
        if ((dirtyFlags & 2L) != 0L) {
            cardSpend.setOnClickListener(mCallback1);
            cardOffers.setOnClickListener(mCallback2);
            textAlerts.setOnClickListener(mCallback6);
        }
    }
}
