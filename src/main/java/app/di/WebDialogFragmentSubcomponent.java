/*
 * Dagger-Android subcomponent that injects WebDialogFragment; the nested Factory takes the dialog
 * fragment instance and builds the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;

@Subcomponent
public interface WebDialogFragmentSubcomponent extends AndroidInjector<WebDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebDialogFragment> {
    }
}
