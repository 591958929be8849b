/*
 * Binds the account summary screen: bind finds ten required views by id, binding the payment
 * summary include through PaymentSummaryBinding, and throws with the resource name of the first
 * missing one. The constructor also finds three text views by plain findViewById and keeps them
 * private for bindViews. setViewModel, or setVariable with the viewModel id, stores an
 * AccountSummaryViewModel and passes both its account details and its pull-to-refresh model to
 * observe. bindViews sets the refreshing indicator first and then, only when details exist, the
 * balance, available-to-spend and formatted credit limit texts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel;
import uk.co.alviro.creditcard.accountsummary.model.AccountDetailsUIModel;

/**
 * Data binding for the account_summary layout: the views its users look up, found by id, and the balance, available
 * to spend and credit limit of the view model's account details, bound to the views inside balance_breakdown; the
 * refreshing state of its pull-to-refresh model, bound to pull_refresh.
 */
public final class AccountSummaryBinding extends ModelBinding {
  @NonNull
  public final android.view.View balanceBreakdown;

  @NonNull
  public final uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArt;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView carouselBanner;

  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

  @NonNull
  public final uk.co.alviro.creditcard.core.ui.pay_banner.PayBannerView payBanner;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullRefresh;

  @NonNull
  public final com.google.android.material.button.MaterialButton showMoreButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView transactionsList;

  @NonNull
  public final PaymentSummaryBinding paymentSummary;

  private final android.widget.TextView currentBalance;

  private final android.widget.TextView availableToSpend;

  private final android.widget.TextView creditLimit;

  @Nullable
  private AccountSummaryViewModel viewModel;

  private AccountSummaryBinding(@NonNull View rootView, @NonNull android.view.View balanceBreakdown, @NonNull uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArt, @NonNull uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView carouselBanner, @NonNull androidx.constraintlayout.motion.widget.MotionLayout motionLayout, @NonNull uk.co.alviro.creditcard.core.ui.pay_banner.PayBannerView payBanner, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullRefresh, @NonNull com.google.android.material.button.MaterialButton showMoreButton, @NonNull androidx.recyclerview.widget.RecyclerView transactionsList, @NonNull PaymentSummaryBinding paymentSummary) {
    super(null, rootView);
    this.balanceBreakdown = balanceBreakdown;
    // bind does not check these three ids; the layout must contain them, since bindViews calls
    // setText on each without a null check.
    this.currentBalance = rootView.findViewById(R.id.current_balance);
    this.availableToSpend = rootView.findViewById(R.id.available_to_spend);
    this.creditLimit = rootView.findViewById(R.id.credit_limit);
    setRootTag(rootView);
    this.cardArt = cardArt;
    this.carouselBanner = carouselBanner;
    this.motionLayout = motionLayout;
    this.payBanner = payBanner;
    this.progressBar = progressBar;
    this.pullRefresh = pullRefresh;
    this.showMoreButton = showMoreButton;
    this.transactionsList = transactionsList;
    this.paymentSummary = paymentSummary;
  }

  @NonNull
  public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent only lends layout parameters; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the one the exception names.
    int id;
    missingId: {
      id = R.id.balance_breakdown;
      android.view.View balanceBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (balanceBreakdown == null) {
        break missingId;
      }

      id = R.id.card_art;
      uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArt = ViewBindings.findChildViewById(rootView, id);
      if (cardArt == null) {
        break missingId;
      }

      id = R.id.carousel_banner;
      uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView carouselBanner = ViewBindings.findChildViewById(rootView, id);
      if (carouselBanner == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      androidx.constraintlayout.motion.widget.MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.pay_banner;
      uk.co.alviro.creditcard.core.ui.pay_banner.PayBannerView payBanner = ViewBindings.findChildViewById(rootView, id);
      if (payBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pull_refresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.show_more_button;
      com.google.android.material.button.MaterialButton showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.transactions_list;
      androidx.recyclerview.widget.RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsList == null) {
        break missingId;
      }

      id = R.id.payment_summary;
      // The include is found as a plain View and handed to PaymentSummaryBinding.bind, which
      // throws with statement_button's name if that button is missing inside it.
      View paymentSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryView == null) {
        break missingId;
      }
      PaymentSummaryBinding paymentSummary = PaymentSummaryBinding.bind(paymentSummaryView);

      return new AccountSummaryBinding(rootView, balanceBreakdown, cardArt, carouselBanner, motionLayout, payBanner, progressBar, pullRefresh, showMoreButton, transactionsList, paymentSummary);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example one
    // ending in id/pull_refresh when the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public AccountSummaryViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable AccountSummaryViewModel viewModel) {
    this.viewModel = viewModel;
    // Both models are handed over together in this order; with no view model each argument is
    // null.
    observe(viewModel == null ? null : viewModel.getAccountDetails(), viewModel == null ? null : viewModel.getPullRefresh());
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel property id is taken; other ids return false, and a value of another type
    // fails the cast.
    if (com.newday.pulse.BR.viewModel == variableId) {
      setViewModel((AccountSummaryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    // The refresh state is applied before the details check, so the spinner still follows the view
    // model while its account details are null.
    if (viewModel != null) {
      pullRefresh.setRefreshing(viewModel.getPullRefresh().getRefreshing());
    }
    AccountDetailsUIModel details = viewModel == null ? null : viewModel.getAccountDetails();
    // Without details the three texts keep their previous values; nothing is cleared.
    if (details == null) {
      return;
    }
    currentBalance.setText(details.getCurrentBalance());
    availableToSpend.setText(details.getAvailableToSpend());
    // Unlike the two texts above, the limit is not shown bare: getString formats
    // details.getCreditLimit() into the credit_limit_text template, so the view shows the
    // template's wording with the limit in its placeholder.
    creditLimit.setText(getRoot().getResources().getString(R.string.credit_limit_text, details.getCreditLimit()));
  }

  /** Views of the paymentSummary part of the layout. */
  public static final class PaymentSummaryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton statementButton;

    private PaymentSummaryBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton statementButton) {
      this.rootView = rootView;
      this.statementButton = statementButton;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static PaymentSummaryBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The search covers only views below the include's root, so a statement button elsewhere
        // in the screen does not count.
        id = R.id.statement_button;
        com.google.android.material.button.MaterialButton statementButton = ViewBindings.findChildViewById(rootView, id);
        if (statementButton == null) {
          break missingId;
        }

        return new PaymentSummaryBinding(rootView, statementButton);
      }
      // Reached only when the statement button was not found under the include, and names it in
      // the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
