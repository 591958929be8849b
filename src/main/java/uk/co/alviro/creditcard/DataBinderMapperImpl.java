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
import app.databinding.PaymentCalculatorBinding;

import com.newday.pulse.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINTERSTITIAL = 1;
  private static final int LAYOUT_ACTIVITYMAINTABS = 2;
  private static final int LAYOUT_ACTIVITYMORE = 3;
  private static final int LAYOUT_CONTENTPAYMENTCALCULATOR = 4;
  private static final int LAYOUT_FRAGMENTPAY = 5;
  private static final int LAYOUT_ITEMACCOUNTNUMBERWITHCARD = 6;
  /**
   * The capacity of 6 matches the six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_interstitial, LAYOUT_ACTIVITYACCOUNTINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tabs, LAYOUT_ACTIVITYMAINTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_payment_calculator, LAYOUT_CONTENTPAYMENTCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_number_with_card, LAYOUT_ITEMACCOUNTNUMBERWITHCARD);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTINTERSTITIAL: {
          // Only the exact "_0" tag string is accepted; any other tag for a known layout throws
          // instead of returning null.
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
        case  LAYOUT_CONTENTPAYMENTCALCULATOR: {
          if ("layout/content_payment_calculator_0".equals(tag)) {
            return new PaymentCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_payment_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAY: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new PayFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTNUMBERWITHCARD: {
          if ("layout/item_account_number_with_card_0".equals(tag)) {
            // This binding's constructor takes a view array, so the single root view is wrapped in
            // a one-element array.
            return new ItemAccountNumberWithCardBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_account_number_with_card is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // item_account_number_with_card is the only layout built from a view array here. Other
        // known ids leave the switch and return null.
        case  LAYOUT_ITEMACCOUNTNUMBERWITHCARD: {
          if ("layout/item_account_number_with_card_0".equals(tag)) {
            return new ItemAccountNumberWithCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_account_number_with_card is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    // Each call creates new mapper instances, so no dependency mapper is shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.accountsummary.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.bip.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.chat.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.credit_coach.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.direct_debit.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_authentication.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_carbon_calculator.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_card_name_options.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_inbox.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_instalment_plans.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_pdf_viewer.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_start_up.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_statements.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_transactions.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_welcome_portal.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.gpay.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.library_api_acquisitions.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.mycard.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.psd2_spend_auth.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.rewards.DataBinderMapperImpl());
    result.add(new uk.co.alviro.feature_faster_payments.DataBinderMapperImpl());
    return result;
  }
}
