package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity;

/**
 * Has no members of its own. Its inject method takes an ObleZaActivity.
 */
@Subcomponent
public interface ObleZaActivitySubcomponent extends AndroidInjector<ObleZaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ObleZaActivity> {
    }
}
