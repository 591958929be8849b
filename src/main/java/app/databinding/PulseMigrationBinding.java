/*
 * Binds the activity_pulse_migration layout, holding seven required child views in final fields
 * next to a private ConstraintLayout root. The one-argument inflate passes a null parent and never
 * attaches. The three-argument form inflates, optionally adds the view to the parent, then calls
 * bind. bind looks up each id in order and throws naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class PulseMigrationBinding implements ViewBinding {
    public final TextView cardMigrationBody;

    public final TextView cardMigrationTitle;

    public final ButtonPrimary continueButton;

    public final AppCompatImageView pulseCardImage;

    /**
     * An appcompat Toolbar, required like the other views; a view of a different class under the
     * toolbar id makes bind throw ClassCastException.
     */
    public final Toolbar toolbar;

    private final ConstraintLayout root;

    /**
     * Held only as a View, so any view class under the shadow id is accepted.
     */
    public final View shadow;

    public final TextView mainTitleText;

    private PulseMigrationBinding(ConstraintLayout root, TextView cardMigrationBody,
            TextView cardMigrationTitle, ButtonPrimary continueButton,
            AppCompatImageView pulseCardImage, View shadow, TextView mainTitleText,
            Toolbar toolbar) {
        this.root = root;
        this.cardMigrationBody = cardMigrationBody;
        this.cardMigrationTitle = cardMigrationTitle;
        this.continueButton = continueButton;
        this.pulseCardImage = pulseCardImage;
        this.shadow = shadow;
        this.mainTitleText = mainTitleText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and false, the root gets no layout params from a parent and is never
     * attached; placing it is left to the caller.
     */
    public static PulseMigrationBinding inflate(LayoutInflater __inflater) {
        return inflate(__inflater, null, false);
    }

    public static PulseMigrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflated root itself is
        // bound. The later addView then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_pulse_migration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PulseMigrationBinding bind(View view) {
        // Starts the ordered checks at card_migration_body, and id tracks the current lookup. If
        // pulse_card_image is missing, the first three ids were found, the message names
        // pulse_card_image, and shadow, textview_main_title and toolbar are never checked.
        int id = R.id.card_migration_body;
        TextView cardMigrationBody = ViewBindings.findChildViewById(view, id);
        if (cardMigrationBody != null) {
            id = R.id.card_migration_title;
            TextView cardMigrationTitle = ViewBindings.findChildViewById(view, id);
            if (cardMigrationTitle != null) {
                id = R.id.continue_button;
                ButtonPrimary continueButton = ViewBindings.findChildViewById(view, id);
                if (continueButton != null) {
                    id = R.id.pulse_card_image;
                    AppCompatImageView pulseCardImage = ViewBindings.findChildViewById(view, id);
                    if (pulseCardImage != null) {
                        id = R.id.shadow;
                        View shadow = ViewBindings.findChildViewById(view, id);
                        if (shadow != null) {
                            id = R.id.textview_main_title;
                            TextView mainTitleText = ViewBindings.findChildViewById(view, id);
                            if (mainTitleText != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    // The cast of the root to ConstraintLayout is unchecked and
                                    // throws ClassCastException for any other root type.
                                    return new PulseMigrationBinding((ConstraintLayout) view, cardMigrationBody,
                                            cardMigrationTitle, continueButton, pulseCardImage, shadow, mainTitleText,
                                            toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
