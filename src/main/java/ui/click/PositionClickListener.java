/*
 * Click listener that pairs a fixed int position with a shared ClickHandler, so one handler can
 * serve many views and tell them apart by the position captured at construction. Each click first
 * goes through an Embrace SDK hook, then is passed to the handler with the clicked view.
 */
package ui.click;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class PositionClickListener implements View.OnClickListener
{
  final int position;
  final ClickHandler handler;

  public interface ClickHandler
  {
    void handleClick(int pPosition, View view);
  }

  /**
   * Both values are stored as given, and the handler is first used when a click arrives.
   */
  public PositionClickListener(ClickHandler handler, int position)
  {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(View pView)
  {
    // Lets the Embrace SDK record the click before it is handled.
    ViewSwazzledHooks.OnClickListener._preOnClick(this, pView);
    handler.handleClick(position, pView);
  }
}
