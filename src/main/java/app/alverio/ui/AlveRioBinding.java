/*
 * Holds typed references to the views of the credit_coach layout and builds them in one pass.
 * inflate creates the view tree from AlveRioLayouts.credit_coach, optionally adds it to the
 * parent, and hands it to bind. bind looks up each required child by ID in a fixed order. It
 * either constructs the binding with all of them or throws, naming the first ID it could not find.
 * The instance does not change afterwards, so callers read the public fields directly instead of
 * calling findViewById.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.alviro.creditcard.credit_coach.AlveRioDimenIds;
import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlveRioBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind fills it with the same rootView object that also becomes
     * containerLayout, so the two refer to one view.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout containerLayout;

    public final SeekBar seekBar;

    public final ConstraintLayout sliderLayout;

    public final TextView valueText;

    public final ConstraintLayout panelLayout;

    public final ConstraintLayout footerLayout;

    public final TextView titleText;

    public final ConstraintLayout actionLayout;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView amountText;

    public final TextView statusText;

    public final TextView noteText;

    /**
     * Declared as TextView although bind always supplies the EditText found under
     * AlveRioDimenIds.inputText, so editing-specific methods need a cast at the call site.
     */
    public final TextView inputText;

    public final TextView labelText;

    public final TextView hintText;

    public final TextView buttonText;

    public final TextView footerText;

    /**
     * Private, so bind is the only way to create an instance, and every argument passed here has
     * come from a non-null lookup.
     */
    private AlveRioBinding(ConstraintLayout rootLayout, ConstraintLayout containerLayout,
                               SeekBar seekBar, ConstraintLayout sliderLayout, TextView valueText,
                               ConstraintLayout panelLayout, ConstraintLayout footerLayout,
                               TextView titleText, ConstraintLayout actionLayout,
                               TextView subtitleText, TextView detailText, TextView amountText,
                               TextView statusText, TextView noteText, EditText inputText,
                               TextView labelText, TextView hintText, TextView buttonText,
                               TextView footerText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.seekBar = seekBar;
        this.sliderLayout = sliderLayout;
        this.valueText = valueText;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.inputText = inputText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.buttonText = buttonText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToRoot false even when attach is true, so parent only supplies layout
     * parameters; the explicit addView below then attaches the view. When attach is true, parent
     * must be non-null or addView throws NullPointerException.
     */
    public static AlveRioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(AlveRioLayouts.credit_coach, parent, false);
        if (attach) {
            parent.addView(rootView);
        }
        // bind runs after any attachment, so if a required view is missing, the root has already
        // been added to parent when the exception is thrown.
        return bind(rootView);
    }

    /**
     * Also usable on a view tree inflated elsewhere, provided its root is a ConstraintLayout and
     * it contains every ID checked below.
     */
    public static AlveRioBinding bind(View rootView) {
        // A root of any other type fails here with ClassCastException, before any child lookup
        // runs.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        
        // Reassigned before every lookup, so when a lookup breaks out of the block it still holds
        // the ID that was missing; the code after the block relies on this.
        int viewId;
        // Any break jumps past the return to the error path at the end of the method; completing
        // the block returns normally, so the error path runs only on a failed lookup.
        missingId: {
        viewId = AlveRioDimenIds.seekBar;
        SeekBar seekBar;
        // findChildViewById returns null when no view with this ID exists below rootView; a view
        // with the ID but a class other than SeekBar throws ClassCastException instead of being
        // reported as missing.
        if ((seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        // Lookups run in this order, so only the first missing view is reported: if seekBar is
        // found but sliderLayout is not, viewId is left at AlveRioDimenIds.sliderLayout and the
        // message names that resource.
        viewId = AlveRioDimenIds.sliderLayout;
        ConstraintLayout sliderLayout;
        if ((sliderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.valueText;
        TextView valueText;
        if ((valueText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.panelLayout;
        ConstraintLayout panelLayout;
        if ((panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.footerLayout;
        ConstraintLayout footerLayout;
        if ((footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.titleText;
        TextView titleText;
        if ((titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.actionLayout;
        ConstraintLayout actionLayout;
        if ((actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.subtitleText;
        TextView subtitleText;
        if ((subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.detailText;
        TextView detailText;
        if ((detailText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.amountText;
        TextView amountText;
        if ((amountText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.statusText;
        TextView statusText;
        if ((statusText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.noteText;
        TextView noteText;
        if ((noteText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.inputText;
        EditText inputText;
        if ((inputText = (EditText) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.labelText;
        TextView labelText;
        if ((labelText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.hintText;
        TextView hintText;
        if ((hintText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.buttonText;
        TextView buttonText;
        if ((buttonText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        viewId = AlveRioDimenIds.footerText;
        TextView footerText;
        if ((footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) == null) {
            break missingId;
        }

        return new AlveRioBinding((ConstraintLayout) rootView, containerLayout, seekBar,
                sliderLayout, valueText, panelLayout, footerLayout, titleText, actionLayout, subtitleText,
                detailText, amountText, statusText, noteText, inputText, labelText, hintText, buttonText,
                footerText);
        }
        // Turns the numeric ID into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // No partial binding is returned; a missing view always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
