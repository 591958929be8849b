package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;

public interface PersonalLoanSubcomponent extends AndroidInjector<PersonalLoanActivity> {}
