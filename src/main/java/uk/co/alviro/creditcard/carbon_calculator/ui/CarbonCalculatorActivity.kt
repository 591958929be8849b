package uk.co.alviro.creditcard.carbon_calculator.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import uk.co.alviro.creditcard.carbon_calculator.composables.CarbonFAQScreen
import uk.co.alviro.creditcard.core.ui.base.BaseActivity

class CarbonCalculatorActivity : BaseActivity() {

    private val viewModel: CarbonCalculatorViewModel by viewModels()
    override val showsTopBar get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The FAQ screen receives the config scope string, and its back action is routed to
            // onFaqBack.
            CarbonFAQScreen(viewModel.getBuildConfigInfo()) {
                onFaqBack()
            }
        }
    }
}
