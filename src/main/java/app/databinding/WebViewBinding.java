/*
 * Holds typed references to a layout rooted in a LinearLayout with a title text view, a toolbar
 * and a frame container. The one-argument inflate builds a detached tree with no parent. The
 * three-argument form can also add the tree to a parent. Both pass the root to bind, which
 * requires all three children and throws otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textWebTitle;
    @NonNull
    public final Toolbar toolbarWeb;
    @NonNull
    public final FrameLayout webContainer;

    private WebViewBinding(@NonNull final LinearLayout rootView,
                           @NonNull final TextView textWebTitle, @NonNull final Toolbar toolbarWeb,
                           @NonNull final FrameLayout webContainer) {
        this.rootView = rootView;
        this.textWebTitle = textWebTitle;
        this.toolbarWeb = toolbarWeb;
        this.webContainer = webContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the layout params written on the XML root are not applied and nothing is
        // attached, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull final LayoutInflater inflater,
                                         @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull final View rootView) {
        // id names the lookup in progress, so a missing web_container, for example, gives a
        // message with that resource name.
        int id;
        missingId:
        {
            id = R.id.textview_web_title;
            final TextView textWebTitle = ViewBindings.findChildViewById(rootView, id);
            if (textWebTitle != null) {
                id = R.id.toolbar_web;
                final Toolbar toolbarWeb = ViewBindings.findChildViewById(rootView, id);
                if (toolbarWeb != null) {
                    id = R.id.web_container;
                    final FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
                    if (webContainer != null) {
                        // The cast requires a LinearLayout root and throws ClassCastException for
                        // any other root class, even with all three children present.
                        return new WebViewBinding((LinearLayout) rootView, textWebTitle, toolbarWeb, webContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
