package uk.co.alviro.creditcard.accountsummary;

/**
 * Member injection of {@link AccountSummaryComposeFragment}; the fragment component implements it and the
 * fragment's Hilt base calls {@code inject} on attach.
 */
public interface AccountSummaryScreenInjector {
    void inject(AccountSummaryComposeFragment fragment);
}
