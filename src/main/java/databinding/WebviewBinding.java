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

  @NonNull
  public final android.view.View analytics;

  @NonNull
  public final android.view.View pair;

  @NonNull
  public final com.google.android.material.button.MaterialButton retryButton;

  @NonNull
  public final android.view.View showErrorState;

  @NonNull
  public final android.widget.TextView showWebContent;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayoutWebview;

  @NonNull
  public final android.webkit.WebView webviewContent;

  private WebviewBinding(@NonNull View rootView, @NonNull android.view.View analytics, @NonNull android.view.View pair, @NonNull com.google.android.material.button.MaterialButton retryButton, @NonNull android.view.View showErrorState, @NonNull android.widget.TextView showWebContent, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayoutWebview, @NonNull android.webkit.WebView webviewContent) {
    this.rootView = rootView;
    this.analytics = analytics;
    this.pair = pair;
    this.retryButton = retryButton;
    this.showErrorState = showErrorState;
    this.showWebContent = showWebContent;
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
    View root = inflater.inflate(R.layout.webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.analytics;
      android.view.View analytics = ViewBindings.findChildViewById(rootView, id);
      if (analytics == null) {
        break missingId;
      }

      id = R.id.pair;
      android.view.View pair = ViewBindings.findChildViewById(rootView, id);
      if (pair == null) {
        break missingId;
      }

      id = R.id.retry_button;
      com.google.android.material.button.MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.show_error_state;
      android.view.View showErrorState = ViewBindings.findChildViewById(rootView, id);
      if (showErrorState == null) {
        break missingId;
      }

      id = R.id.show_web_content;
      android.widget.TextView showWebContent = ViewBindings.findChildViewById(rootView, id);
      if (showWebContent == null) {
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

      return new WebviewBinding(rootView, analytics, pair, retryButton, showErrorState, showWebContent, swipeLayoutWebview, webviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
