package callback;

import android.view.View;

/**
 * Click listener of the credit coach data-binding layout: forwards each click to the binding
 * together with the id of the view's listener slot.
 */
public final class AlveRioClickListener implements View.OnClickListener {
  final AlveRioClickHandler mListener;
  final int mSourceId;

  public AlveRioClickListener(AlveRioClickHandler listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  /** Implemented by the binding that owns the listeners. */
  public interface AlveRioClickHandler {
    void onClick(int sourceId, View callbackArg_0);
  }
}
