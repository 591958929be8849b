/*
 * Dagger-Android subcomponent that injects IcoConsentBottomSheetFragment; the nested Factory takes
 * the bottom sheet instance and builds its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.ico_consent.IcoConsentBottomSheetFragment;

@Subcomponent
public interface IcoConsentSubcomponent extends AndroidInjector<IcoConsentBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IcoConsentBottomSheetFragment> {
    }
}
