package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.ico_consent.IcoConsentBottomSheetFragment;

public interface IcoConsentSubcomponent extends AndroidInjector<IcoConsentBottomSheetFragment> {}
