package uk.co.alviro.creditcard.carbon_calculator.ui;

/**
 * The activity component implements this to inject CarbonCalculatorActivity.
 */
public interface CarbonCalculatorInjector {
  void inject(CarbonCalculatorActivity carbonCalculatorActivity);
}
