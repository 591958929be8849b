package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.bip.fragment.TipsFragment;

public interface TipsFragmentSubcomponent extends AndroidInjector<TipsFragment> {}
