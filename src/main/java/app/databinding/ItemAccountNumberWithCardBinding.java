/*
 * Declares the data binding holder for the account number item layout: a card icon and two text
 * views, plus a bindable item model that a concrete subclass pushes into them. inflate is the
 * entry point, and setItem is left to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import accountcard.ItemAccountNumberCardUiModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newday.pulse.R;

public abstract class ItemAccountNumberWithCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView accountNumberText;

    @NonNull
    public final TextView descriptionText;

    @Bindable
    protected ItemAccountNumberCardUiModel item;

    protected ItemAccountNumberWithCardBinding(
            @Nullable Object obj,
            @NonNull android.view.View view,
            int localFieldCount,
            @NonNull ImageView cardIcon,
            @NonNull TextView accountNumberText,
            @NonNull TextView descriptionText) {
        super(obj, view, localFieldCount);
        this.cardIcon = cardIcon;
        this.accountNumberText = accountNumberText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ItemAccountNumberWithCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup,
            boolean isFinalInflate
    ) {
        // Delegates with the default binding component, which is whatever was last set on
        // DataBindingUtil, or null if none was set.
        return inflate(inflater, viewGroup, isFinalInflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAccountNumberWithCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup,
            boolean isFinalInflate,
            @Nullable Object obj
    ) {
        // inflateInternal inflates item_account_number_with_card into viewGroup, attaching it when
        // isFinalInflate is true, and returns the binding the library builds for that layout, cast
        // to this method's return type.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_account_number_with_card,
                viewGroup,
                isFinalInflate,
                obj
        );
    }

    public abstract void setItem(
            @Nullable ItemAccountNumberCardUiModel newItem
    );
}
