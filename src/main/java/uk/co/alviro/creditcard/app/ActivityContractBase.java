package uk.co.alviro.creditcard.app;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Abstract with no members; a concrete subclass implements all four interfaces.
 */
public abstract class ActivityContractBase implements kg.b_2, a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, rg.a_2 {
}
