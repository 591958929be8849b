package res;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class NotificationIcons {
  private NotificationIcons() {}

  public static final int ic_notification = R.drawable.ic_notification;
}
