package uk.co.alviro.creditcard.accountsummary;

import app.permissions.AndroidPermissionsProvider;
import presentation.AppSession;

/**
 * Field setters used to inject {@link uk.co.alviro.creditcard.accountsummary.AccountSummaryFragment}.
 */
public final class AccountSummaryFragmentFieldInjector {
  /**
   * Despite the method name, this sets androidPermissionsProvider without any null check.
   */
  public static void injectTracker( final AccountSummaryFragment instance,
          final AndroidPermissionsProvider androidPermissionsProvider ) {
    instance.androidPermissionsProvider = androidPermissionsProvider;
  }

  /**
   * Stores the AppSession argument in the serviceChecker field.
   */
  public static void injectPresenter( final AccountSummaryFragment instance,
          final AppSession viewModelFactory ) {
    instance.serviceChecker = viewModelFactory;
  }
}
