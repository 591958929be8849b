/*
 * Turns an inflated root view into its data-binding object for thirteen of the app's layouts.
 * getDataBinder first maps the Android layout id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected string before
 * building the matching binding class, and layouts it does not know give null. getLayoutId runs
 * the other way, from tag to layout id, and convertBrIdToString turns a BR variable id into its
 * name. Both reverse tables live in nested holder classes whose static blocks fill them the first
 * time they are read.
 */
package uk.co.alviro.creditcard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountInterstitialBinding2;
import app.databinding.ActivityMainTabsBindingImpl;
import app.databinding.ActivityMoreBindingImpl;
import app.databinding.ItemAccountNumberWithCardBindingImpl;
import app.databinding.PayFragmentBinding;
import app.alverio.ui.FragmentAlveRioBindingImpl;
import app.alverio.ui.ScreenBindingImpl;

import com.newday.pulse.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for a layout id this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINTERSTITIAL = 1;
  private static final int LAYOUT_ACTIVITYMAINTABS = 2;
  private static final int LAYOUT_ACTIVITYMORE = 3;
  private static final int LAYOUT_CONTENTPAYMENTCALCULATOR = 4;
  private static final int LAYOUT_FRAGMENTPAY = 5;
  private static final int LAYOUT_ITEMACCOUNTNUMBERWITHCARD = 6;
  private static final int LAYOUT_ACTIVITYCREDITCOACHENTRY = 7;
  private static final int LAYOUT_FRAGMENTCREDITCOACHENTRY = 8;
  private static final int LAYOUT_PSD2TRANSACTIONOUTCOME = 9;
  private static final int LAYOUT_BALANCEBREAKDOWNFRAGMENT = 10;
  private static final int LAYOUT_DIALOGFRAGMENTCASHBACK = 11;
  private static final int LAYOUT_DIALOGFRAGMENTPAYBREAKDOWN = 12;
  private static final int LAYOUT_SPENDCAPITEM = 13;
  /**
   * The capacity of 11 matches the eleven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);
  static {
    // Keys are the app's R.layout ids and values are the local numbers above; for example
    // R.layout.fragment_pay maps to 5, which is LAYOUT_FRAGMENTPAY.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_interstitial, LAYOUT_ACTIVITYACCOUNTINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tabs, LAYOUT_ACTIVITYMAINTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_payment_calculator, LAYOUT_CONTENTPAYMENTCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_number_with_card, LAYOUT_ITEMACCOUNTNUMBERWITHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_coach_entry, LAYOUT_ACTIVITYCREDITCOACHENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_coach_entry, LAYOUT_FRAGMENTCREDITCOACHENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psd2_transaction_outcome, LAYOUT_PSD2TRANSACTIONOUTCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balance_breakdown_fragment, LAYOUT_BALANCEBREAKDOWNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_cashback, LAYOUT_DIALOGFRAGMENTCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_pay_breakdown, LAYOUT_DIALOGFRAGMENTPAYBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spend_cap_item, LAYOUT_SPENDCAPITEM);
  }
  /**
   * A known layout id whose view carries the exact expected tag yields a new binding. A known id
   * with a different tag throws IllegalArgumentException, and a known id with no tag throws
   * RuntimeException. An unknown id yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the whole block and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so views of other layouts are never required to
      // carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.fragment_pay gives 5, and the LAYOUT_FRAGMENTPAY case
      // compares the tag with "layout/fragment_pay_0". A match returns a new PayFragmentBinding,
      // and any other tag throws with that tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTINTERSTITIAL: {
          // Calling equals on the literal means a tag that is not a String never matches, so it
          // falls to the exception below.
          if ("layout/activity_account_interstitial_0".equals(tag)) {
            return new AccountInterstitialBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTABS: {
          if ("layout/activity_main_tabs_0".equals(tag)) {
            return new ActivityMainTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAY: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new PayFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPAYMENTCALCULATOR: {
          if ("layout/content_payment_calculator_0".equals(tag)) {
            return new app.databinding.PaymentCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_payment_calculator is invalid. Received: " + tag);
        }
        // This layout also has a multi-view path, so the single view is wrapped in a one-element
        // array and passed to the same constructor the View[] overload uses.
        case  LAYOUT_ITEMACCOUNTNUMBERWITHCARD: {
          if ("layout/item_account_number_with_card_0".equals(tag)) {
            return new ItemAccountNumberWithCardBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_account_number_with_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITCOACHENTRY: {
          if ("layout/activity_credit_coach_entry_0".equals(tag)) {
            return new ScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_coach_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCOACHENTRY: {
          if ("layout/fragment_credit_coach_entry_0".equals(tag)) {
            return new FragmentAlveRioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_coach_entry is invalid. Received: " + tag);
        }
        // This case calls the binding's static bind(view) instead of a constructor, so the
        // component argument is not passed on.
        case  LAYOUT_PSD2TRANSACTIONOUTCOME: {
          if ("layout/psd2_transaction_outcome_0".equals(tag)) {
            return bindings.PSD2TransactionOutcomeBinding.bind(view);
          }
          throw new IllegalArgumentException("The tag for psd2_transaction_outcome is invalid. Received: " + tag);
        }
        // The next three cases build classes from the summarybinding package, the same classes the
        // account summary module's mapper builds for these tags.
        case  LAYOUT_BALANCEBREAKDOWNFRAGMENT: {
          if ("layout/balance_breakdown_fragment_0".equals(tag)) {
            return new summarybinding.BalanceBreakdownFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_breakdown_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCASHBACK: {
          if ("layout/dialog_fragment_cashback_0".equals(tag)) {
            return new summarybinding.DialogFragmentCashbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_cashback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPAYBREAKDOWN: {
          if ("layout/dialog_fragment_pay_breakdown_0".equals(tag)) {
            return new summarybinding.DialogFragmentPayBreakdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_pay_breakdown is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids, and also for LAYOUT_SPENDCAPITEM after its tag check, because that
    // layout has a case only in the View[] overload.
    return null;
  }

  /**
   * Array form for layouts whose root is several views. Only the first view's tag is checked, and
   * only item_account_number_with_card and spend_cap_item are built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] is only read when it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The whole array is handed to the binding, not just the tagged first view.
        case  LAYOUT_ITEMACCOUNTNUMBERWITHCARD: {
          if ("layout/item_account_number_with_card_0".equals(tag)) {
            return new ItemAccountNumberWithCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_account_number_with_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SPENDCAPITEM: {
          if ("layout/spend_cap_item_0".equals(tag)) {
            return new app.databinding.spendcap.SpendCapItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for spend_cap_item is invalid. Received: " + tag);
        }
      }
    }
    // Other known ids, such as fragment_pay, reach here after passing the tag check and give null.
    return null;
  }

  /**
   * Each call builds a new list holding one new mapper instance from the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper holds the layouts of every feature module; only the library adapters remain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the tag up in InnerLayoutIdLookup.sKeys; for example "layout/activity_more_0" gives
   * R.layout.activity_more.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tags have the form "layout/<name>_0"; an unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null first keeps a missing entry from being unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a BR id, or null when the SparseArray has no entry for it; for
   * example BR.viewModel gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose sKeys table is filled by its static block when convertBrIdToString first
   * reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(39);

    static {
      // BR.all is stored under the name "_all", while every other entry uses its variable name
      // unchanged.
      sKeys.put(com.newday.pulse.BR.all, "_all");
      sKeys.put(com.newday.pulse.BR.accountInfo, "accountInfo");
      sKeys.put(com.newday.pulse.BR.accountNumber, "accountNumber");
      sKeys.put(com.newday.pulse.BR.bodyText, "bodyText");
      sKeys.put(com.newday.pulse.BR.buttonEnabled, "buttonEnabled");
      sKeys.put(com.newday.pulse.BR.cardArtUIModel, "cardArtUIModel");
      sKeys.put(com.newday.pulse.BR.cardImage, "cardImage");
      sKeys.put(com.newday.pulse.BR.cardLastFourNumber, "cardLastFourNumber");
      sKeys.put(com.newday.pulse.BR.cardTextColor, "cardTextColor");
      sKeys.put(com.newday.pulse.BR.cardVisible, "cardVisible");
      sKeys.put(com.newday.pulse.BR.customerName, "customerName");
      sKeys.put(com.newday.pulse.BR.digitalStatement, "digitalStatement");
      sKeys.put(com.newday.pulse.BR.directDebitEnabled, "directDebitEnabled");
      sKeys.put(com.newday.pulse.BR.errorImage, "errorImage");
      sKeys.put(com.newday.pulse.BR.icon, "icon");
      sKeys.put(com.newday.pulse.BR.item, "item");
      sKeys.put(com.newday.pulse.BR.loading, "loading");
      sKeys.put(com.newday.pulse.BR.merchantName, "merchantName");
      sKeys.put(com.newday.pulse.BR.overlayImage, "overlayImage");
      sKeys.put(com.newday.pulse.BR.payAmount, "payAmount");
      sKeys.put(com.newday.pulse.BR.payDate, "payDate");
      sKeys.put(com.newday.pulse.BR.physicalStatement, "physicalStatement");
      sKeys.put(com.newday.pulse.BR.pleaseVerifyTransaction, "pleaseVerifyTransaction");
      sKeys.put(com.newday.pulse.BR.positiveButtonTextContentDescriptionResId, "positiveButtonTextContentDescriptionResId");
      sKeys.put(com.newday.pulse.BR.positiveButtonTextResId, "positiveButtonTextResId");
      sKeys.put(com.newday.pulse.BR.previousBrand, "previousBrand");
      sKeys.put(com.newday.pulse.BR.shouldHideBanner, "shouldHideBanner");
      sKeys.put(com.newday.pulse.BR.showBackButton, "showBackButton");
      sKeys.put(com.newday.pulse.BR.showErrorImage, "showErrorImage");
      sKeys.put(com.newday.pulse.BR.showMakePayment, "showMakePayment");
      sKeys.put(com.newday.pulse.BR.showNegativeButton, "showNegativeButton");
      sKeys.put(com.newday.pulse.BR.showOverlayImage, "showOverlayImage");
      sKeys.put(com.newday.pulse.BR.showPayButton, "showPayButton");
      sKeys.put(com.newday.pulse.BR.showPositiveButton, "showPositiveButton");
      sKeys.put(com.newday.pulse.BR.showReturnButton, "showReturnButton");
      sKeys.put(com.newday.pulse.BR.titleText, "titleText");
      sKeys.put(com.newday.pulse.BR.transactionAmount, "transactionAmount");
      sKeys.put(com.newday.pulse.BR.transactionDate, "transactionDate");
      sKeys.put(com.newday.pulse.BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id table that getLayoutId reads. It mirrors
   * INTERNAL_LAYOUT_ID_LOOKUP but is keyed by tag string instead of layout id, and it is filled on
   * first read.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(12);

    static {
      // Each key must equal the tag string getDataBinder tests for the same layout, so a tag
      // accepted there resolves back to its layout id here.
      sKeys.put("layout/activity_account_interstitial_0", R.layout.activity_account_interstitial);
      sKeys.put("layout/activity_main_tabs_0", R.layout.activity_main_tabs);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/content_payment_calculator_0", R.layout.content_payment_calculator);
      sKeys.put("layout/fragment_pay_0", R.layout.fragment_pay);
      sKeys.put("layout/item_account_number_with_card_0", R.layout.item_account_number_with_card);
      sKeys.put("layout/activity_credit_coach_entry_0", R.layout.activity_credit_coach_entry);
      sKeys.put("layout/fragment_credit_coach_entry_0", R.layout.fragment_credit_coach_entry);
      sKeys.put("layout/psd2_transaction_outcome_0", R.layout.psd2_transaction_outcome);
      sKeys.put("layout/balance_breakdown_fragment_0", R.layout.balance_breakdown_fragment);
      sKeys.put("layout/dialog_fragment_cashback_0", R.layout.dialog_fragment_cashback);
      sKeys.put("layout/dialog_fragment_pay_breakdown_0", R.layout.dialog_fragment_pay_breakdown);
      sKeys.put("layout/spend_cap_item_0", R.layout.spend_cap_item);
    }
  }
}
