package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity;

public interface CardActivationSubcomponent extends AndroidInjector<CardActivationActivity> {}
