package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity;

public interface CoreBaseActivitySubcomponent extends AndroidInjector<BaseViewModelActivity> {}
