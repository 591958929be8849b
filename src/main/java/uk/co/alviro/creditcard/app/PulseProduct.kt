/*
 * Describes the Pulse card brand: brandless, with one card-art entry mapping a list of codes to
 * the classic card background and white colour. It is Parcelable but holds no state, so writing
 * stores a single int and reading consumes that int and returns a fresh instance.
 */
package uk.co.alviro.creditcard.app

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.creditcard.model.BrandCardArtDetails
import app.creditcard.model.CardArtDetails
import app.creditcard.model.CardBrand
import com.newday.pulse.R

class PulseProduct : CardBrand, Parcelable {

    override fun getBrandName(): String = "Pulse"

    override fun isBrandLess(): Boolean = true

    /**
     * Every listed code shares the same drawable and colour, and a new details object is built on
     * each call.
     */
    override fun getCardArtDetails(): BrandCardArtDetails =
        BrandCardArtDetails(
            listOf(
                CardArtDetails(
                    listOf("500", "501", "505", "511", "521", "526", "531", "540", "541",
                        "600", "690", "691"),
                    R.drawable.bg_card_classic,
                    Color.WHITE
                )
            )
        )

    // region Parcelable implementation

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The int carries no data, but createFromParcel must read exactly one int to keep the
        // parcel position aligned with what was written.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PulseProduct> {
        override fun createFromParcel(parcel: Parcel): PulseProduct {
            parcel.readInt()
            return PulseProduct()
        }

        /**
         * Slots start as null, as Parcelable.Creator arrays require.
         */
        override fun newArray(size: Int): Array<PulseProduct?> = arrayOfNulls(size)
    }

    // endregion
}
