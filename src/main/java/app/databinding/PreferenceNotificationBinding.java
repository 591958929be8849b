/*
 * Gives typed access to a layout rooted in a ConstraintLayout: a back button, a RecyclerView, a
 * loading spinner, title and subtitle texts and two plain views. inflate builds the tree and
 * passes it to bind. bind checks the seven children in a fixed order and constructs the binding
 * only when all are present. Otherwise it throws with the missing view's resource name. Every
 * field is final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView;

public final class PreferenceNotificationBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind fills it by casting the view it was given, so it is the
     * caller's own root object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final RecyclerView list;
    /**
     * The field is named loadingSpinner, but bind finds it by R.id.loading_spinner_view, so
     * searches by either name will not both match.
     */
    @NonNull
    public final LoadingSpinnerView loadingSpinner;
    @NonNull
    public final MaterialTextView subtitle;
    /**
     * surface and viewHeadingBackground are typed only as View, so widget-specific calls on them
     * need a cast by the caller.
     */
    @NonNull
    public final View surface;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final View viewHeadingBackground;

    /**
     * Private, so bind is the only way to build an instance; it stores the references as given
     * without checks.
     */
    private PreferenceNotificationBinding(@NonNull final ConstraintLayout rootView,
                                          @NonNull final MaterialButton backButton,
                                          @NonNull final RecyclerView list,
                                          @NonNull final LoadingSpinnerView loadingSpinner,
                                          @NonNull final MaterialTextView subtitle,
                                          @NonNull final View surface,
                                          @NonNull final MaterialTextView title,
                                          @NonNull final View viewHeadingBackground) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.list = list;
        this.loadingSpinner = loadingSpinner;
        this.subtitle = subtitle;
        this.surface = surface;
        this.title = title;
        this.viewHeadingBackground = viewHeadingBackground;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceNotificationBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent, when given, only supplies layout params because false is passed; addView
        // below attaches the root when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_preference_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceNotificationBinding bind(@NonNull final View rootView) {
        // id tracks the lookup under way so the exception below can name the missing view; the
        // labelled block is only left by a failed null check.
        int id;
        missingId:
        {
            id = R.id.back_button;
            final MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.list;
                final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.loading_spinner_view;
                    // Assigning to LoadingSpinnerView casts the result, so a view with this id but
                    // of another class throws ClassCastException rather than reaching the null
                    // check.
                    final LoadingSpinnerView loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingSpinnerView != null) {
                        id = R.id.subtitle;
                        final MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            id = R.id.surface;
                            final View surface = ViewBindings.findChildViewById(rootView, id);
                            if (surface != null) {
                                id = R.id.title;
                                final MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = R.id.view_heading_background;
                                    final View viewHeadingBackground = ViewBindings.findChildViewById(rootView, id);
                                    if (viewHeadingBackground != null) {
                                        // The root is cast last, so a root that is not a
                                        // ConstraintLayout fails with ClassCastException after all
                                        // seven children were found.
                                        return new PreferenceNotificationBinding((ConstraintLayout) rootView,
                                                backButton,
                                                list,
                                                loadingSpinnerView,
                                                subtitle,
                                                surface,
                                                title,
                                                viewHeadingBackground);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed check; if title is the first missing view, for example, the
        // message carries the resource name of R.id.title.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
