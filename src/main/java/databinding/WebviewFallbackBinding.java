/*
 * Wraps the webview_fallback view tree without looking up any child views, so the binding exposes
 * only its root. bind never searches or throws; it just stores the view it is given.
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
 * View binding for the webview_fallback layout: the views its users look up, found by id.
 * All views are required.
 */
public final class WebviewFallbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WebviewFallbackBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFallbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other bindings, parent shapes the layout params and addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFallbackBinding bind(@NonNull View rootView) {
    return new WebviewFallbackBinding(rootView);
  }
}
