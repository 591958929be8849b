/*
 * Wraps the inflated activity_splash view tree and holds direct references to its four required
 * child views, so callers read fields instead of calling findViewById. inflate builds the tree and
 * hands it to bind. bind looks each child up by id, throws if any is absent, and only then
 * constructs the binding through the private constructor. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the splash layout: background, static logo, animated logo and progress bar.
 */
public final class SplashBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final View splashBackground;

    public final ImageView imageSplashLogo;

    public final ImageView animatedSplashLogo;

    public final ProgressBar progressbarSplash;

    private SplashBinding(ConstraintLayout root, View splashBackground, ImageView imageSplashLogo,
            ImageView animatedSplashLogo, ProgressBar progressbarSplash) {
        this.root = root;
        this.splashBackground = splashBackground;
        this.imageSplashLogo = imageSplashLogo;
        this.animatedSplashLogo = animatedSplashLogo;
        this.progressbarSplash = progressbarSplash;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater with attach set to false, so it only supplies the root's
     * layout params; attaching, when asked, is done by addView, and then parent must be non-null.
     */
    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view must be a ConstraintLayout, because the success path casts it to one.
     */
    public static SplashBinding bind(View view) {
        // id is reassigned before each lookup. When a lookup returns null, the exception below
        // names that first missing child, and later children are not searched.
        int id = R.id.splash_background;
        View splashBackground = ViewBindings.findChildViewById(view, id);
        if (splashBackground != null) {
            id = R.id.image_splash_logo;
            ImageView imageSplashLogo = ViewBindings.findChildViewById(view, id);
            if (imageSplashLogo != null) {
                id = R.id.animated_splash_logo;
                ImageView animatedSplashLogo = ViewBindings.findChildViewById(view, id);
                if (animatedSplashLogo != null) {
                    id = R.id.progressbar_splash;
                    ProgressBar progressbarSplash = ViewBindings.findChildViewById(view, id);
                    if (progressbarSplash != null) {
                        return new SplashBinding((ConstraintLayout) view, splashBackground, imageSplashLogo,
                                animatedSplashLogo, progressbarSplash);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
