/*
 * Keeps five views of a pay screen in step with a PayScreenViewModel and the PayUiModel that its
 * getButtonState returns. setViewModel, property changes on the observed PayUiModel and
 * invalidateAll each set bits in mDirtyFlags under the binding's lock and ask for a rebind.
 * executeBindings later reads and clears those bits under the same lock and updates only the views
 * whose mask overlaps them. The PayUiModel is observed through local field 0, which each pass
 * re-points, and onFieldChange sends its change events to onChangeViewState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters2.ViewBindingAdapters;
import com.newday.pulse.R;
import app.ui.pay.PayUiModel;
import uk.co.alviro.creditcard.core.ui.widgets.MenuItemButtonDoubleLine;
import uk.co.alviro.creditcard.ui.main.pay.PayScreenViewModel;

public class PayFragmentBinding extends PayBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns; slots 6 to 10 come from here, while
     * slots 0 to 5 are views carrying binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pay_choose_payment_title, 6);
        sViewsWithIds.put(R.id.pay_pay_online_item, 7);
        sViewsWithIds.put(R.id.view_pay_touch_interceptor, 8);
        sViewsWithIds.put(R.id.pay_loader, 9);
        sViewsWithIds.put(R.id.pay_container, 10);
    }

    /**
     * Bit flags for what changed since the last pass: 1 the PayUiModel as a whole, 2 the view
     * model, 4, 8, 16, 32 and 64 single PayUiModel properties, 128 a full invalidate; the initial
     * -1 is replaced by 128 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PayFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // 11 is the slot count, one past the highest index put into sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private PayFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 passed up is the count of local observable fields, matching the single slot 0 used
        // by updateRegistration and onFieldChange.
        super(dataBindingComponent, view, 1,
                (MenuItemButtonDoubleLine) objArr[5],
                (TextView) objArr[6],
                (FrameLayout) objArr[10],
                (MenuItemButtonDoubleLine) objArr[1],
                (ProgressBar) objArr[9],
                (MenuItemButtonDoubleLine) objArr[4],
                (ConstraintLayout) objArr[0],
                (MenuItemButtonDoubleLine) objArr[2],
                (MenuItemButtonDoubleLine) objArr[7],
                (TextView) objArr[3],
                (View) objArr[8]);

        // Clears the binding markers on the six tagged views; the views found by id in
        // sViewsWithIds are not touched.
        this.firstMenuItem.setTag(null);
        this.secondMenuItem.setTag(null);
        this.thirdMenuItem.setTag(null);
        this.rootLayout.setTag(null);
        this.fourthMenuItem.setTag(null);
        this.subtitleText.setTag(null);

        // Stores this binding as the root view's tag, so the data binding library can hand back
        // this same binding for the root later.
        setRootTag(view);

        // Sets flag 128, which is in every view mask, so the first pass sets all five views.
        invalidateAll();
    }

    /**
     * Returns true for a tracked property so the caller schedules a rebind, and false for any
     * other fieldId. For example, fieldId 65 sets bit 4, and of the five masks only 135 contains
     * 4, so only secondMenuItem is refreshed.
     */
    private boolean onChangeViewState(final PayUiModel value, final int fieldId) {
        if (fieldId == 0) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set here cannot
            // be wiped by a pass that read the flags just before.
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }

        if (fieldId == 65) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }

        if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }

        if (fieldId == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }

        if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }

        if (fieldId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }

        return false;

    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // Only slot 0 is ever registered, so any other local field reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewState((PayUiModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is declared by this layout.
        if (com.newday.pulse.BR.viewModel == variableId) {
            setViewModel((PayScreenViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final PayScreenViewModel Vm) {
        // Bit 2 is in every per-view mask, so a new view model refreshes all five views; observers
        // of this binding hear of the viewModel change before the rebind is queued.
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.newday.pulse.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed together under the lock, so a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PayScreenViewModel viewModel = this.viewModel;

        boolean shouldShowBalanceTransfer2 = false;
        boolean shouldShowDirectDebit2 = false;
        boolean shouldShowTransferServicesGroup2 = false;
        boolean shouldShowPayByCard2 = false;
        boolean shouldShowMoneyTransfer2 = false;

        // 255 covers every flag bit, so this block runs on any change; each mask below joins 1, 2
        // and 128 with one property bit, e.g. 147 is 128 + 16 + 2 + 1.
        if ((dirtyFlags & 255L) != 0) {
            PayUiModel viewStateGetValue = viewModel != null ? viewModel.getButtonState() : null;
            // Moves the slot 0 listener to the current PayUiModel and drops it from any earlier
            // one; with no view model this passes null and nothing is observed.
            updateRegistration(0, viewStateGetValue);

            // && binds tighter than ?:, so a property is read only when its mask matched and the
            // model is non-null, else the flag is false; with dirtyFlags 16, 147 & 16 is 16 and
            // this one is read, while 135 & 16 is 0.
            shouldShowTransferServicesGroup2 = (dirtyFlags & 147L) != 0
                    && viewStateGetValue != null ? viewStateGetValue.getShouldShowTransferServicesGroup() : false;
            shouldShowDirectDebit2 = (dirtyFlags & 135L) != 0 && viewStateGetValue != null ? viewStateGetValue.getShouldShowDirectDebit() : false;
            shouldShowPayByCard2 = (dirtyFlags & 139L) != 0 && viewStateGetValue != null ? viewStateGetValue.getShouldShowPayByCard() : false;
            shouldShowBalanceTransfer2 = (dirtyFlags & 195L) != 0 && viewStateGetValue != null ? viewStateGetValue.getShouldShowBalanceTransfer() : false;
            shouldShowMoneyTransfer2 = (dirtyFlags & 163L) != 0 && viewStateGetValue != null
                    ? viewStateGetValue.getShouldShowMoneyTransfer() : false;

        }
        // Each view is set only when its own mask matched, so a flag left false above is never
        // pushed to a view it did not concern.
        if ((dirtyFlags & 195L) != 0) {
            ViewBindingAdapters.setInteractive(this.firstMenuItem, shouldShowBalanceTransfer2);
        }
        if ((dirtyFlags & 135L) != 0) {
            ViewBindingAdapters.setInteractive(this.secondMenuItem, shouldShowDirectDebit2);
        }
        if ((dirtyFlags & 163L) != 0) {
            ViewBindingAdapters.setInteractive(this.thirdMenuItem, shouldShowMoneyTransfer2);
        }
        if ((dirtyFlags & 139L) != 0) {
            ViewBindingAdapters.setInteractive(this.fourthMenuItem, shouldShowPayByCard2);
        }
        if ((dirtyFlags & 147L) != 0) {
            ViewBindingAdapters.setInteractive(this.subtitleText, shouldShowTransferServicesGroup2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child bindings, pending work means only nonzero flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping finer bits; that loses nothing, since 128 is in
            // every mask and the next pass refreshes every view.
            mDirtyFlags = 128;
        }
        requestRebind();
    }
}
