package uk.co.alviro.creditcard.accountsummary.balance_breakdown;

/**
 * Member injection of {@link BalanceBreakdownFragment}; the fragment component implements it and the
 * fragment's Hilt base calls {@code inject} on attach.
 */
public interface BalanceBreakdownInjector {
    void inject(BalanceBreakdownFragment fragment);
}
