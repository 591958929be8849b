package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsActivity;

public interface RegisterTermsActivitySubcomponent extends AndroidInjector<AlveRioRegisterTermsConditionsActivity> {}
