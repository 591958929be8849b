/*
 * Shows the carbon calculator FAQ screen in Compose, hides the base activity's top bar, and passes
 * the view model's configuration scope string to that screen.
 */
package uk.co.alviro.creditcard.carbon_calculator.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import javax.inject.Inject
import presentation.MapViewModelFactory
import uk.co.alviro.creditcard.carbon_calculator.composables.CarbonFAQScreen
import uk.co.alviro.creditcard.core.ui.base.BaseActivity

class CarbonCalculatorActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The factory lambda runs on first access of viewModel, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: CarbonCalculatorViewModel by viewModels { viewModelFactory }
    override val showsTopBar get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The trailing lambda calls onFaqBack when the screen invokes it.
            CarbonFAQScreen(viewModel.getBuildConfigInfo()) {
                onFaqBack()
            }
        }
    }
}
