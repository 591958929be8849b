/*
 * Dagger-Android subcomponent that injects PdfActivity; the nested Factory takes the activity and
 * returns the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity;

@Subcomponent
public interface PdfActivitySubcomponent extends AndroidInjector<PdfActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdfActivity> {
    }
}
