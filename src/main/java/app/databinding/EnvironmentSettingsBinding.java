/*
 * Binds the environment settings layout: two text views for the current selection, seven
 * single-line menu items and a separator. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and delegates to bind. bind finds the ten children by id in a
 * fixed sequence and throws a NullPointerException naming the first id not found. It then wraps
 * them, together with the root, which must be a ConstraintLayout, in a holder whose fields are
 * final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.menus.MenuItemButtonSingleLine;

public final class EnvironmentSettingsBinding implements ViewBinding {
    /**
     * Never null once constructed; bind casts the view it was given and stores it here.
     */
    private final ConstraintLayout rootLayout;

    public final TextView currentLabel;
    public final TextView currentValue;
    /**
     * The seven menu-item fields share one type, and only their lookup ids in bind tell them
     * apart.
     */
    public final MenuItemButtonSingleLine customItem;
    public final MenuItemButtonSingleLine devItem;
    public final MenuItemButtonSingleLine mockItem;
    public final MenuItemButtonSingleLine prodItem;
    public final MenuItemButtonSingleLine s1Item;
    public final MenuItemButtonSingleLine s2Item;
    public final MenuItemButtonSingleLine uatItem;
    public final View separator;

    private EnvironmentSettingsBinding(
            ConstraintLayout rootLayout,
            TextView currentLabel,
            TextView currentValue,
            MenuItemButtonSingleLine customItem,
            MenuItemButtonSingleLine devItem,
            MenuItemButtonSingleLine mockItem,
            MenuItemButtonSingleLine prodItem,
            MenuItemButtonSingleLine s1Item,
            MenuItemButtonSingleLine s2Item,
            MenuItemButtonSingleLine uatItem,
            View separator
    ) {
        this.rootLayout = rootLayout;
        this.currentLabel = currentLabel;
        this.currentValue = currentValue;
        this.customItem = customItem;
        this.devItem = devItem;
        this.mockItem = mockItem;
        this.prodItem = prodItem;
        this.s1Item = s1Item;
        this.s2Item = s2Item;
        this.uatItem = uatItem;
        this.separator = separator;
    }

    public static EnvironmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout's own root,
        // which bind needs for its ConstraintLayout cast.
        View view = inflater.inflate(R.layout.fragment_environment_settings, parent, false);
        if (attachToParent) {
            // With attachToParent true, the caller must supply a non-null parent or this call
            // throws.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Can also be called directly on an already inflated tree. The view passed in becomes the
     * root, and the search covers the views below it.
     */
    public static EnvironmentSettingsBinding bind(View view) {
        int id;

        id = R.id.env_set_current_label;
        // A view found under this id but of another class makes the cast throw ClassCastException
        // before the null check.
        TextView currentLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (currentLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_set_current_value;
        TextView currentValue = (TextView) ViewBindings.findChildViewById(view, id);
        if (currentValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The menu items are looked up in alphabetical order of id, from custom to uat. If several
        // are absent, the exception names the earliest one in that sequence; for example, with dev
        // and uat both absent it reports env_set_item_dev.
        id = R.id.env_set_item_custom;
        MenuItemButtonSingleLine customItem = (MenuItemButtonSingleLine) ViewBindings.findChildViewById(view, id);
        if (customItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_set_item_dev;
        MenuItemButtonSingleLine devItem = (MenuItemButtonSingleLine) ViewBindings.findChildViewById(view, id);
        if (devItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_set_item_mock;
        MenuItemButtonSingleLine mockItem = (MenuItemButtonSingleLine) ViewBindings.findChildViewById(view, id);
        if (mockItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_set_item_prod;
        MenuItemButtonSingleLine prodItem = (MenuItemButtonSingleLine) ViewBindings.findChildViewById(view, id);
        if (prodItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_set_item_s1;
        MenuItemButtonSingleLine s1Item = (MenuItemButtonSingleLine) ViewBindings.findChildViewById(view, id);
        if (s1Item == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_set_item_s2;
        MenuItemButtonSingleLine s2Item = (MenuItemButtonSingleLine) ViewBindings.findChildViewById(view, id);
        if (s2Item == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_set_item_uat;
        MenuItemButtonSingleLine uatItem = (MenuItemButtonSingleLine) ViewBindings.findChildViewById(view, id);
        if (uatItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_set_separator;
        // Kept as a plain View, so a widget of any type under env_set_separator passes.
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Positional arguments follow the constructor. The seven item parameters have the same
        // type, so the compiler would not catch a swap such as devItem with prodItem.
        return new EnvironmentSettingsBinding(
                (ConstraintLayout) view,
                currentLabel,
                currentValue,
                customItem,
                devItem,
                mockItem,
                prodItem,
                s1Item,
                s2Item,
                uatItem,
                separator
        );
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
