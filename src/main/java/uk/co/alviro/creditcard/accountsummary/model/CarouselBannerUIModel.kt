/*
 * Tracks whether the carousel banner is loading, hidden or in error, for data binding. setState
 * derives loading and hideCarousel from the state instead of having them set on their own.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.accountsummary.AccountSummaryField

data class CarouselBannerUIModel(
    private var _state: State = State.LOADING,
    private val _hideCarousel: Boolean = false,
    private val _hasErrorCarousel: Boolean = false,
) : BaseObservable() {

    enum class State {
        LOADED, LOADING, REFRESHING, ERROR
    }

    fun isLoading() = _state == State.LOADING

    fun isLoaded() = _state == State.LOADED

    fun isRefreshing() = _state == State.REFRESHING

    fun isError() = _state == State.ERROR

    val hasErrorCarousel: Boolean
        @Bindable
        get() = hasErrorCarouselBinding.getValue(this, ::hasErrorCarousel)
    private val hasErrorCarouselBinding = BindableProperty(
        AccountSummaryField.hasErrorCarousel,
        _hasErrorCarousel,
    )

    val hideCarousel: Boolean
        @Bindable
        get() = hideCarouselBinding.getValue(this, ::hideCarousel)
    private val hideCarouselBinding = BindableProperty(
        AccountSummaryField.hideCarousel,
        _hideCarousel,
    )

    val loading: Boolean
        @Bindable
        get() = loadingBinding.getValue(this, ::loading)
    /**
     * Seeded from isLoading(), which reads the constructor's _state, so a default model starts
     * with loading true. hideCarousel is not derived this way and starts from _hideCarousel.
     */
    private val loadingBinding = BindableProperty(
        AccountSummaryField.loading,
        isLoading(),
    )

    fun setLoading(value: Boolean) = loadingBinding.setValue(this, ::loading, value)

    fun setHideCarousel(value: Boolean) = hideCarouselBinding.setValue(this, ::hideCarousel, value)

    /**
     * setLoading uses the new value directly. _state must be assigned before setHideCarousel,
     * because isLoading() and isRefreshing() read it. For example, setState(REFRESHING) gives
     * loading false and hideCarousel true, and setState(LOADED) gives both false.
     */
    fun setState(value: State) {
        setLoading(value == State.LOADING)
        _state = value
        // The carousel stays hidden until its content has loaded successfully
        setHideCarousel(isLoading() || isRefreshing() || _state == State.ERROR)
    }
}
