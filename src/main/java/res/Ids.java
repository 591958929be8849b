package res;

import com.newday.pulse.R;

/** View id resource ids used by this package. */
public final class Ids {
  private Ids() {}

  public static final int agent_name_view = R.id.agent_name_view;
}
