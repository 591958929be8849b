package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity;

/**
 * Has no members of its own. Its inject method takes an InboxActivity.
 */
@Subcomponent
public interface InboxActivitySubcomponent extends AndroidInjector<InboxActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InboxActivity> {
    }
}
