package uk.co.alviro.creditcard.accountsummary;

/**
 * Member injection of {@link AccountSummaryWebFragment}; the fragment component implements it and the
 * fragment's Hilt base calls {@code inject} on attach.
 */
public interface IAccountSummaryFragmentProvider {
    void inject(AccountSummaryWebFragment fragment);
}
