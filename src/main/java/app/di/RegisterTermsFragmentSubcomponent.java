package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioRegisterTermsConditionsFragment;

public interface RegisterTermsFragmentSubcomponent extends AndroidInjector<AlveRioRegisterTermsConditionsFragment> {}
