/*
 * Holds the integer ids that account summary models pass when one bound property changes, so bound
 * views reread only that property. The own ids run consecutively from 100 to 133, one per
 * property, with loading reused from BR rather than numbered here.
 */
package uk.co.alviro.creditcard.accountsummary;

import com.newday.pulse.BR;

/**
 * Data-binding property ids of the account summary models (passed to notifyPropertyChanged by
 * BindableProperty). They continue after the ids in {@link BR}, so the two sets never collide;
 * {@code loading} is the shared id from BR.
 */
public final class AccountSummaryField {
  /**
   * Private so the class, which only holds constants, is never instantiated.
   */
  private AccountSummaryField() {
  }

  /**
   * Fields are in alphabetical order of property name. A new property takes the next free number,
   * 134, and renumbering changes the id a binding listens for.
   */
  public static final int availableToSpend = 100;

  public static final int balancePercentage = 101;

  public static final int carriedOver = 102;

  public static final int contractualMinPayment = 103;

  public static final int creditLimit = 104;

  public static final int currentBalance = 105;

  public static final int dueDate = 106;

  public static final int earnedSinceLastStatement = 107;

  public static final int emptyTextId = 108;

  public static final int errorTextColor = 109;

  public static final int errorTextId = 110;

  public static final int hasErrorCarousel = 111;

  public static final int hasLastPayment = 112;

  public static final int hasNoBalanceDue = 113;

  public static final int hideCarousel = 114;

  public static final int hideMarketingImage = 115;

  public static final int hideTransactions = 116;

  public static final int isDDSetUP = 117;

  public static final int isInstalmentsVisible = 118;

  public static final int isPageLoaded = 119;

  public static final int isPageLoading = 120;

  public static final int isPageLoadingHasError = 121;

  public static final int lastPaymentReceivedInfo = 122;

  /**
   * Taken from BR, so it has no number in the 100 to 133 run.
   */
  public static final int loading = BR.loading;

  /**
   * Numbering resumes at 123 because loading, listed just above, takes no number of its own.
   */
  public static final int mostRecentStatementBalance = 123;

  public static final int paymentRequested = 124;

  public static final int pendingPayments = 125;

  public static final int pendingTransactions = 126;

  public static final int recommendedExtraPayment = 127;

  public static final int refreshing = 128;

  public static final int showEmptyText = 129;

  public static final int showError = 130;

  public static final int showMoreLink = 131;

  public static final int totalBalance = 132;

  public static final int totalCashback = 133;
}
