/*
 * Gives the carbon calculator screen the scope string from the injected app configuration.
 */
package uk.co.alviro.creditcard.carbon_calculator.ui

import analytics.AnalyticsLogger
import app.adapters2.AppConfig
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class CarbonCalculatorViewModel(
    private val buildConfigInfoProvider: AppConfig,
    private val analytics: AnalyticsLogger
): BaseViewModel() {

    /**
     * Reads the provider on each call rather than caching the value.
     */
    fun getBuildConfigInfo(): String = buildConfigInfoProvider.scope
}
