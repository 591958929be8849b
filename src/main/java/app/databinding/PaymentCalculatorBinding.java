/*
 * Connects a payment calculator layout to a view model. It holds the root scroll view plus child
 * views passed to its superclass, observes one LiveData flag, and turns clicks on four buttons
 * into view model calls. Changes are recorded as bits in mDirtyFlags under a lock. setViewModel,
 * invalidateAll and LiveData change notifications set bits and request a rebind, and
 * executeBindings later reads and clears them to decide what to refresh. Click listeners are
 * attached on the first bind after construction, and every click goes through onClick, which calls
 * the view model only if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.newday.pulse.R;

import app.adapters2.ViewBindingAdapters;
import callback.CallbackClickListener;

/**
 * Data-binding class for the payment calculator layout. It watches the view model's fasterPayments
 * LiveData and sends the four button clicks back to the view model.
 */
public class PaymentCalculatorBinding extends ContentPaymentCalculatorBinding implements CallbackClickListener.ClickCallback {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the bindings array from mapBindings, which covers
     * slots 5 to 28. Slots 0 to 4 are filled without this table; the constructor reads slot 0 as
     * the scroll view and slots 1 to 4 as MaterialButtons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_view, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.payment_amount, 8);
        sViewsWithIds.put(R.id.payment_type, 9);
        sViewsWithIds.put(R.id.payment_explanation, 10);
        sViewsWithIds.put(R.id.payment_seekbar, 11);
        sViewsWithIds.put(R.id.payment_calculator_lower_content, 12);
        sViewsWithIds.put(R.id.statement_paid_container, 13);
        sViewsWithIds.put(R.id.remaining_balance_carryover_icon, 14);
        sViewsWithIds.put(R.id.remaining_balance_carry_over_text, 15);
        sViewsWithIds.put(R.id.balance_paid_container, 16);
        sViewsWithIds.put(R.id.balance_paid_icon, 17);
        sViewsWithIds.put(R.id.balance_paid_text, 18);
        sViewsWithIds.put(R.id.general_interest_container, 19);
        sViewsWithIds.put(R.id.current_interest_container, 20);
        sViewsWithIds.put(R.id.interest_header, 21);
        sViewsWithIds.put(R.id.interest_amount, 22);
        sViewsWithIds.put(R.id.interest_calculator_tooltip, 23);
        sViewsWithIds.put(R.id.extended_interest_container, 24);
        sViewsWithIds.put(R.id.interest_explanation, 25);
        sViewsWithIds.put(R.id.below_min_interest_explanation, 26);
        sViewsWithIds.put(R.id.payment_calculator_button_content, 27);
        sViewsWithIds.put(R.id.setup_direct_debit_button, 28);
    }
    /**
     * Held here because slot 0 is not among the views passed to the superclass.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Each listener forwards clicks to onClick with its number as sourceId; that number, not the
     * field name, picks the case there.
     */
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    // 0x1: viewModel fasterPayments flag, 0x2: viewModel, 0x4: initial bind
    private long mDirtyFlags = -1L;
    /**
     * 29 is the size of the bindings array: slots 0 through 28, the highest slot in sViewsWithIds.
     */
    public PaymentCalculatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PaymentCalculatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 is the fasterPayments LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (com.google.android.material.textview.MaterialTextView) bindings[25]
                , (com.google.android.material.textview.MaterialTextView) bindings[21]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (uk.co.alviro.creditcard.ui.widgets.view.EditTextWithListeners) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (uk.co.alviro.creditcard.ui.orion.payment.PaymentSliderView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Tags are cleared once these views sit in the bindings array, so the layout's binding
        // markers do not remain on them.
        this.scrollView.setTag(null);
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.confirmButton.setTag(null);
        this.footerButton.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.callback4 = new CallbackClickListener(this, 4);
        this.callback2 = new CallbackClickListener(this, 2);
        this.callback3 = new CallbackClickListener(this, 3);
        this.callback1 = new CallbackClickListener(this, 1);
        // Sets mDirtyFlags to 0x4 and requests a rebind, so the first executeBindings both
        // attaches the click listeners and reads the fasterPayments flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 and 0x2 bits. Nothing is
                // lost, because 0x4 alone enters the same 0x7 block that rereads the view model
                // and fasterPayments flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones start value held before the
        // constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is declared by this layout.
        if (com.newday.pulse.BR.viewModel == variableId) {
            setViewModel((uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel) variable);
            return true;
        }
        // Returning false tells the caller this binding does not declare the given variable.
        return false;
    }

    @Override
    public void setViewModel(@Nullable uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The 0x2 bit makes the next executeBindings fetch fasterPayments from the new view
            // model and move the observation to it; passing null stops observing and the flag then
            // reads as false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.newday.pulse.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFasterPayments((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFasterPayments(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFasterPayments, int fieldId) {
        // Only field id 0 (all properties) marks the faster-payments flag dirty. Any other property id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // are updated sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelFasterPayments = null;
        boolean safeViewModelFasterPayments = false;
        boolean notViewModelFasterPayments = false;
        uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFasterPaymentsLiveData = null;

        // 0x7 covers all three bits, so a new flag value, a new view model or the first bind each
        // reread the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelFasterPaymentsLiveData = viewModel.getFasterPayments();
                }
                // Called even when the LiveData is null, so switching to a null view model drops
                // the observation of the previous LiveData rather than leaving it active.
                updateLiveDataRegistration(0, viewModelFasterPaymentsLiveData);

                if (viewModelFasterPaymentsLiveData != null) {
                    viewModelFasterPayments = viewModelFasterPaymentsLiveData.getValue();
                }

                // A null view model, null LiveData or null value all unbox to false. For example,
                // before setViewModel safeViewModelFasterPayments is false and notViewModelFasterPayments is
                // true.
                safeViewModelFasterPayments = ViewDataBinding.safeUnbox(viewModelFasterPayments);
                notViewModelFasterPayments = ViewDataBinding.safeUnbox(!safeViewModelFasterPayments);
        }
        // Only the first bind after construction or invalidateAll carries 0x4, so listeners are
        // attached then and not on every flag change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.decreaseButton.setOnClickListener(callback4);
            this.increaseButton.setOnClickListener(callback3);
            this.confirmButton.setOnClickListener(callback1);
            this.footerButton.setOnClickListener(callback2);
        }
        // The decrease button takes the inverse of the flag and the other three take the flag
        // itself. For example, fasterPayments true makes decrease not interactive and increase,
        // confirm and footer interactive; false gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setInteractive(this.decreaseButton, notViewModelFasterPayments);
            ViewBindingAdapters.setInteractive(this.increaseButton, safeViewModelFasterPayments);
            ViewBindingAdapters.setInteractive(this.confirmButton, safeViewModelFasterPayments);
            ViewBindingAdapters.setInteractive(this.footerButton, safeViewModelFasterPayments);
        }
    }

    /**
     * Dispatches by the number given to each CallbackClickListener. Case 4 comes from the decrease
     * button and case 3 from the increase button, and both call onSelectionConfirmed. Case 2 from
     * the footer button calls onContinueClicked, and case 1 from the confirm button calls
     * onPayClicked.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // The field is read once into a local so the null check and the call use the same
                // view model; with no view model set, the click is ignored.
                uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.onSelectionConfirmed();
                }
                break;
            }
            case 2: {
                uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.onContinueClicked();
                }
                break;
            }
            case 3: {
                uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.onSelectionConfirmed();
                }
                break;
            }
            case 1: {
                uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.onPayClicked();
                }
                break;
            }
        }
    }
}
