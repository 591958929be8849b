/*
 * Binds the dd_edit_menu view tree: three ImageViews, two plain Views named for the boosted and
 * full options, and ten TextViews for title, dates, balance, minimum payment, disclaimer and
 * payment option descriptions. inflate produces the tree and calls bind, and bind resolves all
 * fifteen ids in declaration order before the private constructor runs. Any id that cannot be
 * found aborts the bind with a NullPointerException carrying that id's resource name, so a
 * returned binding has every field set.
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

/**
 * View binding for the dd_edit_menu layout: the views its users look up, found by id.
 * All views are required.
 */
public final class DdEditMenuBinding implements ViewBinding {
  /**
   * The view bind received; returned by getRoot and not itself checked for an id.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.ImageView ivBalance;

  @NonNull
  public final android.widget.ImageView ivCalendar;

  @NonNull
  public final android.widget.ImageView ivPiggyBank;

  /**
   * Typed as View, not a layout class, so only View methods such as click listeners and visibility
   * are available without a cast.
   */
  @NonNull
  public final android.view.View llOptionBoosted;

  @NonNull
  public final android.view.View llOptionFull;

  @NonNull
  public final android.widget.TextView tvAvailableBalance;

  @NonNull
  public final android.widget.TextView tvBoostedPaymentDesc;

  @NonNull
  public final android.widget.TextView tvDisclaimer;

  @NonNull
  public final android.widget.TextView tvDueDate;

  @NonNull
  public final android.widget.TextView tvFullPaymentDesc;

  @NonNull
  public final android.widget.TextView tvMinimumPayment;

  @NonNull
  public final android.widget.TextView tvMinimumPaymentDesc;

  @NonNull
  public final android.widget.TextView tvOtherPaymentDesc;

  @NonNull
  public final android.widget.TextView tvStatementDate;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Takes all fifteen views positionally; the parameter order must match the call in bind, since
   * many neighbours share the TextView type and a swap would still compile.
   */
  private DdEditMenuBinding(@NonNull View rootView, @NonNull android.widget.ImageView ivBalance, @NonNull android.widget.ImageView ivCalendar, @NonNull android.widget.ImageView ivPiggyBank, @NonNull android.view.View llOptionBoosted, @NonNull android.view.View llOptionFull, @NonNull android.widget.TextView tvAvailableBalance, @NonNull android.widget.TextView tvBoostedPaymentDesc, @NonNull android.widget.TextView tvDisclaimer, @NonNull android.widget.TextView tvDueDate, @NonNull android.widget.TextView tvFullPaymentDesc, @NonNull android.widget.TextView tvMinimumPayment, @NonNull android.widget.TextView tvMinimumPaymentDesc, @NonNull android.widget.TextView tvOtherPaymentDesc, @NonNull android.widget.TextView tvStatementDate, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.ivBalance = ivBalance;
    this.ivCalendar = ivCalendar;
    this.ivPiggyBank = ivPiggyBank;
    this.llOptionBoosted = llOptionBoosted;
    this.llOptionFull = llOptionFull;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBoostedPaymentDesc = tvBoostedPaymentDesc;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDueDate = tvDueDate;
    this.tvFullPaymentDesc = tvFullPaymentDesc;
    this.tvMinimumPayment = tvMinimumPayment;
    this.tvMinimumPaymentDesc = tvMinimumPaymentDesc;
    this.tvOtherPaymentDesc = tvOtherPaymentDesc;
    this.tvStatementDate = tvStatementDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Part of the ViewBinding contract; the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static DdEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true the addView
   * call needs a real parent.
   */
  @NonNull
  public static DdEditMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dd_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static DdEditMenuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is the only state carried out of the block.
    int id;
    missingId: {
      // Lookups start with the image views and follow the field order, which decides which gap is
      // reported first when several views are absent.
      id = R.id.iv_balance;
      android.widget.ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      android.widget.ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_piggy_bank;
      android.widget.ImageView ivPiggyBank = ViewBindings.findChildViewById(rootView, id);
      if (ivPiggyBank == null) {
        break missingId;
      }

      id = R.id.ll_option_boosted;
      android.view.View llOptionBoosted = ViewBindings.findChildViewById(rootView, id);
      if (llOptionBoosted == null) {
        break missingId;
      }

      id = R.id.ll_option_full;
      android.view.View llOptionFull = ViewBindings.findChildViewById(rootView, id);
      if (llOptionFull == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      android.widget.TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_boosted_payment_desc;
      android.widget.TextView tvBoostedPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostedPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      android.widget.TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      android.widget.TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_full_payment_desc;
      android.widget.TextView tvFullPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_minimum_payment;
      android.widget.TextView tvMinimumPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumPayment == null) {
        break missingId;
      }

      // tv_minimum_payment and tv_minimum_payment_desc are separate ids, and both must be present.
      id = R.id.tv_minimum_payment_desc;
      android.widget.TextView tvMinimumPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_other_payment_desc;
      android.widget.TextView tvOtherPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_statement_date;
      android.widget.TextView tvStatementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fifteen lookups succeeded, so the binding is built; this is the block's only normal
      // exit.
      return new DdEditMenuBinding(rootView, ivBalance, ivCalendar, ivPiggyBank, llOptionBoosted, llOptionFull, tvAvailableBalance, tvBoostedPaymentDesc, tvDisclaimer, tvDueDate, tvFullPaymentDesc, tvMinimumPayment, tvMinimumPaymentDesc, tvOtherPaymentDesc, tvStatementDate, tvTitle);
    }
    // Example: if only tv_disclaimer and tv_title are missing, the first seven lookups succeed,
    // the break happens at tv_disclaimer, and the message names id/tv_disclaimer; the absence of
    // tv_title goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching this see a NullPointerException whose message, not its type, tells which
    // view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
