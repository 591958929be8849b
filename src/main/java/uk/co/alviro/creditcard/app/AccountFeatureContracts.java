/*
 * Declares an abstract class that joins Hilt's fragment component and fragment view-model entry
 * point with the account summary, balance breakdown, cashback, pay breakdown, statements and card
 * injector interfaces. The result is one fragment-level component type that carries every
 * injection method those interfaces declare.
 */
package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragmentInjector;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryScreenInjector;
import uk.co.alviro.creditcard.accountsummary.IAccountSummaryFragmentProvider;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownInjector;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackInjector;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInjector;
import uk.co.alviro.creditcard.feature_statements.StatementDetailsInjector;
import uk.co.alviro.creditcard.feature_statements.StatementsInjector;
import uk.co.alviro.creditcard.mycard.MyCardInjector;

/**
 * The class body is empty, so a concrete subclass must implement each abstract method inherited
 * from this list; a new fragment injector joins the component by being added here.
 */
public abstract class AccountFeatureContracts implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, IAccountSummaryFragmentProvider, AccountSummaryFragmentInjector, AccountSummaryScreenInjector, BalanceBreakdownInjector, CashbackInjector, PayBreakdownInjector, StatementDetailsInjector, StatementsInjector, MyCardInjector {
}
