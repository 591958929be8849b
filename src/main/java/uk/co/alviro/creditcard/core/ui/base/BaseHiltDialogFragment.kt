/*
 * Adds an injected view model factory to BaseDialogHiltFragment subclasses.
 */
package uk.co.alviro.creditcard.core.ui.base

import javax.inject.Inject
import presentation.MapViewModelFactory

open class BaseHiltDialogFragment : BaseDialogHiltFragment() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
}
