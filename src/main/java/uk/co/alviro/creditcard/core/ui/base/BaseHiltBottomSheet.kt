/*
 * Bottom sheet base whose view model factory and analytics logger are injected in onAttach, after
 * super.onAttach returns, so both are usable from then on.
 */
package uk.co.alviro.creditcard.core.ui.base

import analytics.AnalyticsLogger
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import presentation.MapViewModelFactory

open class BaseHiltBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var analytics: AnalyticsLogger

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
