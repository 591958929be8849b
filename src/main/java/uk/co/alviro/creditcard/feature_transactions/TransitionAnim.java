/*
 * Exposes six anim resource ids under local names. The fields hold ids, not loaded animations, and
 * the class cannot be instantiated.
 */
package uk.co.alviro.creditcard.feature_transactions;

import com.newday.pulse.R;

/** Activity transition animation resource ids used by this package. */
public final class TransitionAnim {
  private TransitionAnim() {}

  public static final int closeExit = R.anim.close_exit;
  public static final int disputeEnter = R.anim.dispute_enter;
  public static final int disputeExit = R.anim.dispute_exit;
  public static final int enterAnim = R.anim.enter_anim;
  public static final int exitAnim = R.anim.exit_anim;
  public static final int exitAnimation = R.anim.exit_animation;
}
