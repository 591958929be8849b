/*
 * Dagger-Android subcomponent that injects SpendingCapAdjustmentFragment; the nested Factory takes
 * the fragment instance and builds the injector that fills its fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment;

@Subcomponent
public interface SpendingCapAdjustmentSubcomponent extends AndroidInjector<SpendingCapAdjustmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpendingCapAdjustmentFragment> {
    }
}
