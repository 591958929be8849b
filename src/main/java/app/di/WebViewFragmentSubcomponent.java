package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment;

public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {}
