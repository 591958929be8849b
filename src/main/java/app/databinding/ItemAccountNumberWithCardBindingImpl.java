/*
 * Implements the account number item binding with a bitmask of pending changes. Bits are set when
 * the item is replaced or reports a property change. On the next rebind, only the values whose
 * bits are set are read from the item and pushed into the card icon and the two text views.
 * setItem registers the item for observation at local field 0, so its property change callbacks
 * arrive through onFieldChange and onItemChanged. The methods read and write the mask only while
 * synchronized on this, and executeBindings clears it before binding, so changes that arrive
 * mid-bind set fresh bits for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import accountcard.ItemAccountNumberCardUiModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.adapters2.ViewBindingAdapters;

public class ItemAccountNumberWithCardBindingImpl extends ItemAccountNumberWithCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Held only so its tag can be cleared in the constructor; no binding writes to it, and
     * cardIconContainer is used the same way.
     */
    @NonNull
    private final View accountContainer;

    @NonNull
    private final View cardIconContainer;

    // One bit per observed property of the item; 0x20 requests a full rebind.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAccountNumberWithCardBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View[] roots) {
        // mapBindings collects the layout's five bound views into an array that the private
        // constructor unpacks by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private ItemAccountNumberWithCardBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View[] roots,
            @NonNull Object[] components) {
        // Index 1 is the card icon, 3 the account number text and 2 the description text; the 1
        // passed as localFieldCount is the single observed field, the item at local field 0.
        super(bindingComponent, roots[0], 1, (ImageView) components[1], (TextView) components[3], (TextView) components[2]);
        this.cardIcon.setTag(null);
        this.accountNumberText.setTag(null);
        this.descriptionText.setTag(null);
        this.cardIconContainer = (View) components[0];
        this.cardIconContainer.setTag(null);
        this.accountContainer = (View) components[4];
        this.accountContainer.setTag(null);
        setRootTag(roots);
        // Marking everything dirty here means the first rebind fills every view even before an
        // item is set, using the null-item defaults.
        invalidateAll();
    }

    // Field ids are those of the generated BR class; 0 stands for all properties.
    private boolean onItemChanged(@Nullable ItemAccountNumberCardUiModel oldValue, int fieldId) {
        // fieldId 0 sets 0x1, which lies in every mask in executeBindings, so every value is read
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // Returning false for any other field id tells the library that the change needs no
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item variable is declared by this layout.
        if (com.newday.pulse.BR.item == variableId) {
            setItem((ItemAccountNumberCardUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemAccountNumberCardUiModel newValue) {
        // Moves the observation from the old item to the new one at local field 0 before storing
        // it, so later property changes of the new item reach onFieldChange.
        updateRegistration(0, newValue);
        this.item = newValue;
        synchronized (this) {
            // Bit 0x1 lies in every mask, so a new item, or null, refreshes all four bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.newday.pulse.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed under the lock; bits set by changes while the views
            // are written below remain for the next pass.
            mDirtyFlags = 0;
        }
        ItemAccountNumberCardUiModel local = this.item;
        String txtInfoAccount = null;
        int resDrawable = 0;
        boolean boolCardVisible = false;
        String txtCustomerName = null;

        // Masks: 0x31 for account info (field 1), 0x23 for card image (field 9), 0x29 for customer
        // name (field 19) and 0x25 for card visibility (field 12), each also holding 0x1 and 0x20;
        // 0x3f is their union.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // With a null item the defaults stay in place: null texts, drawable 0 and
                // visibility false.
                if (local != null) {
                    txtInfoAccount = local.getAccountInfo();
                }
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                if (local != null) {
                    resDrawable = local.getCardImage();
                }
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (local != null) {
                    txtCustomerName = local.getCustomerName();
                }
            }
            if ((dirtyFlags & 0x25L) != 0L) {
                if (local != null) {
                    boolCardVisible = local.getCardVisible();
                }
            }
        }

        // Each view is written under the same mask that read its value, so a view is touched only
        // when its own source is dirty.
        if ((dirtyFlags & 0x23L) != 0L) {
            ViewBindingAdapters.setBackgroundResourceId(this.cardIcon, resDrawable);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            ViewBindingAdapters.setInteractive(this.cardIcon, boolCardVisible);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.accountNumberText, txtInfoAccount);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, txtCustomerName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any change
            // that sets a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the mask with 0x20 drops any finer bits, which lose nothing because 0x20
            // lies in all four masks.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object value, int fieldId) {
        // Local field 0 is the item registered in setItem and the only observed field, matching
        // the count of 1 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ItemAccountNumberCardUiModel) value, fieldId);
        }
        return false;
    }
}
