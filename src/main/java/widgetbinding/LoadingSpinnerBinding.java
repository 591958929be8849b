/*
 * Binds the views of the loading_spinner layout, a merge layout whose children are added straight
 * into a given parent. The single inflate overload attaches them there and binds the parent, so
 * getRoot returns the caller's container. bind finds four required views by id and throws, naming
 * the first missing one.
 */
package widgetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the loading_spinner layout: the views its users look up, found by id.
 * All views are required.
 */
public final class LoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView loadingSpinnerText;

  /**
   * Typed as a plain View, so callers can only use View methods on it, such as changing its
   * visibility.
   */
  @NonNull
  public final android.view.View progressDone;

  @NonNull
  public final android.widget.ProgressBar progressSpinner;

  @NonNull
  public final android.widget.FrameLayout spinnerContainer;

  private LoadingSpinnerBinding(@NonNull View rootView, @NonNull android.widget.TextView loadingSpinnerText, @NonNull android.view.View progressDone, @NonNull android.widget.ProgressBar progressSpinner, @NonNull android.widget.FrameLayout spinnerContainer) {
    this.rootView = rootView;
    this.loadingSpinnerText = loadingSpinnerText;
    this.progressDone = progressDone;
    this.progressSpinner = progressSpinner;
    this.spinnerContainer = spinnerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent. A merge layout can only be inflated with a
    // parent to attach to, which is why no overload without one exists here.
    inflater.inflate(R.layout.loading_spinner, parent);
    // The lookups search the parent's whole subtree, which now includes the merged views.
    return bind(parent);
  }

  @NonNull
  public static LoadingSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id naming it, and the lookups run in the order text, done
    // indicator, progress bar, container.
    missingId: {
      id = R.id.loading_spinner_text;
      android.widget.TextView loadingSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerText == null) {
        break missingId;
      }

      id = R.id.progress_done;
      android.view.View progressDone = ViewBindings.findChildViewById(rootView, id);
      if (progressDone == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      android.widget.ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      android.widget.FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      return new LoadingSpinnerBinding(rootView, loadingSpinnerText, progressDone, progressSpinner, spinnerContainer);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
