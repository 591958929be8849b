/*
 * Declares the abstract data-binding class for the spend-cap item layout: seven views as public
 * final fields and a protected PayBannerUIModel, with setViewModel left to a subclass. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal and return the
 * generated binding cast to this type.
 */
package app.databinding.spendcap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import payment.banner.PayBannerUIModel;
import presentation.LayoutRes;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class SpendCapItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final MaterialTextView subtitle;

  public final Barrier barrierStart;

  public final Barrier barrierEnd;

  public final ButtonPrimary actionButton;

  public final MaterialTextView valueText;

  public final MaterialTextView statusText;

  protected PayBannerUIModel viewModel;

  protected SpendCapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MaterialTextView subtitle, Barrier barrierStart, Barrier barrierEnd,
      ButtonPrimary actionButton, MaterialTextView valueText, MaterialTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(PayBannerUIModel viewModel);

  public static SpendCapItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as the default, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpendCapItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates LayoutRes.spend_cap_item and returns the binding the data-binding
    // mapper creates for it; the cast throws ClassCastException if that binding is not a
    // SpendCapItemBinding.
    return (SpendCapItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.spend_cap_item, root, attachToRoot, component);
  }
}
