/*
 * Delegates a BaseObservable property to a stored value. A write notifies propertyId only when the
 * new value differs by equals, so equal writes stay silent.
 */
package app.adapters2

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class BindableProperty<T>(
    private val propertyId: Int,
    private var value: T,
) {
    operator fun getValue(
        self: BaseObservable,
        prop: KProperty<*>,
    ) = value

    operator fun setValue(
        self: BaseObservable,
        prop: KProperty<*>,
        newValue: T,
    ) {
        if (newValue != value) {
            value = newValue
            self.notifyPropertyChanged(propertyId)
        }
    }
}
