/*
 * Dagger-Android subcomponent that injects WebViewFragment; the nested Factory takes the fragment
 * instance and builds its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment;

@Subcomponent
public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewFragment> {
    }
}
