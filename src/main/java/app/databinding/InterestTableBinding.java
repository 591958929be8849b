/*
 * Binds a ConstraintLayout-rooted table view to typed references for its seven required children:
 * two plain views and five text views. bind looks them up in a fixed order and throws a
 * NullPointerException naming the first missing ID. Otherwise it hands all seven to the private
 * constructor. Other bindings call bind on an included sub-view, so the same child IDs are
 * resolved separately inside each table instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InterestTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * divider and tableBar are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View tableBar;

    @NonNull
    public final MaterialTextView textAmount;

    @NonNull
    public final MaterialTextView textDuration;

    @NonNull
    public final MaterialTextView textInterest;

    @NonNull
    public final MaterialTextView textTableTitle;

    @NonNull
    public final MaterialTextView textYearsMonths;

    /**
     * Only bind calls this, after every argument has been checked non-null.
     */
    private InterestTableBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull View tableBar, @NonNull MaterialTextView textAmount,
            @NonNull MaterialTextView textDuration, @NonNull MaterialTextView textInterest,
            @NonNull MaterialTextView textTableTitle, @NonNull MaterialTextView textYearsMonths) {
        this.rootView = rootView;
        this.divider = divider;
        this.tableBar = tableBar;
        this.textAmount = textAmount;
        this.textDuration = textDuration;
        this.textInterest = textInterest;
        this.textTableTitle = textTableTitle;
        this.textYearsMonths = textYearsMonths;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each child is searched for under rootView only, so two tables on one screen with identical
     * child IDs each bind to their own children. The final cast requires rootView to be a
     * ConstraintLayout.
     */
    @NonNull
    public static InterestTableBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the error path reports the ID that failed; for example,
        // a missing text_interest leaves id equal to R.id.text_interest.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                id = R.id.table_bar;
                View tableBar = ViewBindings.findChildViewById(rootView, R.id.table_bar);
                if (tableBar != null) {
                    id = R.id.text_amount;
                    MaterialTextView textAmount = ViewBindings.findChildViewById(rootView, R.id.text_amount);
                    if (textAmount != null) {
                        id = R.id.text_duration;
                        MaterialTextView textDuration = ViewBindings.findChildViewById(rootView, R.id.text_duration);
                        if (textDuration != null) {
                            id = R.id.text_interest;
                            MaterialTextView textInterest = ViewBindings.findChildViewById(rootView, R.id.text_interest);
                            if (textInterest != null) {
                                id = R.id.text_table_title;
                                MaterialTextView textTableTitle = ViewBindings.findChildViewById(rootView, R.id.text_table_title);
                                if (textTableTitle != null) {
                                    id = R.id.text_years_months;
                                    MaterialTextView textYearsMonths = ViewBindings.findChildViewById(rootView, R.id.text_years_months);
                                    if (textYearsMonths != null) {
                                        return new InterestTableBinding((ConstraintLayout) rootView, divider, tableBar, textAmount, textDuration, textInterest, textTableTitle, textYearsMonths);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the numeric ID to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
