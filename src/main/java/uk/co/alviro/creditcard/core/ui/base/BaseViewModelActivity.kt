/*
 * Activity base that adds an injected view model factory to BaseHiltActivity.
 */
package uk.co.alviro.creditcard.core.ui.base

import javax.inject.Inject
import presentation.MapViewModelFactory

abstract class BaseViewModelActivity : BaseHiltActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
}
