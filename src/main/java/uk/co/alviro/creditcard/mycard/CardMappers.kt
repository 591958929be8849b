/*
 * Maps two kinds of card records into DisplayCardData for the card carousel. Both mappers fill in
 * the logo colour and image from BrandLogo and fall back to black and a default drawable when
 * either is null. In both, only primary cards carry the shared NameOptions, recoloured to match.
 * The MyCardCardData mapper takes activity, detail visibility and expiry from each record. The
 * ActiveCardData mapper applies one expiry string to every card and derives those flags from
 * activation, account and instant-spend inputs.
 */
package uk.co.alviro.creditcard.mycard

import android.graphics.Color
import app.brand.BrandLogo
import config.RemoteConfig
import datetime.ExpiryDate
import datetime.toJavaLocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.model.MyCardCardData
import uk.co.alviro.android.dataclasses.ActiveCardData
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.creditcard.mycard.composables.DisplayCardData

/**
 * The logo lookup uses the same logo argument for every element, so all cards in the list get the
 * same colour and image.
 */
fun List<MyCardCardData>.toCardItems(
    brandLogoMapper: BrandLogo,
    remoteConfig: RemoteConfig,
    obleZa: NameOptions?,
    logo: String,
): List<DisplayCardData> =
    this.map { myCardCardData ->
        val (textColor, cardImageId) = brandLogoMapper.getLogoResources(logo)
        with(myCardCardData) {
            DisplayCardData(
                cardNumber = cardNumber,
                isActive = isActive,
                isPrimary = isPrimary,
                isFrozen = isFrozen,
                canShowCardDetails = canShowCardDetails,
                expiryDate = this.expiryDate?.formatExpiry() ?: "",
                brandName = remoteConfig.brandKey,
                textColor = textColor ?: Color.BLACK,
                cardImageId = cardImageId ?: R.drawable.junifer_logo_default,
                nameOptions =
                    if (isPrimary) {
                        // Only the primary card carries name options, recoloured to match its
                        // card. If obleZa is null, it stays null.
                        obleZa?.copy(
                            textColor = textColor ?: Color.BLACK,
                            cardImageId = cardImageId ?: R.drawable.junifer_logo_default,
                        )
                    } else {
                        null
                    },
            )
        }
    }

fun List<ActiveCardData>.toActiveCardItems(
    brandLogoMapper: BrandLogo,
    remoteConfig: RemoteConfig,
    obleZa: NameOptions?,
    expiryDate: String,
    instantSpendEnabled: Boolean,
    accountClosed: Boolean,
    logo: String,
): List<DisplayCardData> =
    this.map { activeCardData ->
        val (textColor, cardImageId) = brandLogoMapper.getLogoResources(logo)

        with(activeCardData) {
            // isActive is the inverse of isPendingActivation. canShowCardDetails is true only for
            // a primary card on an open account that is either activated or has instant spend
            // enabled. For example, a primary card pending activation with instant spend off gives
            // false, and the same card with it on gives true.
            DisplayCardData(
                cardNumber = cardNumber,
                isActive = !isPendingActivation,
                isPrimary = isPrimary,
                isFrozen = isFrozen,
                canShowCardDetails = !accountClosed && isPrimary && !(isPendingActivation && !instantSpendEnabled),
                expiryDate = expiryDate,
                brandName = remoteConfig.brandKey,
                textColor = textColor ?: Color.BLACK,
                cardImageId = cardImageId ?: R.drawable.junifer_logo_default,
                nameOptions =
                    if (isPrimary) {
                        // Same primary-only rule as toCardItems: a null obleZa stays null.
                        obleZa?.copy(
                            textColor = textColor ?: Color.BLACK,
                            cardImageId = cardImageId ?: R.drawable.junifer_logo_default,
                        )
                    } else {
                        null
                    },
            )
        }
    }

/**
 * Formats as two-digit month and two-digit year joined by a slash in the UK locale. Any exception
 * from the conversion or formatting yields an empty string.
 */
fun ExpiryDate.formatExpiry(): String =
    try {
        val formatter = DateTimeFormatter.ofPattern("MM/yy", Locale.UK)
        formatter.format(this.toJavaLocalDate())
    } catch (e: Exception) {
        ""
    }
