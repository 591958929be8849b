/*
 * Inflates the carousel item layout and binds its single text view, failing fast when the layout
 * lacks it. Both inflate overloads end in bind, which looks up the child by the text_view id and
 * builds the binding only if that view is found. When it is not found, a labelled block is left
 * early so one error path can report the missing id by its resource name. The binding keeps the
 * root view and the text view, and nothing else is shared.
 */
package uk.co.alviro.creditcard.credit_coach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the alve_rio_carousel_item layout: the views its users look up, found by id.
 * All views are required.
 */
public final class AlveRioCarouselItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView textView;

  private AlveRioCarouselItemBinding(@NonNull View rootView, @NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlveRioCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlveRioCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated without attaching, so the returned view is the item's own root
    // and not the parent; the parent only supplies layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.alve_rio_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlveRioCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.text_view;
      android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AlveRioCarouselItemBinding(rootView, textView);
    }
    // getResourceName turns the numeric id into its package, type and name, so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
