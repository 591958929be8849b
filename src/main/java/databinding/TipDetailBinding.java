/*
 * Holds the tip_detail view tree and its close button, image and text views, each looked up by id
 * once in bind. inflate creates the tree and delegates to bind. bind either returns a binding with
 * all three views or throws, so the fields are never null once a binding exists.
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
 * View binding for the tip_detail layout: the views its users look up, found by id.
 * All views are required.
 */
public final class TipDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton closeButton;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView text;

  private TipDetailBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton closeButton, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView text) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent;
    // addView attaches it only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.tip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched; for
    // example, a missing image leaves id at R.id.image. The code after the block turns that id's
    // resource name into the exception message.
    missingId: {
      id = R.id.close_button;
      com.google.android.material.button.MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      android.widget.TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TipDetailBinding(rootView, closeButton, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
