/*
 * Holds the display state of a card-art widget for data binding, and lets that state travel in a
 * Parcel. Constructor values seed the bindable properties. setState stores a State and reapplies
 * it: text colour and card image come first from the brand logo mapper, then the setter for that
 * state changes the visibility flags, overlay, error image and text colour. The Parcel form
 * carries only the logo, the starting last-four text, the current state name and the mapper, and
 * CardArtUIModelCreator reads them back in that same order.
 */
package uk.co.alviro.creditcard.core.ui.widgets.cardart

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.brand.BrandLogo
import app.adapters2.BindableProperty
import com.newday.pulse.BR
import presentation.ColorRes
import uiresources.DrawableRes

/**
 * _state is the only record of the current State; setState keeps it up to date, so it is the value
 * writeToParcel sends.
 */
data class CardArtUIModel(
    var logo: String = "",
    var _cardLastFourNumber: String = "",
    var _state: State = State.LOADING,
    private val brandLogoMapper: BrandLogo
) : BaseObservable(), Parcelable {

    enum class State {
        LOADING,
        ACTIVE,
        ARREARS_OVERLIMIT,
        CLOSED,
        INACTIVE,
        FROZEN,
        ERROR
    }

    @get:Bindable
    var cardLastFourNumber by BindableProperty(BR.cardLastFourNumber, _cardLastFourNumber)

    @get:Bindable
    var cardTextColor by BindableProperty<Int?>(BR.cardTextColor, Color.BLACK)

    @get:Bindable
    var cardImage by BindableProperty<Int?>(BR.cardImage, DrawableRes.card_art_default)

    @get:Bindable
    var overlayImage by BindableProperty(BR.overlayImage, DrawableRes.card_art_frozen)

    @get:Bindable
    var errorImage by BindableProperty(BR.errorImage, DrawableRes.card_art_error)

    @get:Bindable
    var showErrorImage by BindableProperty(BR.showErrorImage, false)

    @get:Bindable
    var showOverlayImage by BindableProperty(BR.showOverlayImage, false)

    // Applies the initial state once the bindable properties are initialised
    init {
        applyState()
    }

    fun setState(state: State) {
        _state = state
        applyState()
    }

    private fun applyState() {
        applyBrandLogo()
        // Brand values are set first so the cases below can override them. For example, FROZEN
        // replaces the brand text colour with black and shows the frozen overlay, while ERROR
        // keeps the brand values and changes nothing else.
        when (_state) {
            State.LOADING -> {
                setLoadingState()
            }
            State.ACTIVE -> {
                setActiveState()
            }
            State.INACTIVE -> {
                setInactiveState()
            }
            State.CLOSED -> {
                // CLOSED and ARREARS_OVERLIMIT share one layout and differ only in the error
                // image: true picks card_art_closed and false picks card_art_error.
                setArrearsState(true)
            }
            State.ARREARS_OVERLIMIT -> {
                setArrearsState(false)
            }
            State.FROZEN -> {
                setFrozenState()
            }
            State.ERROR -> {}
        }
    }

    private fun applyBrandLogo() {
        brandLogoMapper.getLogoResources(logo).let {
            cardTextColor = it.first
            cardImage = it.second
        }
    }

    private fun setLoadingState() {
        // Replaces the brand image applied just before this and blanks the last four digits while
        // data loads.
        cardImage = ColorRes.card_art_loading
        showErrorImage = false
        showOverlayImage = false
        cardLastFourNumber = ""
    }

    private fun setActiveState() {
        showErrorImage = false
        showOverlayImage = false
    }

    private fun setArrearsState(isClosed: Boolean) {
        overlayImage = DrawableRes.card_art_default
        showErrorImage = true
        showOverlayImage = true
        cardTextColor = Color.BLACK
        errorImage = if (isClosed) DrawableRes.card_art_closed else DrawableRes.card_art_error
    }

    private fun setInactiveState() {
        showErrorImage = false
        showOverlayImage = false
        cardLastFourNumber = ""
    }

    private fun setFrozenState() {
        overlayImage = DrawableRes.card_art_frozen
        showErrorImage = false
        showOverlayImage = true
        cardTextColor = Color.BLACK
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(logo)
            writeString(_cardLastFourNumber)
            writeString(_state.name)
            brandLogoMapper.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardArtUIModel> = CardArtUIModelCreator()
    }

    class CardArtUIModelCreator : Parcelable.Creator<CardArtUIModel> {
        /**
         * Reads fields in the order writeToParcel wrote them. A null string fails the !! check,
         * and a state name that is not in State makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel): CardArtUIModel {
            return CardArtUIModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!.let { CardArtUIModel.State.valueOf(it) },
                BrandLogo.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CardArtUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
