/*
 * Implements the spend-cap item binding by tracking changed PayBannerUIModel properties in a bit
 * mask and updating only the affected views. setViewModel and onFieldChange set bits under the
 * instance lock and request a rebind. executeBindings later takes and clears the mask in one step,
 * reads the model values it needs and applies them through binding adapters. Bits derived inside
 * executeBindings choose which format string fills valueText, so isDirectDebitEnabled must be read
 * before that text is built.
 */
package app.databinding.spendcap;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.adapters2.ViewBindingAdapters;
import payment.banner.PayBannerUIModel;
import com.newday.pulse.BR;
import presentation.DialogResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

/**
 * Dirty bits: 0x1 new model or payAmount, 0x2 payDate or directDebitEnabled, 0x4
 * showMakePayment, 0x10 shouldHideBanner, 0x20 showPayButton, 0x40 full refresh. 0x80/0x100 and
 * 0x200/0x400 are set only in executeBindings, to record which way a boolean went.
 */
public class SpendCapItemBindingImpl extends SpendCapItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public SpendCapItemBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
  }

  private SpendCapItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots are matched to fields by index, for example slot 6 to icon and slot 0 to statusText;
    // the 1 tells the base class to observe one local field, the model registered under id 0.
    super(bindingComponent, roots[0], 1, (ImageView) bindings[6], (MaterialTextView) bindings[1], (Barrier) bindings[4], (Barrier) bindings[2], (ButtonPrimary) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[0]);
    icon.setTag(null);
    subtitle.setTag(null);
    barrierStart.setTag(null);
    barrierEnd.setTag(null);
    actionButton.setTag(null);
    valueText.setTag(null);
    statusText.setTag(null);
    setRootTag(roots);
    // The 0x40 full-refresh bit falls inside every update mask, so the first pass updates every
    // view even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 64;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Id 0 is the slot setViewModel registers the model under; returning true makes the base
      // class schedule a rebind.
      case 0 :
      return onViewModelChanged((PayBannerUIModel) object, fieldId);
    }
    return false;
  }

  /**
   * Maps each observed property to its dirty bit, with payDate and directDebitEnabled sharing 0x2
   * so that either one re-runs the same updates; unknown field ids return false and trigger no
   * rebind.
   */
  private boolean onViewModelChanged(PayBannerUIModel ViewModel, int fieldId) {
    if (fieldId == BR.payAmount) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.payDate) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.directDebitEnabled) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.showMakePayment) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.shouldHideBanner) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.showPayButton) {
      synchronized (this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is declared by this layout.
    if (com.newday.pulse.BR.viewModel == variableId) {
      setViewModel((PayBannerUIModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PayBannerUIModel ViewModel) {
    // Moves the property listener from the previous model to this one at slot 0, so later changes
    // on it reach onFieldChange; a null model just drops the old listener.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 is part of every update mask, so a new model refreshes all views in the next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.all);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the mask under the lock means a change that arrives mid-pass sets fresh
    // bits and is handled by the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String payDateViewModelGetPayDate2 = null;
    java.lang.String androidStateLessResourcesGetStringStatusTextFormat = null;
    boolean showMakePayment = false;
    java.lang.String payDateViewModelGetPayAmount2 = null;
    java.lang.String directDebitEnabledStatusTextAndroidStringValueText = null;
    PayBannerUIModel viewModel = this.viewModel;
    boolean directDebitEnabledViewModelIsDirectDebitEnabled2 = false;
    java.lang.String payDateAndroidStringValueText = null;
    boolean showPayButton = false;

    if ((dirtyFlags & 0x7fL) != 0) {



        // 0x5b is the same mask that later sets valueText's text. The direct-debit result is
        // recorded as 0x100 when it is on and 0x80 when it is off.
        if ((dirtyFlags & 0x5bL) != 0) {
            if(viewModel != null) {
                // read viewModel.isDirectDebitEnabled()
                directDebitEnabledViewModelIsDirectDebitEnabled2 = viewModel.isDirectDebitEnabled();
            }
            if((dirtyFlags & 0x5bL) != 0) {
                if(directDebitEnabledViewModelIsDirectDebitEnabled2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Covers a new model, a showMakePayment change or a full refresh; with a null model,
        // showMakePayment stays false, so paymentUnavailableLabel is used.
        if ((dirtyFlags & 0x45L) != 0) {
            if(viewModel != null) {
                // read viewModel.getShowMakePayment()
                showMakePayment = viewModel.getShowMakePayment();
            }
            if((dirtyFlags & 0x45L) != 0) {
                if(showMakePayment) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        // read androidStateLessResourcesGetStringStatusTextFormat
        androidStateLessResourcesGetStringStatusTextFormat = statusText.getResources().getString(showMakePayment ? DialogResourceIds.makePaymentLabel : DialogResourceIds.paymentUnavailableLabel);
        }

        if ((dirtyFlags & 0x61L) != 0) {



            if(viewModel != null) {
                // read viewModel::getShowPayButton2
                showPayButton = viewModel.getShowPayButton();
            }
        }
    }
        // Sits outside the 0x7f block but reacts only to 0x80 and 0x100, which are set only inside
        // it. With direct debit on, payDate is formatted into directDebitDateFormat; with it off,
        // payAmount and payDate go into payAmountOnDateFormat.
        if ((dirtyFlags & 0x180L) != 0) {



            if(viewModel != null) {
                // read ::getPayDate2
                payDateViewModelGetPayDate2 = viewModel.getPayDate();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read directDebitEnabledStatusTextAndroidStringValueText
                directDebitEnabledStatusTextAndroidStringValueText = valueText.getResources().getString(DialogResourceIds.directDebitDateFormat, payDateViewModelGetPayDate2);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if(viewModel != null) {
                    // read ::getPayAmount2
                    payDateViewModelGetPayAmount2 = viewModel.getPayAmount();
                }
                // read payDateAndroidStringValueText
                payDateAndroidStringValueText = valueText.getResources().getString(DialogResourceIds.payAmountOnDateFormat, payDateViewModelGetPayAmount2, payDateViewModelGetPayDate2);
            }
        }
        // All three adapters receive the same isDirectDebitEnabled value. For example, a payDate
        // change sets 0x2, which reaches this block and the valueText block but neither the 0x45
        // nor the 0x61 block.
        if ((dirtyFlags & 0x43L) != 0) {

            ViewBindingAdapters.setInteractive(this.icon, directDebitEnabledViewModelIsDirectDebitEnabled2);
            ViewBindingAdapters.setInteractive(this.subtitle, directDebitEnabledViewModelIsDirectDebitEnabled2);
            ViewBindingAdapters.setGoneIf(this.statusText, directDebitEnabledViewModelIsDirectDebitEnabled2);
        }
        // For example, a showPayButton change sets 0x20, which matches only this mask, so
        // actionButton is the one view updated.
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdapters.setInteractive(this.actionButton, showPayButton);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            ViewBindingAdapters.setGoneIf(this.valueText, showMakePayment);
            TextViewBindingAdapter.setText(this.statusText, androidStateLessResourcesGetStringStatusTextFormat);
        }
        if ((dirtyFlags & 0x5bL) != 0) {

            // Chooses using the same isDirectDebitEnabled value that set 0x100 or 0x80, so the
            // chosen string is the one that was actually formatted above.
            TextViewBindingAdapter.setText(this.valueText, directDebitEnabledViewModelIsDirectDebitEnabled2 ? directDebitEnabledStatusTextAndroidStringValueText : payDateAndroidStringValueText);
        }
    }
}
