/*
 * Holds typed references to the views of the fragment_view_card layout, whose root is a
 * FrameLayout: a back button, a card details view, a loading spinner, a biometrics switch, a
 * log-out button and its container, four section headings, an app version label and fifteen
 * single-line menu buttons. One child is an included layout and is kept as its own nested binding
 * rather than as a view. inflate builds the layout and passes its root to bind. bind looks up
 * every id in a fixed order and either returns a complete holder or throws, naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.newday.pulse.R;

import gpay.GpayButtonBinding;
import uk.co.alviro.creditcard.ui.orion.view_card.CardDetailsView;
import uk.co.alviro.creditcard.ui.widgets.buttons.MenuItemButtonSingleLineNoIcon;
import uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView;

public final class FragmentViewCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a view but the nested binding of the included layout found under add_to_gpay_button; that
   * found view becomes its root, and its inner views are reached through this field.
   */
  @NonNull
  public final GpayButtonBinding addToGpayButton;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Typed as plain View, so only View methods apply without a cast; tagMyAccountUpperContent is
   * held the same way.
   */
  @NonNull
  public final View biometricsSeparator;

  @NonNull
  public final SwitchMaterial biometricsStatusSwitch;

  @NonNull
  public final MaterialButton buttonLogOut;

  /**
   * CardDetailsView and LoadingSpinnerView are kept at their concrete app types, so their own
   * methods need no cast.
   */
  @NonNull
  public final CardDetailsView creditCardView;

  @NonNull
  public final LoadingSpinnerView loadingSpinnerView;

  @NonNull
  public final FrameLayout logOutContainer;

  /**
   * First of fifteen MenuItemButtonSingleLineNoIcon fields; each is bound to its own id, and bind
   * fails if any one is absent.
   */
  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonAlertsAndNotifications;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonCreditLimitIncrease;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonCreditLimitPrefs;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonCreditScore;

  /**
   * The three menuButtonDev fields are looked up and required like every other menu button;
   * nothing in this holder shows or hides them.
   */
  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonDevAppVersionChange;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonDevEnvironment;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonDevFeatureToggles;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonManageDirectDebit;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonMarketingPrefs;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonPasscode;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonPersonalDetails;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonSpendCaps;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonStatements;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonThirdPartyPermissions;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonTrustedRetailers;

  @NonNull
  public final View tagMyAccountUpperContent;

  /**
   * Four TextView headings follow; like appVersion they are plain TextView references with no
   * extra behaviour here.
   */
  @NonNull
  public final TextView textCreditTools;

  @NonNull
  public final TextView textPayments;

  @NonNull
  public final TextView textSecurityAndPrivacySettings;

  @NonNull
  public final TextView textSettingsPrefs;

  /**
   * Private, so instances come only from bind, which has already found every argument; fields are
   * assigned one to one with no further checks.
   */
  private FragmentViewCardBinding(@NonNull FrameLayout rootView,
      @NonNull GpayButtonBinding addToGpayButton, @NonNull TextView appVersion,
      @NonNull AppCompatImageButton backButton, @NonNull View biometricsSeparator,
      @NonNull SwitchMaterial biometricsStatusSwitch, @NonNull MaterialButton buttonLogOut,
      @NonNull CardDetailsView creditCardView, @NonNull LoadingSpinnerView loadingSpinnerView,
      @NonNull FrameLayout logOutContainer,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonAlertsAndNotifications,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonCreditLimitIncrease,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonCreditLimitPrefs,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonCreditScore,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonDevAppVersionChange,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonDevEnvironment,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonDevFeatureToggles,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonManageDirectDebit,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonMarketingPrefs,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonPasscode,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonPersonalDetails,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonSpendCaps,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonStatements,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonThirdPartyPermissions,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonTrustedRetailers,
      @NonNull View tagMyAccountUpperContent, @NonNull TextView textCreditTools,
      @NonNull TextView textPayments, @NonNull TextView textSecurityAndPrivacySettings,
      @NonNull TextView textSettingsPrefs) {
    this.rootView = rootView;
    this.addToGpayButton = addToGpayButton;
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.biometricsSeparator = biometricsSeparator;
    this.biometricsStatusSwitch = biometricsStatusSwitch;
    this.buttonLogOut = buttonLogOut;
    this.creditCardView = creditCardView;
    this.loadingSpinnerView = loadingSpinnerView;
    this.logOutContainer = logOutContainer;
    this.menuButtonAlertsAndNotifications = menuButtonAlertsAndNotifications;
    this.menuButtonCreditLimitIncrease = menuButtonCreditLimitIncrease;
    this.menuButtonCreditLimitPrefs = menuButtonCreditLimitPrefs;
    this.menuButtonCreditScore = menuButtonCreditScore;
    this.menuButtonDevAppVersionChange = menuButtonDevAppVersionChange;
    this.menuButtonDevEnvironment = menuButtonDevEnvironment;
    this.menuButtonDevFeatureToggles = menuButtonDevFeatureToggles;
    this.menuButtonManageDirectDebit = menuButtonManageDirectDebit;
    this.menuButtonMarketingPrefs = menuButtonMarketingPrefs;
    this.menuButtonPasscode = menuButtonPasscode;
    this.menuButtonPersonalDetails = menuButtonPersonalDetails;
    this.menuButtonSpendCaps = menuButtonSpendCaps;
    this.menuButtonStatements = menuButtonStatements;
    this.menuButtonThirdPartyPermissions = menuButtonThirdPartyPermissions;
    this.menuButtonTrustedRetailers = menuButtonTrustedRetailers;
    this.tagMyAccountUpperContent = tagMyAccountUpperContent;
    this.textCreditTools = textCreditTools;
    this.textPayments = textPayments;
    this.textSecurityAndPrivacySettings = textSecurityAndPrivacySettings;
    this.textSettingsPrefs = textSettingsPrefs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while returning the layout's own FrameLayout; the root is added to parent only
    // afterwards, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind, so a freshly inflated root and a root inflated elsewhere pass
    // through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentViewCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run one at a time in the order below; the first null leaves the block with id still
    // set, so the message names only that one id and any later ids go unchecked.
    missingId: {
      id = R.id.add_to_gpay_button;
      // findChildViewById searches the root's descendants, so a root that is not a ViewGroup finds
      // nothing and fails on this first id.
      View addToGpayButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayButton == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before any later id here is looked up,
      // so a failure inside GpayButtonBinding.bind surfaces ahead of a missing view further down.
      GpayButtonBinding binding_addToGpayButton = GpayButtonBinding.bind(addToGpayButton);

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.biometrics_separator;
      // Requested as View, so any view class carrying this id satisfies the lookup.
      View biometricsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSeparator == null) {
        break missingId;
      }

      id = R.id.biometrics_status_switch;
      // The result is assigned to a SwitchMaterial, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than with the missing-view message; the
      // same holds for every lookup with a specific type.
      SwitchMaterial biometricsStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricsStatusSwitch == null) {
        break missingId;
      }

      id = R.id.button_log_out;
      MaterialButton buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.credit_card_view;
      CardDetailsView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      LoadingSpinnerView loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.log_out_container;
      FrameLayout logOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logOutContainer == null) {
        break missingId;
      }

      id = R.id.menu_button_alerts_and_notifications;
      // The menu button lookups, like all lookups here, follow the alphabetical order of their
      // ids, which matches the field order; reordering them changes only which missing id would be
      // reported first.
      MenuItemButtonSingleLineNoIcon menuButtonAlertsAndNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonAlertsAndNotifications == null) {
        break missingId;
      }

      id = R.id.menu_button_credit_limit_increase;
      MenuItemButtonSingleLineNoIcon menuButtonCreditLimitIncrease = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonCreditLimitIncrease == null) {
        break missingId;
      }

      id = R.id.menu_button_credit_limit_prefs;
      MenuItemButtonSingleLineNoIcon menuButtonCreditLimitPrefs = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonCreditLimitPrefs == null) {
        break missingId;
      }

      id = R.id.menu_button_credit_score;
      MenuItemButtonSingleLineNoIcon menuButtonCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonCreditScore == null) {
        break missingId;
      }

      id = R.id.menu_button_dev_app_version_change;
      MenuItemButtonSingleLineNoIcon menuButtonDevAppVersionChange = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonDevAppVersionChange == null) {
        break missingId;
      }

      id = R.id.menu_button_dev_environment;
      MenuItemButtonSingleLineNoIcon menuButtonDevEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonDevEnvironment == null) {
        break missingId;
      }

      id = R.id.menu_button_dev_feature_toggles;
      MenuItemButtonSingleLineNoIcon menuButtonDevFeatureToggles = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonDevFeatureToggles == null) {
        break missingId;
      }

      id = R.id.menu_button_manage_direct_debit;
      MenuItemButtonSingleLineNoIcon menuButtonManageDirectDebit = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonManageDirectDebit == null) {
        break missingId;
      }

      id = R.id.menu_button_marketing_prefs;
      MenuItemButtonSingleLineNoIcon menuButtonMarketingPrefs = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonMarketingPrefs == null) {
        break missingId;
      }

      id = R.id.menu_button_passcode;
      MenuItemButtonSingleLineNoIcon menuButtonPasscode = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonPasscode == null) {
        break missingId;
      }

      id = R.id.menu_button_personal_details;
      MenuItemButtonSingleLineNoIcon menuButtonPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonPersonalDetails == null) {
        break missingId;
      }

      id = R.id.menu_button_spend_caps;
      MenuItemButtonSingleLineNoIcon menuButtonSpendCaps = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonSpendCaps == null) {
        break missingId;
      }

      id = R.id.menu_button_statements;
      MenuItemButtonSingleLineNoIcon menuButtonStatements = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonStatements == null) {
        break missingId;
      }

      id = R.id.menu_button_third_party_permissions;
      MenuItemButtonSingleLineNoIcon menuButtonThirdPartyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonThirdPartyPermissions == null) {
        break missingId;
      }

      id = R.id.menu_button_trusted_retailers;
      MenuItemButtonSingleLineNoIcon menuButtonTrustedRetailers = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonTrustedRetailers == null) {
        break missingId;
      }

      id = R.id.tag_my_account_upper_content;
      // Like biometricsSeparator, requested as plain View, so any view class under this id is
      // accepted.
      View tagMyAccountUpperContent = ViewBindings.findChildViewById(rootView, id);
      if (tagMyAccountUpperContent == null) {
        break missingId;
      }

      id = R.id.text_credit_tools;
      TextView textCreditTools = ViewBindings.findChildViewById(rootView, id);
      if (textCreditTools == null) {
        break missingId;
      }

      id = R.id.text_payments;
      TextView textPayments = ViewBindings.findChildViewById(rootView, id);
      if (textPayments == null) {
        break missingId;
      }

      id = R.id.text_security_and_privacy_settings;
      TextView textSecurityAndPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityAndPrivacySettings == null) {
        break missingId;
      }

      id = R.id.text_settings_prefs;
      TextView textSettingsPrefs = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsPrefs == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed; the root is cast to FrameLayout, so a
      // root of any other class throws ClassCastException here after every child was already
      // found.
      return new FragmentViewCardBinding((FrameLayout) rootView, binding_addToGpayButton,
          appVersion, backButton, biometricsSeparator, biometricsStatusSwitch, buttonLogOut,
          creditCardView, loadingSpinnerView, logOutContainer, menuButtonAlertsAndNotifications,
          menuButtonCreditLimitIncrease, menuButtonCreditLimitPrefs, menuButtonCreditScore,
          menuButtonDevAppVersionChange, menuButtonDevEnvironment, menuButtonDevFeatureToggles,
          menuButtonManageDirectDebit, menuButtonMarketingPrefs, menuButtonPasscode,
          menuButtonPersonalDetails, menuButtonSpendCaps, menuButtonStatements,
          menuButtonThirdPartyPermissions, menuButtonTrustedRetailers, tagMyAccountUpperContent,
          textCreditTools, textPayments, textSecurityAndPrivacySettings, textSettingsPrefs);
    }
    // getResourceName gives the full package:type/entry form; for example, a missing back button
    // yields a message ending in :id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
