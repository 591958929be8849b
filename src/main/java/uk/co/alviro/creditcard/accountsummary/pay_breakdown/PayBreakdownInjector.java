package uk.co.alviro.creditcard.accountsummary.pay_breakdown;

/**
 * Member injection of {@link PayBreakdownInterstitialFragment}; the fragment component implements it and the
 * fragment's Hilt base calls {@code inject} on attach.
 */
public interface PayBreakdownInjector {
    void inject(PayBreakdownInterstitialFragment fragment);
}
