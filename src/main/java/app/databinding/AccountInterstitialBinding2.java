/*
 * Keeps the interstitial screen's views in step with the view model's current UI model, and
 * updates only the views whose inputs changed. Changes arrive three ways: setViewModel sets bit
 * 0x2, the observed UI model reports property changes through onFieldChange as one bit per
 * property, and invalidateAll sets 0x400. executeBindings then drains mDirtyFlags, re-reads the UI
 * model, re-registers the observer on it and pushes text, HTML and interactivity to the matching
 * views. Clicks carry ids 1 to 4 (logo, primary, secondary, skip) and are forwarded to whichever
 * view model is held at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.newday.pulse.R;

import app.adapters2.ViewBindingAdapters;
import callback.CallbackClickListener;
import uk.co.alviro.creditcard.core.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialUIModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

/**
 * Binds the account interstitial layout to AccountInterstitialViewModel. Pending updates are
 * tracked as bits in mDirtyFlags. The four click listeners all route back into onClick,
 * keyed by a source id.
 */
public class AccountInterstitialBinding2 extends AccountInterstitialBinding implements CallbackClickListener.ClickCallback {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to their slot in the bindings array.
     * Slots 8 to 11 follow the root (0) and the seven bound views (1 to 7), which is why
     * mapBindings is asked for 12 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_separator, 8);
        sViewsWithIds.put(R.id.accountInterstitialContentScrollView, 9);
        sViewsWithIds.put(R.id.topWhiteBannerView, 10);
        sViewsWithIds.put(R.id.trans_fee_barrier, 11);
    }

    private final ConstraintLayout mRootView;
    /**
     * Each listener is built once and reused across rebinds; its fixed id selects the case in
     * onClick: 1 logo, 2 primary, 3 secondary, 4 skip.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * One bit per pending change: 0x1 is the whole UI model, 0x2 is a replaced view model, 0x4 to
     * 0x200 are single UI model properties and 0x400 is a full rebind. The field starts with every
     * bit set, so the binding counts as pending until the constructor's invalidateAll replaces the
     * value with 0x400.
     */
    private long mDirtyFlags = -1L;

    public AccountInterstitialBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array. Bound views land at
        // their tagged index and the sViewsWithIds views at the index given above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AccountInterstitialBinding2(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The 1 is the count of observed fields: only local field 0, the UI model registered in
        // executeBindings, is watched. Each slot is cast to the type the layout declares, so a
        // layout whose view type differs fails here with ClassCastException.
        super(bindingComponent, root0, 1
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (ScrollView) bindings[9]
                , (TextView) bindings[2]
                , (ButtonPrimary) bindings[5]
                , (ButtonSecondary) bindings[6]
                , (TextView) bindings[3]
                , (Button) bindings[7]
                , (View) bindings[8]
                , (View) bindings[10]
                , (Barrier) bindings[11]
        );
        // Clears the tags that mapBindings used to locate these views, so the tags are free again
        // once the views are held in fields.
        this.titleText.setTag(null);
        this.logo.setTag(null);
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerText.setTag(null);
        this.skipButton.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Tags the root with this binding so that the binding can be found again from the view.
        setRootTag(root0);
        // listeners
        mCallback4 = new CallbackClickListener(this, 4);
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback1 = new CallbackClickListener(this, 1);
        // Sets bit 0x400, so the first executeBindings attaches the four listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because every writer of mDirtyFlags holds the same lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing: 0x400 is part of every mask checked in
                // executeBindings, so once it is set the other bits add nothing.
                mDirtyFlags = 1024L;
        }
        // The views change only when executeBindings runs after this request.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the UI model registered through
        // updateRegistration(0, ...). Any other id is ignored and returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInterstitialState(((AccountInterstitialUIModel) object), fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property of the UI model.
    private boolean onChangeInterstitialState(AccountInterstitialUIModel InterstitialState, int fieldId) {
        // fieldId 0 is data binding's all-properties id, so bit 0x1 dirties every value read from
        // the UI model.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unknown property id marks nothing and returns false, so no rebind follows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is declared by this layout.
        if (com.newday.pulse.BR.viewModel == variableId) {
            setViewModel((AccountInterstitialViewModel) variable);
            return true;
        }
        // False tells the caller that the variable does not belong to this layout.
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountInterstitialViewModel ViewModel) {
        // Null is accepted. The next executeBindings then finds no UI model and passes null text
        // and false interactivity to the views, and clicks are ignored.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in every property mask, so a new view model causes every value to be
            // re-read.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's viewModel property that it changed.
        notifyPropertyChanged(com.newday.pulse.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the field at click time, so a view model set after binding still
        // receives clicks. With no view model the click does nothing.
        switch(sourceId) {
            // Id 4 is the skip button's listener.
            case 4: {
                AccountInterstitialViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.performTertiaryAction();
                }
                break;
            }
            // Id 2 is the primary button's listener.
            case 2: {
                AccountInterstitialViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.performPrimaryAction();
                }
                break;
            }
            // Id 3 is the secondary button's listener.
            case 3: {
                AccountInterstitialViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.performSecondaryAction();
                }
                break;
            }
            // Id 1 is the logo's listener.
            case 1: {
                AccountInterstitialViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing under the lock means that a change arriving while the
        // views are updated sets a fresh bit and triggers another pass, and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every value below comes from the same view model even if
        // setViewModel runs meanwhile.
        AccountInterstitialViewModel viewModel = this.viewModel;
        boolean interstitialStateShowPrimaryButton = false;
        boolean interstitialStateShowSecondaryButton = false;
        java.lang.String interstitialStateSecondaryButtonText = null;
        java.lang.String interstitialStateBodyHtml = null;
        java.lang.String interstitialStatePrimaryButtonText = null;
        java.lang.String interstitialStateTertiaryButtonText = null;
        AccountInterstitialUIModel interstitialState = null;
        java.lang.String interstitialStateHeaderHtml = null;
        java.lang.String interstitialStateSubHeaderHtml = null;

        // 0x7ff covers all eleven bits, so any pending change re-reads the UI model from the view
        // model.
        if ((dirtyFlags & 0x7ffL) != 0) {


                if (viewModel != null) {
                    // read viewModel.interstitialState
                    interstitialState = viewModel.getViewState();
                }
                // Moves the observer for local field 0 onto the current UI model so that its
                // property changes reach onFieldChange. When there is no view model, null is
                // passed and the observer is dropped.
                updateRegistration(0, interstitialState);


                // A property is read only when its own bit, 0x1, 0x2 or 0x400 is set; otherwise it
                // keeps its null or false default. Example: dirtyFlags 0x100 matches 0x503 but not
                // 0x483, so only showSecondaryButton is read.
                if ((dirtyFlags & 0x503L) != 0) {
                    if (interstitialState != null) {
                        // read interstitialState.showSecondaryButton
                        interstitialStateShowSecondaryButton = interstitialState.getShowSecondaryButton();
                    }
                }
                if ((dirtyFlags & 0x443L) != 0) {
                    if (interstitialState != null) {
                        // read interstitialState.showPrimaryButton
                        interstitialStateShowPrimaryButton = interstitialState.getShowPrimaryButton();
                    }
                }
                if ((dirtyFlags & 0x483L) != 0) {
                    if (interstitialState != null) {
                        // read interstitialState.secondaryButtonText
                        interstitialStateSecondaryButtonText = interstitialState.getSecondaryButtonText();
                    }
                }
                if ((dirtyFlags & 0x413L) != 0) {
                    if (interstitialState != null) {
                        // read interstitialState.bodyHtml
                        interstitialStateBodyHtml = interstitialState.getBodyHtml();
                    }
                }
                if ((dirtyFlags & 0x423L) != 0) {
                    if (interstitialState != null) {
                        // read interstitialState.primaryButtonText
                        interstitialStatePrimaryButtonText = interstitialState.getPrimaryButtonText();
                    }
                }
                if ((dirtyFlags & 0x603L) != 0) {
                    if (interstitialState != null) {
                        // read interstitialState.tertiaryButtonText
                        interstitialStateTertiaryButtonText = interstitialState.getTertiaryButtonText();
                    }
                }
                if ((dirtyFlags & 0x407L) != 0) {
                    if (interstitialState != null) {
                        // read interstitialState.headerHtml
                        interstitialStateHeaderHtml = interstitialState.getHeaderHtml();
                    }
                }
                if ((dirtyFlags & 0x40bL) != 0) {
                    if (interstitialState != null) {
                        // read interstitialState.subHeaderHtml
                        interstitialStateSubHeaderHtml = interstitialState.getSubHeaderHtml();
                    }
                }
        }
        // Each view update checks the same mask as the read that supplies its value, so a view is
        // only written with a freshly read value and never with an unread default.
        if ((dirtyFlags & 0x413L) != 0) {

            ViewBindingAdapters.setHtmlText(this.titleText, interstitialStateBodyHtml);
        }
        // Only a full invalidation sets 0x400, so the listeners are attached on the first pass and
        // after each invalidateAll, not on property changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.logo.setOnClickListener(mCallback1);
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback3);
            this.skipButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x407L) != 0) {

            ViewBindingAdapters.setHtmlText(this.bodyText, interstitialStateHeaderHtml);
        }
        if ((dirtyFlags & 0x423L) != 0) {

            this.primaryButton.setText(interstitialStatePrimaryButtonText);
        }
        if ((dirtyFlags & 0x443L) != 0) {

            ViewBindingAdapters.setInteractive(this.primaryButton, interstitialStateShowPrimaryButton);
        }
        if ((dirtyFlags & 0x483L) != 0) {

            this.secondaryButton.setText(interstitialStateSecondaryButtonText);
        }
        if ((dirtyFlags & 0x503L) != 0) {

            ViewBindingAdapters.setInteractive(this.secondaryButton, interstitialStateShowSecondaryButton);
        }
        if ((dirtyFlags & 0x40bL) != 0) {

            ViewBindingAdapters.setHtmlText(this.footerText, interstitialStateSubHeaderHtml);
        }
        if ((dirtyFlags & 0x603L) != 0) {

            TextViewBindingAdapter.setText(this.skipButton, interstitialStateTertiaryButtonText);
        }
    }
}
