package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.bip.fragment.TipDetailFragment;

public interface BipFragmentSubcomponent extends AndroidInjector<TipDetailFragment> {}
