/*
 * Gives typed access to twelve views of the fragment_more layout, under a ConstraintLayout root.
 * inflate builds the layout and passes its root to bind; bind also works on an already-inflated
 * view. It checks each id in turn and builds the object only when all twelve are present,
 * otherwise it throws naming the first missing id. The constructor's parameter order differs from
 * the field order, so a new view must take the same position in the constructor and in the call
 * inside bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.ItemAccountNumberWithCardView;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class MoreBinding implements ViewBinding {
    /**
     * A ConstraintLayout Barrier positions itself from the views it references. It is still
     * required here, so its id must exist in the layout or bind fails.
     */
    public final Barrier topBarrier;

    public final ButtonPrimary unauthChatButton;

    public final FrameLayout container;

    /**
     * Bound from the id credit_coach_registration_loading_spinner. It is a plain ProgressBar,
     * unlike the custom spinner widget used in the help-and-support binding.
     */
    public final ProgressBar loadingSpinner;

    public final AppCompatTextView chatBtn;

    public final ConstraintLayout moreUnauthChatLayout;

    public final ItemAccountNumberWithCardView moreAccNumberLayout;

    public final MaterialTextView needHelpText;

    public final RecyclerView menuItemsList;

    public final TextView buttonMoreLogout;

    public final View viewMoreTouchInterceptor;

    public final TextView buttonMoreSwitchUser;

    private final ConstraintLayout root;

    /**
     * Several parameter names differ from the fields they fill: logoutButton fills
     * buttonMoreLogout, chatButton fills chatBtn, accountNumberView fills moreAccNumberLayout and
     * touchInterceptor fills viewMoreTouchInterceptor. logoutButton and switchUserButton are both
     * TextView, so swapping them in the call from bind would still compile.
     */
    private MoreBinding(ConstraintLayout root, ButtonPrimary unauthChatButton,
            TextView logoutButton, TextView switchUserButton, AppCompatTextView chatButton,
            ProgressBar loadingSpinner, RecyclerView menuItemsList,
            ItemAccountNumberWithCardView accountNumberView, FrameLayout container, Barrier topBarrier,
            ConstraintLayout unauthChatLayout, MaterialTextView needHelpText, View touchInterceptor) {
        this.root = root;
        this.unauthChatButton = unauthChatButton;
        this.buttonMoreLogout = logoutButton;
        this.buttonMoreSwitchUser = switchUserButton;
        this.chatBtn = chatButton;
        this.loadingSpinner = loadingSpinner;
        this.menuItemsList = menuItemsList;
        this.moreAccNumberLayout = accountNumberView;
        this.container = container;
        this.topBarrier = topBarrier;
        this.moreUnauthChatLayout = unauthChatLayout;
        this.needHelpText = needHelpText;
        this.viewMoreTouchInterceptor = touchInterceptor;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind always receives the inflated view rather than parent.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in a fixed order, starting with buttom_more_unauth_chat, and reassigns id before
     * every lookup. If button_more_logout is missing, the message names it, and the lookups from
     * button_more_switch_user onward never run.
     */
    public static MoreBinding bind(View view) {
        int id = R.id.buttom_more_unauth_chat;
        ButtonPrimary unauthChatButton = ViewBindings.findChildViewById(view, id);
        if (unauthChatButton != null) {
            id = R.id.button_more_logout;
            TextView logoutButton = ViewBindings.findChildViewById(view, id);
            if (logoutButton != null) {
                id = R.id.button_more_switch_user;
                TextView switchUserButton = ViewBindings.findChildViewById(view, id);
                if (switchUserButton != null) {
                    id = R.id.chat_btn;
                    AppCompatTextView chatButton = ViewBindings.findChildViewById(view, id);
                    if (chatButton != null) {
                        id = R.id.credit_coach_registration_loading_spinner;
                        ProgressBar loadingSpinner = ViewBindings.findChildViewById(view, id);
                        if (loadingSpinner != null) {
                            id = R.id.list_more_menu_items;
                            RecyclerView menuItemsList = ViewBindings.findChildViewById(view, id);
                            if (menuItemsList != null) {
                                id = R.id.more_acc_number_layout;
                                ItemAccountNumberWithCardView accountNumberView = ViewBindings.findChildViewById(view, id);
                                if (accountNumberView != null) {
                                    id = R.id.more_container;
                                    FrameLayout container = ViewBindings.findChildViewById(view, id);
                                    if (container != null) {
                                        id = R.id.more_top_barrier;
                                        Barrier topBarrier = ViewBindings.findChildViewById(view, id);
                                        if (topBarrier != null) {
                                            id = R.id.more_unauth_chat_layout;
                                            ConstraintLayout unauthChatLayout = ViewBindings.findChildViewById(view, id);
                                            if (unauthChatLayout != null) {
                                                id = R.id.text_view_need_help;
                                                MaterialTextView needHelpText = ViewBindings.findChildViewById(view, id);
                                                if (needHelpText != null) {
                                                    id = R.id.view_more_touch_interceptor;
                                                    View touchInterceptor = ViewBindings.findChildViewById(view, id);
                                                    if (touchInterceptor != null) {
                                                        // Assumes the top-level view of fragment_more is a
                                                        // ConstraintLayout; a root of another type throws
                                                        // ClassCastException.
                                                        return new MoreBinding((ConstraintLayout) view, unauthChatButton,
                                                                logoutButton, switchUserButton, chatButton, loadingSpinner,
                                                                menuItemsList, accountNumberView, container, topBarrier,
                                                                unauthChatLayout, needHelpText, touchInterceptor);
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
        // Uses whichever id was assigned last, which is the first one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
