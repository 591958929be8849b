/*
 * Wraps a CardBrand so it can be written to a Parcel, and answers logo lookups from its card-art
 * details. writeToParcel and Creator must stay symmetric: one writeValue is matched by one
 * readValue.
 */
package app.brand

import android.os.Parcel
import android.os.Parcelable
import app.creditcard.model.CardBrand

class BrandLogo(private val brandConfig: CardBrand) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandLogo> = Creator()
    }

    fun getLogoResources(logo: String): Pair<Int?, Int?> {
        val cardArtDetails = brandConfig.getCardArtDetails()
        // Brandless cards yield (null, null), so callers must handle both the text colour and the
        // image being missing.
        if (cardArtDetails.isBrandLessCard) {
            return Pair(null, null)
        }
        return Pair(cardArtDetails.getTextColor(logo), cardArtDetails.getCardImage(logo))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(brandConfig)
    }

    class Creator : Parcelable.Creator<BrandLogo> {
        override fun createFromParcel(parcel: Parcel): BrandLogo =
            BrandLogo(parcel.readValue(BrandLogo::class.java.classLoader) as CardBrand)

        override fun newArray(size: Int): Array<BrandLogo?> = arrayOfNulls(size)
    }
}
