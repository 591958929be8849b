package uk.co.alviro.creditcard.accountsummary;

/**
 * Member injection of {@link AccountSummaryWebFragment}; the fragment component implements it and the
 * fragment's Hilt base calls {@code inject} on attach.
 */
public interface IAccountSummaryFragmentProvider extends dagger.android.AndroidInjector<AccountSummaryWebFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<AccountSummaryWebFragment> {
    }
}
