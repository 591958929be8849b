/*
 * Binds the spend-cap summary screen layout: a ConstraintLayout root with header title and
 * subtitle text views, an AppCompatImageButton, a TabLayout, a ViewPager2 and a
 * LoadingSpinnerView. inflate builds the layout from its resource, adds it to a parent only when
 * asked, and always hands it to bind. bind resolves the six children by id and returns only when
 * all are present; otherwise it throws NullPointerException with the first absent id's name.
 * Callers then reach each view through its public final field, and getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.widgets.view.LoadingSpinnerView;

public final class SpendCapSummaryBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ViewPager2 capsViewPager;

  @NonNull
  public final MaterialTextView headerSubtitle;

  @NonNull
  public final MaterialTextView headerTitle;

  @NonNull
  public final LoadingSpinnerView loadingSpinnerView;

  @NonNull
  public final AppCompatImageButton spendCapBackButton;

  @NonNull
  public final TabLayout spendingCapTabs;

  private SpendCapSummaryBinding2(@NonNull final ConstraintLayout root,
      @NonNull final ViewPager2 capsViewPager, @NonNull final MaterialTextView headerSubtitle,
      @NonNull final MaterialTextView headerTitle,
      @NonNull final LoadingSpinnerView loadingSpinnerView,
      @NonNull final AppCompatImageButton spendCapBackButton,
      @NonNull final TabLayout spendingCapTabs) {
    this.root = root;
    this.capsViewPager = capsViewPager;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.loadingSpinnerView = loadingSpinnerView;
    this.spendCapBackButton = spendCapBackButton;
    this.spendingCapTabs = spendingCapTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpendCapSummaryBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only for root's layout params here; attaching happens in the check below. A
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.spend_cap_fragment_spend_cap_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendCapSummaryBinding2 bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.caps_view_pager;
      ViewPager2 capsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (capsViewPager == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      MaterialTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // LoadingSpinnerView is an app class; the view with this id must be one or a subclass, since
      // the generic lookup result is cast on assignment.
      id = R.id.loading_spinner_view;
      LoadingSpinnerView loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.spend_cap_back_button;
      AppCompatImageButton spendCapBackButton = ViewBindings.findChildViewById(rootView, id);
      if (spendCapBackButton == null) {
        break missingId;
      }

      id = R.id.spending_cap_tabs;
      TabLayout spendingCapTabs = ViewBindings.findChildViewById(rootView, id);
      if (spendingCapTabs == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new SpendCapSummaryBinding2((ConstraintLayout) rootView, capsViewPager,
          headerSubtitle, headerTitle, loadingSpinnerView, spendCapBackButton, spendingCapTabs);
    }
    // With only header_title missing, the ViewPager2 and subtitle lookups pass and id is left at
    // R.id.header_title, which the message then names. The spinner, back button and tabs are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
