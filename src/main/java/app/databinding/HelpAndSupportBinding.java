/*
 * Wraps the help-and-support screen layout so callers get typed, non-null references to sixteen of
 * its child views, plus the FrameLayout root. Callers either call inflate, which builds
 * R.layout.fragment_help_and_support and hands its root to bind, or call bind directly on a view
 * they have already inflated. bind resolves every required id and builds the object only when all
 * are found; otherwise it throws an exception that names the first absent id. All fields are
 * final, so a binding keeps pointing at the views it was bound to for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.MenuItemButtonSingleLineNoIcon;
import uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing
 * which concrete layout it holds.
 */
public final class HelpAndSupportBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    public final LoadingSpinnerView loadingSpinner;
    /**
     * Ten menu entries share this single-line, no-icon button type. Only their distinct
     * menu_button_* ids in bind tell them apart, so the order of the constructor arguments is what
     * keeps each entry in its own field.
     */
    public final MenuItemButtonSingleLineNoIcon aboutBipButton;
    public final MenuItemButtonSingleLineNoIcon accessibilityPolicyButton;
    public final MenuItemButtonSingleLineNoIcon complainButton;
    public final MenuItemButtonSingleLineNoIcon cookiesButton;
    public final MenuItemButtonSingleLineNoIcon faqButton;
    public final MenuItemButtonSingleLineNoIcon inboxButton;
    public final MenuItemButtonSingleLineNoIcon privacyButton;
    public final MenuItemButtonSingleLineNoIcon termsButton;
    public final MenuItemButtonSingleLineNoIcon tipsButton;
    public final MenuItemButtonSingleLineNoIcon webchatButton;
    /**
     * Typed only as View and bound from tag_my_account_upper_content, so any view class under that
     * id is accepted, and only View methods are available without a cast.
     */
    public final View upperContent;
    public final TextView supportText;
    public final TextView termsAndPoliciesText;
    public final MaterialTextView titleView;

    /**
     * Private and exposed through getRoot; it is the same view that was passed to bind, cast to
     * FrameLayout.
     */
    private final FrameLayout root;

    /**
     * Private, so instances come only from bind, which passes a constructor argument only after
     * its lookup returned non-null.
     */
    private HelpAndSupportBinding(FrameLayout root,
            AppCompatImageButton backButton, LoadingSpinnerView loadingSpinner,
            MenuItemButtonSingleLineNoIcon aboutBipButton,
            MenuItemButtonSingleLineNoIcon accessibilityPolicyButton,
            MenuItemButtonSingleLineNoIcon complainButton,
            MenuItemButtonSingleLineNoIcon cookiesButton,
            MenuItemButtonSingleLineNoIcon faqButton,
            MenuItemButtonSingleLineNoIcon inboxButton,
            MenuItemButtonSingleLineNoIcon privacyButton,
            MenuItemButtonSingleLineNoIcon termsButton,
            MenuItemButtonSingleLineNoIcon tipsButton,
            MenuItemButtonSingleLineNoIcon webchatButton,
            View upperContent, TextView supportText,
            TextView termsAndPoliciesText, MaterialTextView titleView) {
        this.root = root;
        this.backButton = backButton;
        this.loadingSpinner = loadingSpinner;
        this.aboutBipButton = aboutBipButton;
        this.accessibilityPolicyButton = accessibilityPolicyButton;
        this.complainButton = complainButton;
        this.cookiesButton = cookiesButton;
        this.faqButton = faqButton;
        this.inboxButton = inboxButton;
        this.privacyButton = privacyButton;
        this.termsButton = termsButton;
        this.tipsButton = tipsButton;
        this.webchatButton = webchatButton;
        this.upperContent = upperContent;
        this.supportText = supportText;
        this.termsAndPoliciesText = termsAndPoliciesText;
        this.titleView = titleView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false and calls addView afterwards, so the inflated layout root,
     * never the parent, is what reaches bind. LayoutInflater still uses parent, when non-null, to
     * build layout params. With attachToParent true, a null parent makes addView throw
     * NullPointerException.
     */
    public static HelpAndSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing id throws only once the view is
        // already inside the parent.
        return bind(root);
    }

    /**
     * Looks up ids in a fixed order and reassigns id before each lookup, so a failure names the
     * first missing view. For example, if back_button is found but loading_spinner_view is not,
     * the message names loading_spinner_view and none of the later ids are searched.
     */
    public static HelpAndSupportBinding bind(View view) {
        int id = R.id.back_button;
        // ViewBindings.findChildViewById looks below the given view rather than at the view
        // itself. The generic result is cast to the declared type on assignment, so a view of
        // another class under this id throws ClassCastException here.
        AppCompatImageButton backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.loading_spinner_view;
            LoadingSpinnerView loadingSpinner = ViewBindings.findChildViewById(view, id);
            if (loadingSpinner != null) {
                id = R.id.menu_button_about_bip;
                MenuItemButtonSingleLineNoIcon aboutBip = ViewBindings.findChildViewById(view, id);
                if (aboutBip != null) {
                    id = R.id.menu_button_accessibility_policy;
                    MenuItemButtonSingleLineNoIcon accessibilityPolicy = ViewBindings.findChildViewById(view, id);
                    if (accessibilityPolicy != null) {
                        id = R.id.menu_button_complain;
                        MenuItemButtonSingleLineNoIcon complain = ViewBindings.findChildViewById(view, id);
                        if (complain != null) {
                            id = R.id.menu_button_cookies;
                            MenuItemButtonSingleLineNoIcon cookies = ViewBindings.findChildViewById(view, id);
                            if (cookies != null) {
                                id = R.id.menu_button_faq;
                                MenuItemButtonSingleLineNoIcon faq = ViewBindings.findChildViewById(view, id);
                                if (faq != null) {
                                    id = R.id.menu_button_inbox;
                                    MenuItemButtonSingleLineNoIcon inbox = ViewBindings.findChildViewById(view, id);
                                    if (inbox != null) {
                                        id = R.id.menu_button_privacy;
                                        MenuItemButtonSingleLineNoIcon privacy = ViewBindings.findChildViewById(view, id);
                                        if (privacy != null) {
                                            id = R.id.menu_button_terms;
                                            MenuItemButtonSingleLineNoIcon terms = ViewBindings.findChildViewById(view, id);
                                            if (terms != null) {
                                                id = R.id.menu_button_tips;
                                                MenuItemButtonSingleLineNoIcon tips = ViewBindings.findChildViewById(view, id);
                                                if (tips != null) {
                                                    id = R.id.menu_button_webchat;
                                                    MenuItemButtonSingleLineNoIcon webchat = ViewBindings.findChildViewById(view, id);
                                                    if (webchat != null) {
                                                        id = R.id.tag_my_account_upper_content;
                                                        View upperContent = ViewBindings.findChildViewById(view, id);
                                                        if (upperContent != null) {
                                                            id = R.id.text_support;
                                                            TextView supportText = ViewBindings.findChildViewById(view, id);
                                                            if (supportText != null) {
                                                                id = R.id.text_term_and_policies;
                                                                TextView termsAndPolicies = ViewBindings.findChildViewById(view, id);
                                                                if (termsAndPolicies != null) {
                                                                    id = R.id.title_view;
                                                                    MaterialTextView title = ViewBindings.findChildViewById(view, id);
                                                                    if (title != null) {
                                                                        // The root is cast to FrameLayout without a check,
                                                                        // so a root of any other type throws
                                                                        // ClassCastException, but only after all sixteen
                                                                        // children were found.
                                                                        return new HelpAndSupportBinding((FrameLayout) view,
                                                                                backButton,
                                                                                loadingSpinner,
                                                                                aboutBip,
                                                                                accessibilityPolicy,
                                                                                complain,
                                                                                cookies,
                                                                                faq,
                                                                                inbox,
                                                                                privacy,
                                                                                terms,
                                                                                tips,
                                                                                webchat,
                                                                                upperContent,
                                                                                supportText,
                                                                                termsAndPolicies,
                                                                                title);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. getResourceName turns the numeric id into
        // its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(id));
    }
}
