/*
 * Re-exports four R.layout ids under package-local names. Each is an int to pass to a
 * LayoutInflater, and the private constructor keeps the holder from being instantiated.
 */
package presentation;

import com.newday.pulse.R;

/** Layout resource ids used by this package. */
public final class LayoutRes {
  private LayoutRes() {}

  public static final int dialog_chat_loading = R.layout.dialog_chat_loading;
  public static final int infoCardDialog = R.layout.info_card_dialog;
  public static final int spend_cap_item = R.layout.spend_cap_item;
  public static final int view_menu_item_button_double_line = R.layout.view_menu_item_button_double_line;
}
