/*
 * Gives each bindable property name a fixed int id that binding classes compare against in
 * setVariable to decide whether a variable belongs to them. The names run in alphabetical order
 * and take consecutive ids from 1 to 38.
 */
package com.newday.pulse;

/**
 * Data-binding property ids (the ids a build would generate into BR). 0 stands for "all properties".
 */
public class BR {
  public static final int all = 0;

  public static final int accountInfo = 1;

  public static final int accountNumber = 2;

  public static final int bodyText = 3;

  public static final int buttonEnabled = 4;

  public static final int cardArtUIModel = 5;

  public static final int cardImage = 6;

  public static final int cardLastFourNumber = 7;

  public static final int cardTextColor = 8;

  public static final int cardVisible = 9;

  public static final int customerName = 10;

  public static final int digitalStatement = 11;

  public static final int directDebitEnabled = 12;

  public static final int errorImage = 13;

  public static final int icon = 14;

  public static final int item = 15;

  public static final int loading = 16;

  public static final int merchantName = 17;

  public static final int overlayImage = 18;

  public static final int payAmount = 19;

  public static final int payDate = 20;

  public static final int physicalStatement = 21;

  public static final int pleaseVerifyTransaction = 22;

  public static final int positiveButtonTextContentDescriptionResId = 23;

  public static final int positiveButtonTextResId = 24;

  public static final int previousBrand = 25;

  public static final int shouldHideBanner = 26;

  public static final int showBackButton = 27;

  public static final int showErrorImage = 28;

  public static final int showMakePayment = 29;

  public static final int showNegativeButton = 30;

  public static final int showOverlayImage = 31;

  public static final int showPayButton = 32;

  public static final int showPositiveButton = 33;

  public static final int showReturnButton = 34;

  public static final int titleText = 35;

  public static final int transactionAmount = 36;

  public static final int transactionDate = 37;

  /**
   * The id DecideOnTransactionBinding, PSD2TransactionOutcomeBinding and AccountSummaryBinding
   * accept in setVariable; those bindings reject every other id, so changing this number changes
   * which variable they take.
   */
  public static final int viewModel = 38;

}
