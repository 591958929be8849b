/*
 * Fragment base that adds an injected view model factory to BaseHiltFragment.
 */
package uk.co.alviro.creditcard.core.ui.base

import javax.inject.Inject
import presentation.MapViewModelFactory

abstract class BaseViewModelFragment : BaseHiltFragment() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
}
