package uk.co.alviro.creditcard.loans;

/**
 * The activity component implements this to inject PersonalLoanActivity.
 */
public interface LoansInjector {
  void inject(PersonalLoanActivity personalLoanActivity);
}
