package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity;

/**
 * Has no members of its own. Its inject method takes a PasscodeActivity.
 */
@Subcomponent
public interface PasscodeActivitySubcomponent extends AndroidInjector<PasscodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasscodeActivity> {
    }
}
