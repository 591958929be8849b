/*
 * Holds the views of the web_view layout: a toolbar with a title and close button, a content
 * frame, the WebView and an included error panel. The inflate methods build the layout and pass
 * its root to bind. bind finds each id in order and, for the error panel, hands the found view to
 * the nested ErrorPanelBinding.bind, which checks that panel's own child. A missing id at either
 * level ends in a NullPointerException naming it, and no binding is returned.
 */
package app.databinding.spendcap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the web_view layout: the views its users look up, found by id.
 * All views are required.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton closeButton;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Not a view but a nested binding built from the error_panel view; its frame is reached as
   * errorPanel.errorLayout and the panel view itself as errorPanel.getRoot().
   */
  @NonNull
  public final ErrorPanelBinding errorPanel;

  private WebViewBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton closeButton, @NonNull android.widget.FrameLayout contentLayout, @NonNull android.widget.TextView title, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.webkit.WebView webView, @NonNull ErrorPanelBinding errorPanel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
    this.errorPanel = errorPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      com.google.android.material.button.MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      android.widget.FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.error_panel;
      // Found as a plain View because only its presence is checked here; the typed lookup of its
      // contents happens inside ErrorPanelBinding.bind.
      View errorPanelView = ViewBindings.findChildViewById(rootView, id);
      if (errorPanelView == null) {
        break missingId;
      }
      // Runs only after error_panel was found. A missing error_layout below it throws from
      // ErrorPanelBinding.bind with error_layout in the message, not error_panel, and that
      // exception passes straight out of this method.
      ErrorPanelBinding errorPanel = ErrorPanelBinding.bind(errorPanelView);

      return new WebViewBinding(rootView, closeButton, contentLayout, title, toolbar, webView, errorPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Views of the errorPanel part of the layout. */
  public static final class ErrorPanelBinding implements ViewBinding {
    /**
     * The error_panel view found by WebViewBinding.bind, not the web_view layout root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final android.widget.FrameLayout errorLayout;

    private ErrorPanelBinding(@NonNull View rootView, @NonNull android.widget.FrameLayout errorLayout) {
      this.rootView = rootView;
      this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Has no inflate methods, so it is built only from a view that already exists, such as the one
     * WebViewBinding.bind finds.
     */
    @NonNull
    public static ErrorPanelBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.error_layout;
        // Searched only below the error_panel view, so an error_layout placed elsewhere in the
        // web_view layout does not satisfy it.
        android.widget.FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
        if (errorLayout == null) {
          break missingId;
        }

        return new ErrorPanelBinding(rootView, errorLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
