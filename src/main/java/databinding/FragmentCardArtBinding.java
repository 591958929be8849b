package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the fragment_card_art layout: the views its users look up, found by id. Layout variables are
 * kept for the users; the layout binds no expressions to them.
 */
public final class FragmentCardArtBinding extends ViewDataBinding {
  @Nullable
  private Object cardArtUIModel;

  private FragmentCardArtBinding(@NonNull View rootView) {
    super(null, rootView, 0);
  }

  @NonNull
  public static FragmentCardArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardArtBinding bind(@NonNull View rootView) {
    return new FragmentCardArtBinding(rootView);
  }

  @Nullable
  public Object getCardArtUIModel() {
    return cardArtUIModel;
  }

  public void setCardArtUIModel(@Nullable Object cardArtUIModel) {
    this.cardArtUIModel = cardArtUIModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.newday.pulse.BR.cardArtUIModel == variableId) {
      setCardArtUIModel((Object) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout binds no expressions.
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
