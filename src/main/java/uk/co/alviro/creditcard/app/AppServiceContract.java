package uk.co.alviro.creditcard.app;

import rg.a_2;

/**
 * Abstract with no members; a concrete subclass implements all three interfaces.
 */
public abstract class AppServiceContract implements kg.d_2, og.d_2.c_2, a_2 {
}
