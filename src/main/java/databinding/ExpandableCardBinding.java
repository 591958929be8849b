/*
 * Binds the expandable_card view tree: five TextViews for group description, header, expanded
 * content, title and title description, plus an arrow ImageView. inflate builds the tree from
 * R.layout.expandable_card and hands the root to bind, which finds the six ids in order and calls
 * the constructor only when none is null. The binding holds the views only; nothing here expands
 * or collapses the card.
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
 * View binding for the expandable_card layout: the views its users look up, found by id.
 * All views are required.
 */
public final class ExpandableCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView groupDescription;

  @NonNull
  public final android.widget.ImageView imageArrow;

  /**
   * Despite the layout_ prefix this is a TextView, and the view under layout_header is cast to
   * TextView when bind assigns it.
   */
  @NonNull
  public final android.widget.TextView layoutHeader;

  @NonNull
  public final android.widget.TextView textExpandedContent;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.TextView textTitleDescription;

  /**
   * Assigns in parameter order; bind passes the views in the same order it found them.
   */
  private ExpandableCardBinding(@NonNull View rootView, @NonNull android.widget.TextView groupDescription, @NonNull android.widget.ImageView imageArrow, @NonNull android.widget.TextView layoutHeader, @NonNull android.widget.TextView textExpandedContent, @NonNull android.widget.TextView textTitle, @NonNull android.widget.TextView textTitleDescription) {
    this.rootView = rootView;
    this.groupDescription = groupDescription;
    this.imageArrow = imageArrow;
    this.layoutHeader = layoutHeader;
    this.textExpandedContent = textExpandedContent;
    this.textTitle = textTitle;
    this.textTitleDescription = textTitleDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the card's own root even when a parent is given, which
    // bind needs.
    View root = inflater.inflate(R.layout.expandable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableCardBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the return and leads to the throw below with id set to the
    // failed lookup.
    missingId: {
      id = R.id.group_description;
      android.widget.TextView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      android.widget.ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.layout_header;
      android.widget.TextView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.text_expanded_content;
      android.widget.TextView textExpandedContent = ViewBindings.findChildViewById(rootView, id);
      if (textExpandedContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      android.widget.TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_description;
      android.widget.TextView textTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDescription == null) {
        break missingId;
      }

      return new ExpandableCardBinding(rootView, groupDescription, imageArrow, layoutHeader, textExpandedContent, textTitle, textTitleDescription);
    }
    // Example: if image_arrow is missing, group_description is found first, the second lookup
    // breaks, and the message ends in id/image_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's result non-null; the exception also propagates out of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
