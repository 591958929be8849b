/*
 * Holds four int literals, a to d, which javac inlines into readers, and four fields copied from
 * R.anim entries whose names differ from those entries, as exitAnim reads exit_to_left.
 */
package uk.co.alviro.creditcard.credit_coach;

public final class AlveRioColorIds {
  public static final int a = 2130772005;

  public static final int b = 2130772006;

  public static final int c = 2130772008;

  public static final int d = 2130772009;

  // Named ids read by the credit coach screens.
  public static final int enterAnim = com.newday.pulse.R.anim.enter_from_right;
  public static final int exitAnim = com.newday.pulse.R.anim.exit_to_left;
  public static final int transitionEnter = com.newday.pulse.R.anim.fade_in;
  public static final int transitionExit = com.newday.pulse.R.anim.fade_out;
}
