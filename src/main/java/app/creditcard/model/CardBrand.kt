/*
 * Contract through which a brand exposes its name, brandless flag and card art.
 */
package app.creditcard.model

interface CardBrand {
    fun getBrandName():String
    fun isBrandLess():Boolean
    fun getCardArtDetails():BrandCardArtDetails
}
