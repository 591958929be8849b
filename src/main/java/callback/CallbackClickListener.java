package callback;

import android.view.View;

/**
 * Click listener of data-binding layouts: forwards each click to the binding together with the id
 * of the view's listener slot.
 */
public final class CallbackClickListener implements View.OnClickListener {
  final ClickCallback mListener;
  final int mSourceId;

  public CallbackClickListener(ClickCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  /** Implemented by the binding that owns the listeners. */
  public interface ClickCallback {
    void onClick(int sourceId, View callbackArg_0);
  }
}
