package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity;

public interface PdfActivitySubcomponent extends AndroidInjector<PdfActivity> {}
