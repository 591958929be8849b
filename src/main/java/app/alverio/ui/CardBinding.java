/*
 * Holds typed references to the views of the card layout: inflate builds that layout and hands its
 * root to bind, which looks up the one required text child and throws if it is absent.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import uk.co.alviro.creditcard.credit_coach.AlveRioDimenIds;
import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  private final CardView rootCard;

  public final CardView cardView;

  public final TextView textView;

  private CardBinding(CardView rootCard, CardView cardView,
      TextView textView) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  public CardView getRoot() {
    return rootCard;
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // addView alone decides attachment, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AlveRioLayouts.cardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardBinding bind(View rootView) {
    CardView cardView = (CardView) rootView;

    int id = AlveRioDimenIds.cardText;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootCard and cardView are the same view object, both the cast root.
    return new CardBinding((CardView) rootView, cardView, textView);
  }
}
