/*
 * Holds the unauthenticated_chat view tree with its close-button container and title view. inflate
 * builds the tree and passes it to bind. bind finds both views by id and either returns a binding
 * holding them or throws, naming the first one not found.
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
 * View binding for the unauthenticated_chat layout: the views its users look up, found by id.
 * All views are required.
 */
public final class UnauthenticatedChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.FrameLayout modalCloseBtnContainer;

  @NonNull
  public final android.widget.TextView modalTitle;

  private UnauthenticatedChatBinding(@NonNull View rootView, @NonNull android.widget.FrameLayout modalCloseBtnContainer, @NonNull android.widget.TextView modalTitle) {
    this.rootView = rootView;
    this.modalCloseBtnContainer = modalCloseBtnContainer;
    this.modalTitle = modalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnauthenticatedChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnauthenticatedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unauthenticated_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnauthenticatedChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close container, then title, so if both are missing the exception names the
    // container.
    missingId: {
      id = R.id.modal_close_btn_container;
      android.widget.FrameLayout modalCloseBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseBtnContainer == null) {
        break missingId;
      }

      id = R.id.modal_title;
      android.widget.TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      return new UnauthenticatedChatBinding(rootView, modalCloseBtnContainer, modalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
