/*
 * Binds the pay-online info dialog layout: a ConstraintLayout root holding thirteen children,
 * namely eight text views, three image views, a LinearLayout and a ButtonPrimary. inflate builds
 * the layout from its resource, adds it to a parent only when asked, and always passes the result
 * to bind. bind resolves each child by id and either returns an instance with every public final
 * field set or throws NullPointerException. Instances share no state; each one only holds
 * references into the single view tree it was bound to, and getRoot returns that tree's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class PayOnlineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The field types are a contract with the layout. If the view carrying an id is of another kind,
   * the assignment in bind throws ClassCastException, so a type change in the layout needs the
   * matching field type changed too.
   */
  @NonNull
  public final LinearLayout layoutWcpoTitle;

  @NonNull
  public final ButtonPrimary payDialogContinueButton;

  @NonNull
  public final TextView payDialogTitle;

  @NonNull
  public final ImageView wcpoFastCheck;

  @NonNull
  public final TextView wcpoPayitFastDesc;

  @NonNull
  public final TextView wcpoPayitFastTitle;

  @NonNull
  public final TextView wcpoPayitSimpleTitle;

  @NonNull
  public final ImageView wcpoSafeCheck;

  @NonNull
  public final TextView wcpoSafeDesc;

  @NonNull
  public final TextView wcpoSafeTitle;

  @NonNull
  public final ImageView wcpoSimpleCheck;

  @NonNull
  public final TextView wcpoSimpleDesc;

  @NonNull
  public final TextView wcpoWithPayitSubTitle;

  private PayOnlineInfoBinding(@NonNull final ConstraintLayout root,
      @NonNull final LinearLayout layoutWcpoTitle,
      @NonNull final ButtonPrimary payDialogContinueButton, @NonNull final TextView payDialogTitle,
      @NonNull final ImageView wcpoFastCheck, @NonNull final TextView wcpoPayitFastDesc,
      @NonNull final TextView wcpoPayitFastTitle, @NonNull final TextView wcpoPayitSimpleTitle,
      @NonNull final ImageView wcpoSafeCheck, @NonNull final TextView wcpoSafeDesc,
      @NonNull final TextView wcpoSafeTitle, @NonNull final ImageView wcpoSimpleCheck,
      @NonNull final TextView wcpoSimpleDesc, @NonNull final TextView wcpoWithPayitSubTitle) {
    this.root = root;
    this.layoutWcpoTitle = layoutWcpoTitle;
    this.payDialogContinueButton = payDialogContinueButton;
    this.payDialogTitle = payDialogTitle;
    this.wcpoFastCheck = wcpoFastCheck;
    this.wcpoPayitFastDesc = wcpoPayitFastDesc;
    this.wcpoPayitFastTitle = wcpoPayitFastTitle;
    this.wcpoPayitSimpleTitle = wcpoPayitSimpleTitle;
    this.wcpoSafeCheck = wcpoSafeCheck;
    this.wcpoSafeDesc = wcpoSafeDesc;
    this.wcpoSafeTitle = wcpoSafeTitle;
    this.wcpoSimpleCheck = wcpoSimpleCheck;
    this.wcpoSimpleDesc = wcpoSimpleDesc;
    this.wcpoWithPayitSubTitle = wcpoWithPayitSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayOnlineInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater sees parent only to build layout params for root; attaching is left to the
    // check below. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_pay_online_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOnlineInfoBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. When several children are absent, the one earliest in this
    // sequence wins: with both wcpo_safe_check and pay_dialog_title missing, id stops at
    // R.id.pay_dialog_title and that name is reported.
    missingId: {
      id = R.id.layout_wcpo_title;
      LinearLayout layoutWcpoTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWcpoTitle == null) {
        break missingId;
      }

      id = R.id.pay_dialog_continue_button;
      // ButtonPrimary is an app class; the view with this id must be a ButtonPrimary or a
      // subclass, since the generic result is cast on assignment.
      ButtonPrimary payDialogContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (payDialogContinueButton == null) {
        break missingId;
      }

      id = R.id.pay_dialog_title;
      TextView payDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (payDialogTitle == null) {
        break missingId;
      }

      id = R.id.wcpo_fast_check;
      ImageView wcpoFastCheck = ViewBindings.findChildViewById(rootView, id);
      if (wcpoFastCheck == null) {
        break missingId;
      }

      id = R.id.wcpo_payit_fast_desc;
      TextView wcpoPayitFastDesc = ViewBindings.findChildViewById(rootView, id);
      if (wcpoPayitFastDesc == null) {
        break missingId;
      }

      id = R.id.wcpo_payit_fast_title;
      TextView wcpoPayitFastTitle = ViewBindings.findChildViewById(rootView, id);
      if (wcpoPayitFastTitle == null) {
        break missingId;
      }

      id = R.id.wcpo_payit_simple_title;
      TextView wcpoPayitSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (wcpoPayitSimpleTitle == null) {
        break missingId;
      }

      id = R.id.wcpo_safe_check;
      ImageView wcpoSafeCheck = ViewBindings.findChildViewById(rootView, id);
      if (wcpoSafeCheck == null) {
        break missingId;
      }

      id = R.id.wcpo_safe_desc;
      TextView wcpoSafeDesc = ViewBindings.findChildViewById(rootView, id);
      if (wcpoSafeDesc == null) {
        break missingId;
      }

      id = R.id.wcpo_safe_title;
      TextView wcpoSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (wcpoSafeTitle == null) {
        break missingId;
      }

      id = R.id.wcpo_simple_check;
      ImageView wcpoSimpleCheck = ViewBindings.findChildViewById(rootView, id);
      if (wcpoSimpleCheck == null) {
        break missingId;
      }

      id = R.id.wcpo_simple_desc;
      TextView wcpoSimpleDesc = ViewBindings.findChildViewById(rootView, id);
      if (wcpoSimpleDesc == null) {
        break missingId;
      }

      id = R.id.wcpo_with_payit_sub_title;
      TextView wcpoWithPayitSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (wcpoWithPayitSubTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after all thirteen lookups
      // succeed. Arguments follow the constructor's parameter order, which matches the lookup
      // order. Many neighbours here are TextViews, so swapping two of them would still compile but
      // wire the wrong views to the fields.
      return new PayOnlineInfoBinding((ConstraintLayout) rootView, layoutWcpoTitle,
          payDialogContinueButton, payDialogTitle, wcpoFastCheck, wcpoPayitFastDesc,
          wcpoPayitFastTitle, wcpoPayitSimpleTitle, wcpoSafeCheck, wcpoSafeDesc, wcpoSafeTitle,
          wcpoSimpleCheck, wcpoSimpleDesc, wcpoWithPayitSubTitle);
    }
    // getResourceName turns the numeric id left by the failed step back into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
