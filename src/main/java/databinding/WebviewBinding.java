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
  public final android.view.View showErrorState;

  @NonNull
  public final android.widget.TextView showWebContent;

  @NonNull
  public final android.webkit.WebView webviewContent;

  private WebviewBinding(@NonNull View rootView, @NonNull android.view.View showErrorState, @NonNull android.widget.TextView showWebContent, @NonNull android.webkit.WebView webviewContent) {
    this.rootView = rootView;
    this.showErrorState = showErrorState;
    this.showWebContent = showWebContent;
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

      id = R.id.webview_content;
      android.webkit.WebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      return new WebviewBinding(rootView, showErrorState, showWebContent, webviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
