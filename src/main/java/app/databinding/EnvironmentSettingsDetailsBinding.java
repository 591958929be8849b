/*
 * Holds typed references to every view of the environment details form. These are label and value
 * pairs for several endpoint settings, two header tables with one key and one value input each for
 * mapi and wapi, the current selection, two primary buttons and a layout guideline. inflate makes
 * the tree detached, optionally adds it to the parent, and calls bind. bind resolves twenty-three
 * children by id in a fixed sequence and stops at the first absent one with a NullPointerException
 * naming it. It then passes them, with the root cast to ScrollView, to the private constructor,
 * whose final fields keep the binding tied to that tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class EnvironmentSettingsDetailsBinding implements ViewBinding {
    /**
     * The ScrollView passed to bind, returned by getRoot.
     */
    private final ScrollView rootLayout;

    /**
     * The TextView fields are labels and the EditText fields are inputs. The binding only holds
     * them, so reading or writing their contents is left to the caller.
     */
    public final TextView acquisitionApiLabel;
    public final EditText acquisitionApiValue;
    public final TextView acquisitionVersionApiLabel;
    public final EditText acquisitionVersionApiValue;
    public final TableLayout baseApiHeaders;
    public final TextView baseApiLabel;
    public final EditText baseApiValue;
    public final TextView baseWebLabel;
    public final EditText baseWebValue;
    public final TextView bffUrlLabel;
    public final EditText bffUrlValue;
    /**
     * branchWebValue is an input with no matching label field in this binding.
     */
    public final EditText branchWebValue;
    /**
     * confirmButton and selectThisButton are both ButtonPrimary and differ only by the id bind
     * finds them under.
     */
    public final ButtonPrimary confirmButton;
    public final TextView currentValue;
    public final ButtonPrimary selectThisButton;
    public final TextView versionApiLabel;
    public final EditText versionApiValue;
    public final TableLayout webApiHeaders;
    /**
     * The ConstraintLayout guideline found under guideline07. It is a view in the tree, so it must
     * be present like the others.
     */
    public final Guideline guideline;
    /**
     * These four header fields carry a 1 suffix that the constructor parameters lack.
     */
    public final EditText mapiHeaderKey1;
    public final EditText mapiHeaderValue1;
    public final EditText wapiHeaderKey1;
    public final EditText wapiHeaderValue1;

    /**
     * Twenty-four parameters, twenty-three of them child views. Many share the TextView or
     * EditText type, so only their position ties each one to its field.
     */
    private EnvironmentSettingsDetailsBinding(
            ScrollView rootLayout,
            TextView acquisitionApiLabel,
            EditText acquisitionApiValue,
            TextView acquisitionVersionApiLabel,
            EditText acquisitionVersionApiValue,
            TableLayout baseApiHeaders,
            TextView baseApiLabel,
            EditText baseApiValue,
            TextView baseWebLabel,
            EditText baseWebValue,
            TextView bffUrlLabel,
            EditText bffUrlValue,
            EditText branchWebValue,
            ButtonPrimary confirmButton,
            TextView currentValue,
            ButtonPrimary selectThisButton,
            TextView versionApiLabel,
            EditText versionApiValue,
            TableLayout webApiHeaders,
            Guideline guideline,
            EditText mapiHeaderKey,
            EditText mapiHeaderValue,
            EditText wapiHeaderKey,
            EditText wapiHeaderValue
    ) {
        // Each parameter is stored as is. No lookup or validation happens here, because bind has
        // already done both.
        this.rootLayout = rootLayout;
        this.acquisitionApiLabel = acquisitionApiLabel;
        this.acquisitionApiValue = acquisitionApiValue;
        this.acquisitionVersionApiLabel = acquisitionVersionApiLabel;
        this.acquisitionVersionApiValue = acquisitionVersionApiValue;
        this.baseApiHeaders = baseApiHeaders;
        this.baseApiLabel = baseApiLabel;
        this.baseApiValue = baseApiValue;
        this.baseWebLabel = baseWebLabel;
        this.baseWebValue = baseWebValue;
        this.bffUrlLabel = bffUrlLabel;
        this.bffUrlValue = bffUrlValue;
        this.branchWebValue = branchWebValue;
        this.confirmButton = confirmButton;
        this.currentValue = currentValue;
        this.selectThisButton = selectThisButton;
        this.versionApiLabel = versionApiLabel;
        this.versionApiValue = versionApiValue;
        this.webApiHeaders = webApiHeaders;
        this.guideline = guideline;
        // Parameter names differ from field names here: mapiHeaderKey lands in mapiHeaderKey1, and
        // the other three header inputs follow the same pattern.
        this.mapiHeaderKey1 = mapiHeaderKey;
        this.mapiHeaderValue1 = mapiHeaderValue;
        this.wapiHeaderKey1 = wapiHeaderKey;
        this.wapiHeaderValue1 = wapiHeaderValue;
    }

    public static EnvironmentSettingsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout's root and its ScrollView cast holds.
        View view = inflater.inflate(R.layout.fragment_environment_settings_details, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any already inflated tree of this layout. The search covers views below the given
     * root, and the root must be a ScrollView for the final cast.
     */
    public static EnvironmentSettingsDetailsBinding bind(View view) {
        int id;

        // Lookups follow the ids in alphabetical order: the env_det_ ids first, then guideline07
        // and the four header inputs. When several ids are absent, the exception names the
        // earliest one in that order.
        id = R.id.env_det_acquisition_api_label;
        TextView acquisitionApiLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (acquisitionApiLabel == null) {
            // Example: if the layout lacks env_det_acquisition_api_label, the message reads
            // "Missing required view with ID:" followed by that id's full resource name, and no
            // later lookup runs.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_acquisition_api_value;
        // The cast precedes the null check, so a view of a different class under this id raises
        // ClassCastException instead.
        EditText acquisitionApiValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (acquisitionApiValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_acquisition_version_api_label;
        TextView acquisitionVersionApiLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (acquisitionVersionApiLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_acquisition_version_api_value;
        EditText acquisitionVersionApiValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (acquisitionVersionApiValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_base_api_headers;
        // The cast requires a TableLayout under this id; any other view class fails before the
        // null check.
        TableLayout baseApiHeaders = (TableLayout) ViewBindings.findChildViewById(view, id);
        if (baseApiHeaders == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_base_api_label;
        TextView baseApiLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (baseApiLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_base_api_value;
        EditText baseApiValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (baseApiValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_base_web_label;
        TextView baseWebLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (baseWebLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_base_web_value;
        EditText baseWebValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (baseWebValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_bff_url_label;
        TextView bffUrlLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (bffUrlLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_bff_url_value;
        EditText bffUrlValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (bffUrlValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Unlike its neighbours, this input has no label lookup before it.
        id = R.id.env_det_branch_web_value;
        EditText branchWebValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (branchWebValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_confirm_button;
        // The cast requires a ButtonPrimary, so a plain Button under this id fails with
        // ClassCastException.
        ButtonPrimary confirmButton = (ButtonPrimary) ViewBindings.findChildViewById(view, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_current_value;
        TextView currentValue = (TextView) ViewBindings.findChildViewById(view, id);
        if (currentValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_select_this_button;
        ButtonPrimary selectThisButton = (ButtonPrimary) ViewBindings.findChildViewById(view, id);
        if (selectThisButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_version_api_label;
        TextView versionApiLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (versionApiLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_version_api_value;
        EditText versionApiValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (versionApiValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.env_det_web_api_headers;
        TableLayout webApiHeaders = (TableLayout) ViewBindings.findChildViewById(view, id);
        if (webApiHeaders == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.guideline07;
        // Guideline is a View subclass, so findChildViewById can return it like any widget.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mapi_header_key_1;
        // The local name drops the _1 of the id and the 1 of the field; all three refer to the
        // same input.
        EditText mapiHeaderKey = (EditText) ViewBindings.findChildViewById(view, id);
        if (mapiHeaderKey == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mapi_header_value_1;
        EditText mapiHeaderValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (mapiHeaderValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.wapi_header_key_1;
        EditText wapiHeaderKey = (EditText) ViewBindings.findChildViewById(view, id);
        if (wapiHeaderKey == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.wapi_header_value_1;
        EditText wapiHeaderValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (wapiHeaderValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The argument order must match the constructor exactly. For example, mapiHeaderKey is the
        // twenty-first argument counting the root, lands in the twenty-first parameter and then in
        // field mapiHeaderKey1. Swapping two EditText arguments would still compile.
        return new EnvironmentSettingsDetailsBinding(
                (ScrollView) view,
                acquisitionApiLabel,
                acquisitionApiValue,
                acquisitionVersionApiLabel,
                acquisitionVersionApiValue,
                baseApiHeaders,
                baseApiLabel,
                baseApiValue,
                baseWebLabel,
                baseWebValue,
                bffUrlLabel,
                bffUrlValue,
                branchWebValue,
                confirmButton,
                currentValue,
                selectThisButton,
                versionApiLabel,
                versionApiValue,
                webApiHeaders,
                guideline,
                mapiHeaderKey,
                mapiHeaderValue,
                wapiHeaderKey,
                wapiHeaderValue
        );
    }

    @Override
    public ScrollView getRoot() {
        // Returns the same ScrollView that bind received; it is never null after construction.
        return rootLayout;
    }
}
