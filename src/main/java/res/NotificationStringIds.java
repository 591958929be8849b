/*
 * Re-exports the R.string ids holding the chat and general notification channel ids and names.
 * Resolve them with getString to get the text.
 */
package res;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class NotificationStringIds {
  private NotificationStringIds() {}

  public static final int chat_channel_id = R.string.chat_channel_id;
  public static final int chat_channel_name = R.string.chat_channel_name;
  public static final int general_channel_id = R.string.general_channel_id;
  public static final int general_channel_name = R.string.general_channel_name;
}
