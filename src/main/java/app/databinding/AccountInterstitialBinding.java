/*
 * Declares the abstract data-binding class for the account interstitial layout. It exposes eleven
 * view references as public final fields and keeps an AccountInterstitialViewModel in a protected
 * field. A concrete subclass looks up the views, passes them to the constructor and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import uk.co.alviro.creditcard.core.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class AccountInterstitialBinding extends ViewDataBinding {
  public final TextView titleText;

  public final AppCompatImageView logo;

  public final ScrollView scrollView;

  public final TextView bodyText;

  public final ButtonPrimary primaryButton;

  public final ButtonSecondary secondaryButton;

  public final TextView footerText;

  public final Button skipButton;

  public final View divider;

  public final View spacer;

  public final Barrier barrier;

  /**
   * Protected so the concrete subclass can assign and read it; nothing in this class sets it, so
   * it starts as null.
   */
  protected AccountInterstitialViewModel viewModel;

  protected AccountInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatImageView logo, ScrollView scrollView, TextView bodyText,
      ButtonPrimary primaryButton, ButtonSecondary secondaryButton, TextView footerText,
      Button skipButton, View divider, View spacer, Barrier barrier) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed local
    // fields from it; the view fields below are assigned once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logo = logo;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.skipButton = skipButton;
    this.divider = divider;
    this.spacer = spacer;
    this.barrier = barrier;
  }

  /**
   * Abstract, so each generated subclass decides how a new model is registered and when the layout
   * is rebound.
   */
  public abstract void setViewModel(
    AccountInterstitialViewModel viewModel);
}
