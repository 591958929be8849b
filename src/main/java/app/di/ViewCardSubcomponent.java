package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment;

public interface ViewCardSubcomponent extends AndroidInjector<ViewCardFragment> {}
