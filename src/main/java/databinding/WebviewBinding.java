/*
 * Holds the webview layout's views: an error layout, a progress bar, a retry button, a
 * swipe-refresh container and the web view. inflate builds the tree and delegates to bind. bind
 * finds the five children by id in a fixed order and either returns a binding holding all of them
 * or throws, naming the first missing one. Fields are set once in the private constructor and
 * never reassigned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the webview layout: the views its users look up, found by id.
 * All views are required.
 */
public final class WebviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so callers get only View methods on the error layout unless they cast.
   */
  @NonNull
  public final View errorLayoutWebview;

  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar progressBarWebviewContent;

  @NonNull
  public final com.google.android.material.button.MaterialButton retryButton;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayoutWebview;

  @NonNull
  public final android.webkit.WebView webviewContent;

  private WebviewBinding(@NonNull View rootView, @NonNull View errorLayoutWebview, @NonNull androidx.core.widget.ContentLoadingProgressBar progressBarWebviewContent, @NonNull com.google.android.material.button.MaterialButton retryButton, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayoutWebview, @NonNull android.webkit.WebView webviewContent) {
    this.rootView = rootView;
    this.errorLayoutWebview = errorLayoutWebview;
    this.progressBarWebviewContent = progressBarWebviewContent;
    this.retryButton = retryButton;
    this.swipeLayoutWebview = swipeLayoutWebview;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent shapes the root's layout params only; addView attaches it when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    int id;
    // The order below decides which id the exception reports: error layout first, web view last.
    // So a layout lacking both the retry button and the web view reports the retry button.
    missingId: {
      id = R.id.error_layout_webview;
      View errorLayoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar_webview_content;
      androidx.core.widget.ContentLoadingProgressBar progressBarWebviewContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebviewContent == null) {
        break missingId;
      }

      id = R.id.retry_button;
      com.google.android.material.button.MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.swipe_layout_webview;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutWebview == null) {
        break missingId;
      }

      id = R.id.webview_content;
      android.webkit.WebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      return new WebviewBinding(rootView, errorLayoutWebview, progressBarWebviewContent, retryButton, swipeLayoutWebview, webviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
