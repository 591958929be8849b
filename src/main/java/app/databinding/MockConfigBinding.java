/*
 * Wraps an already inflated tree, whose root must be a ConstraintLayout, with typed references to
 * a back button, a frame container, three switches and a text view. Callers inflate the layout
 * themselves and pass its root to bind, the only entry point here. bind checks each child in a
 * fixed order and throws with the missing view's resource name if any lookup fails. contentLayout
 * is not a separate child but the root itself, so it and getRoot give the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

public final class MockConfigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonMockConfigGoBack;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final SwitchCompat switchSkipAddToGoogleWallet;
    @NonNull
    public final SwitchCompat switchUseAcquisitionBff;
    @NonNull
    public final SwitchCompat switchUseComposeAuthentication;
    /**
     * Filled from the root view in bind, not from a lookup, so anything done to it acts on the
     * same ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialTextView textAdjustConfig;

    /**
     * Private, so bind is the only way in; it stores the references as given without checks of its
     * own.
     */
    private MockConfigBinding(@NonNull final ConstraintLayout rootView,
                              @NonNull final MaterialButton buttonMockConfigGoBack,
                              @NonNull final FrameLayout fragmentContainer,
                              @NonNull final SwitchCompat switchSkipAddToGoogleWallet,
                              @NonNull final SwitchCompat switchUseAcquisitionBff,
                              @NonNull final SwitchCompat switchUseComposeAuthentication,
                              @NonNull final ConstraintLayout contentLayout,
                              @NonNull final MaterialTextView textAdjustConfig) {
        this.rootView = rootView;
        this.buttonMockConfigGoBack = buttonMockConfigGoBack;
        this.fragmentContainer = fragmentContainer;
        this.switchSkipAddToGoogleWallet = switchSkipAddToGoogleWallet;
        this.switchUseAcquisitionBff = switchUseAcquisitionBff;
        this.switchUseComposeAuthentication = switchUseComposeAuthentication;
        this.contentLayout = contentLayout;
        this.textAdjustConfig = textAdjustConfig;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockConfigBinding bind(@NonNull final View rootView) {
        // id tracks the lookup under way so the exception names the view that was missing; if the
        // second switch is absent, for example, the message carries the resource name of
        // R.id.switch_use_acquisition_bff.
        int id;
        missingId:
        {
            id = R.id.button_mock_config_go_back;
            final MaterialButton buttonMockConfigGoBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonMockConfigGoBack != null) {
                id = R.id.fragment_container;
                final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = R.id.switch_skip_add_to_google_wallet;
                    // Assigning the result to SwitchCompat casts it, so a view with this id but of
                    // another class throws ClassCastException rather than reaching the null check.
                    final SwitchCompat switchSkipAddToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
                    if (switchSkipAddToGoogleWallet != null) {
                        id = R.id.switch_use_acquisition_bff;
                        final SwitchCompat switchUseAcquisitionBff = ViewBindings.findChildViewById(rootView, id);
                        if (switchUseAcquisitionBff != null) {
                            id = R.id.switch_use_compose_authentication;
                            final SwitchCompat switchUseComposeAuthentication = ViewBindings.findChildViewById(rootView, id);
                            if (switchUseComposeAuthentication != null) {
                                // Cast with no lookup or null check, and before textAdjustConfig
                                // is sought; id is not changed here, so a root of another class
                                // throws ClassCastException, not the missing-view exception.
                                final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                id = R.id.text_adjust_config;
                                final MaterialTextView textAdjustConfig = ViewBindings.findChildViewById(rootView, id);
                                if (textAdjustConfig != null) {
                                    // rootView is cast a second time for the private root field;
                                    // both casts give the same object that contentLayout already
                                    // holds.
                                    return new MockConfigBinding((ConstraintLayout) rootView,
                                            buttonMockConfigGoBack,
                                            fragmentContainer,
                                            switchSkipAddToGoogleWallet,
                                            switchUseAcquisitionBff,
                                            switchUseComposeAuthentication,
                                            contentLayout,
                                            textAdjustConfig);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached from a failed null check; the message carries the resource name of the last
        // id assigned above, which is the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
