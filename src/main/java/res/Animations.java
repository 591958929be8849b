package res;

import com.newday.pulse.R;

/** Transition animation resource ids used by this package. */
public final class Animations {
  private Animations() {}

  public static final int enter = R.anim.enter_anim;
  public static final int exit = R.anim.exit_anim;
  public static final int slide_in_left = R.anim.enter_from_left;
  public static final int slide_out_right = R.anim.exit_to_right;
}
