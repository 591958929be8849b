package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.webview.WebViewActivity;

public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {}
