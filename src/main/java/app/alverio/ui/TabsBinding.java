/*
 * Binds the tabbed layout's image, progress bar, content area, tab strip and pager to final
 * fields. Both inflate overloads end in bind, which finds the five children in a fixed order,
 * casts the root to ConstraintLayout, and throws naming the first id it cannot find. Unlike in the
 * picker binding, contentLayout here is a separate child found by id, not the root.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uk.co.alviro.creditcard.credit_coach.AlveRioDimenIds;
import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final ConstraintLayout contentLayout;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private TabsBinding(ConstraintLayout rootView, ImageView imageView,
      ProgressBar progressBar, ConstraintLayout contentLayout,
      TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TabsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView, not the inflater, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(AlveRioLayouts.tabsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabsBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search so a break carries the failing id; if the image view is absent,
    // the block stops there and the later ids are never checked.
    missingId: {
      id = AlveRioDimenIds.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Found by the tabsProgressBar id.
      id = AlveRioDimenIds.tabsProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AlveRioDimenIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AlveRioDimenIds.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AlveRioDimenIds.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabsBinding((ConstraintLayout) rootView, imageView, progressBar, contentLayout,
          tabLayout, viewPager);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
