/*
 * Dagger-Android subcomponent for SpendingCapSummaryFragment; the nested Factory receives the
 * fragment and returns the subcomponent that injects its members.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment;

@Subcomponent
public interface SpendingCapSummarySubcomponent extends AndroidInjector<SpendingCapSummaryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpendingCapSummaryFragment> {
    }
}
