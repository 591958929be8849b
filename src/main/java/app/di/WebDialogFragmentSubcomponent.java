package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;

public interface WebDialogFragmentSubcomponent extends AndroidInjector<WebDialogFragment> {}
