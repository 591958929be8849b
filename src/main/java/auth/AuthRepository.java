package auth;

import com.newday.pulse.R;

/** Colour resource ids of the dialog buttons that core.utils builds. */
public final class AuthRepository {
  private AuthRepository() {}

  public static final int POSITIVE_COLOR = R.color.colorPrimary;
  public static final int NEGATIVE_COLOR = R.color.secondaryTextColor;
}
