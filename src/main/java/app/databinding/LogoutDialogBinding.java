/*
 * Gives typed access to the logout dialog's card root, its two buttons and its two text views, so
 * callers skip repeated lookups. A caller either lets inflate build the layout, optionally adding
 * it to a parent, or passes an existing view tree to bind. inflate always ends in bind. bind fills
 * every field or throws, so a returned instance never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newday.pulse.R;

public final class LogoutDialogBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final TextView title;

  private LogoutDialogBinding(@NonNull final CardView root,
      @NonNull final MaterialButton closeButton, @NonNull final TextView explanation,
      @NonNull final MaterialButton logoutButton, @NonNull final TextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.explanation = explanation;
    this.logoutButton = logoutButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give root layout params from
    // parent without adding it; the add happens below only on request. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or this cast throws ClassCastException even when all
      // four children were found.
      return new LogoutDialogBinding((CardView) rootView, closeButton, explanation, logoutButton,
          title);
    }
    // id still holds the value set just before the failed lookup. For example, a missing title
    // leaves R.id.title, giving a name of the form package:id/title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
