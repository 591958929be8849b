package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivityOrion;

/**
 * Has no members of its own. Its inject method takes a PasscodeActivityOrion.
 */
@Subcomponent
public interface PasscodeActivityOrionSubcomponent extends AndroidInjector<PasscodeActivityOrion> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasscodeActivityOrion> {
    }
}
