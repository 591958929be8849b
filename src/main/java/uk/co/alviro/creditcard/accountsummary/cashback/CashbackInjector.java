package uk.co.alviro.creditcard.accountsummary.cashback;

/**
 * Member injection of {@link CashbackFragment}; the fragment component implements it and the
 * fragment's Hilt base calls {@code inject} on attach.
 */
public interface CashbackInjector {
    void inject(CashbackFragment fragment);
}
