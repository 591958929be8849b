/*
 * Connects a CardArtUIModel to the fragment_card_art views: the card image, the last-four-digits
 * text with an optional colour, and overlay and error images shown or hidden by model flags. The
 * four views are looked up once when the binding is built, and setCardArtUIModel or setVariable
 * store the model and pass it to observe. bindViews then copies the stored model onto those views,
 * doing nothing while the model is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newday.pulse.R;

import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel;

/**
 * Data binding for the fragment_card_art layout: the card art model's card image, last four digits in the card's
 * text colour, and the overlay and error images while the model shows them.
 */
public final class FragmentCardArtBinding extends ModelBinding {
  private final ImageView cardImage;

  private final TextView cardLastFourNumber;

  private final ImageView overlayImage;

  private final ImageView errorImage;

  @Nullable
  private CardArtUIModel cardArtUIModel;

  private FragmentCardArtBinding(@NonNull View rootView) {
    super(null, rootView);
    cardImage = rootView.findViewById(R.id.card_image);
    cardLastFourNumber = rootView.findViewById(R.id.card_last_four_number);
    overlayImage = rootView.findViewById(R.id.overlay_image);
    errorImage = rootView.findViewById(R.id.error_image);
    setRootTag(rootView);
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
  public CardArtUIModel getCardArtUIModel() {
    return cardArtUIModel;
  }

  public void setCardArtUIModel(@Nullable CardArtUIModel cardArtUIModel) {
    this.cardArtUIModel = cardArtUIModel;
    observe(cardArtUIModel);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the cardArtUIModel variable id is accepted; any other id returns false, and a variable
    // of another type fails the cast with ClassCastException.
    if (com.newday.pulse.BR.cardArtUIModel == variableId) {
      setCardArtUIModel((CardArtUIModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    // Reads the field into a local so every step below uses the same model.
    CardArtUIModel model = cardArtUIModel;
    if (model == null) {
      return;
    }
    // A null card image or text colour leaves the view's current image or colour as it was.
    if (model.getCardImage() != null) {
      cardImage.setImageResource(model.getCardImage());
    }
    cardLastFourNumber.setText(model.getCardLastFourNumber());
    if (model.getCardTextColor() != null) {
      cardLastFourNumber.setTextColor(model.getCardTextColor());
    }
    overlayImage.setImageResource(model.getOverlayImage());
    // Example: getShowOverlayImage() false hides the overlay with GONE, so it also takes no layout
    // space; the image resource is set first either way.
    overlayImage.setVisibility(model.getShowOverlayImage() ? View.VISIBLE : View.GONE);
    errorImage.setImageResource(model.getErrorImage());
    errorImage.setVisibility(model.getShowErrorImage() ? View.VISIBLE : View.GONE);
  }
}
