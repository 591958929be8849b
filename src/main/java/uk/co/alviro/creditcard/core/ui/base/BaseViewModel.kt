/*
 * View model base exposing a mutable backEnabled value that starts unset.
 */
package uk.co.alviro.creditcard.core.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val backEnabled: MutableLiveData<Boolean> = MutableLiveData()
}
