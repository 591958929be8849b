/*
 * Inflates or wraps the fragment_dd_success layout and exposes eleven views as final fields: three
 * buttons, a footer frame, notice views and several text views. Both inflate overloads end in
 * bind, which looks up every id in a fixed order. It constructs the binding only when all are
 * found. The first missing id stops the chain with a NullPointerException whose message carries
 * that id's resource name. FragmentDdSuccessWithNoticeBinding declares the same fields, but the
 * two are separate types bound to different layouts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the fragment_dd_success layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentDdSuccessBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged by getRoot; all eleven fields were found beneath
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnContinue;

  /**
   * Typed as FrameLayout, so a footer view of another class under this id fails at lookup with
   * ClassCastException.
   */
  @NonNull
  public final android.widget.FrameLayout footer;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.view.View noticeDivider;

  @NonNull
  public final android.widget.TextView noticeMessage;

  /**
   * MaterialButton, like btnContinue and okButton; each is checked separately, so all three ids
   * must be present.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton noticeOkButton;

  /**
   * Held as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final android.view.View noticeView;

  @NonNull
  public final com.google.android.material.button.MaterialButton okButton;

  @NonNull
  public final android.widget.TextView secondaryText;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView titleText;

  private FragmentDdSuccessBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton btnContinue, @NonNull android.widget.FrameLayout footer, @NonNull android.widget.TextView messageText, @NonNull android.view.View noticeDivider, @NonNull android.widget.TextView noticeMessage, @NonNull com.google.android.material.button.MaterialButton noticeOkButton, @NonNull android.view.View noticeView, @NonNull com.google.android.material.button.MaterialButton okButton, @NonNull android.widget.TextView secondaryText, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.footer = footer;
    this.messageText = messageText;
    this.noticeDivider = noticeDivider;
    this.noticeMessage = noticeMessage;
    this.noticeOkButton = noticeOkButton;
    this.noticeView = noticeView;
    this.okButton = okButton;
    this.secondaryText = secondaryText;
    this.subtitle = subtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved and the view is
   * returned detached.
   */
  @NonNull
  public static FragmentDdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach, so it returns the layout root that bind needs rather than
   * parent. A true attachToParent then calls addView on parent, which must not be null in that
   * case.
   */
  @NonNull
  public static FragmentDdSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. Example: if btn_continue through notice_view are present but
   * ok_button is absent, the break leaves id as R.id.ok_button. secondary_text, subtitle and
   * title_text are then never searched. A view with a right id but wrong class throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentDdSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and goes to the throw, with id still holding the id
    // just tried.
    missingId: {
      id = R.id.btn_continue;
      com.google.android.material.button.MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.footer;
      android.widget.FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.message_text;
      android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.notice_divider;
      android.view.View noticeDivider = ViewBindings.findChildViewById(rootView, id);
      if (noticeDivider == null) {
        break missingId;
      }

      id = R.id.notice_message;
      android.widget.TextView noticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessage == null) {
        break missingId;
      }

      id = R.id.notice_ok_button;
      com.google.android.material.button.MaterialButton noticeOkButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeOkButton == null) {
        break missingId;
      }

      id = R.id.notice_view;
      android.view.View noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      com.google.android.material.button.MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      android.widget.TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eleven checks passed, so every constructor argument is non-null.
      return new FragmentDdSuccessBinding(rootView, btnContinue, footer, messageText, noticeDivider, noticeMessage, noticeOkButton, noticeView, okButton, secondaryText, subtitle, titleText);
    }
    // The resource name replaces the raw int so the crash message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
