/*
 * Typed view binding for the pdf_viewer layout. Both inflate overloads end in bind, which looks up
 * six required child views by ID and either returns a binding with every field set or throws
 * NullPointerException naming the first ID it could not find, so a partly filled binding is never
 * returned. The root and its children are held as final fields.
 */
package pdfviewer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ortiz.touchview.TouchImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.feature_pdf_viewer.R;

public final class PdfViewerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the given view to ConstraintLayout, so a
   * layout with a different root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TouchImageView imageView;

  /**
   * Filled from the constructor parameter titleView, which bind looks up by
   * text_view_pdf_page_indicator.
   */
  @NonNull
  public final MaterialTextView textViewPdfPageIndicator;

  @NonNull
  public final Toolbar viewPdfToolbar;

  /**
   * Private, so bind is the only way to create a binding; the constructor only stores the
   * references and does no lookups.
   */
  private PdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull TouchImageView imageView,
      @NonNull MaterialTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.textViewPdfPageIndicator = titleView;
    this.viewPdfToolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind needs; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.pdf_viewer, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is dereferenced here, so calling with attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID of the view that was
    // missing.
    int id;
    // Labelled block: the block ends in a return, so the error path after it is reached only
    // through a break.
    missingId: {
      // Lookups run in this fixed order. For example, if animation_view is found but
      // primary_button is not, the break leaves id as R.id.primary_button, and the exception names
      // that resource.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_pdf_page_indicator;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_pdf_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new PdfViewerBinding((ConstraintLayout) rootView, animationView, primaryButton,
          secondaryButton, imageView, titleView, toolbar);
    }
    // getResourceName turns the int ID back into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
