/*
 * Moves name choices, the selected key, the title, the customer service address and card details
 * through a Parcel. A Parcel stores no field names, so writeToParcel and createFromParcel must
 * keep the same fields in the same order: a count, three strings per option, then the remaining
 * fields. The nullable ints go through writeValue and readValue so that null survives the trip.
 */
package uk.co.alviro.android.dataclasses

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable because the card tab hands it to the name-options screen in the intent extra
 * "CARD_NAME_OPTIONS_LIST"; the options and the address are written field by field.
 */
data class NameOptions(
    val options: List<Option>,
    val selectedOption: NameOptionKey,
    val shouldShowTitle: Boolean,
    val title: String,
    val customServiceAddress: CSAddress,
    val cardNumber: String?,
    val textColor: Int? = null,
    val cardImageId: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many option triples follow; for example,
        // two options write 2 and then six strings.
        dest.writeInt(options.size)
        options.forEach {
            dest.writeString(it.id.name)
            dest.writeString(it.name)
            dest.writeString(it.title)
        }
        dest.writeString(selectedOption.name)
        // The boolean is stored as 1 or 0 and reads back as true only for 1.
        dest.writeInt(if (shouldShowTitle) 1 else 0)
        dest.writeString(title)
        with(customServiceAddress) {
            dest.writeString(line1)
            dest.writeString(line2)
            dest.writeString(city)
            dest.writeString(postCode)
        }
        dest.writeString(cardNumber)
        dest.writeValue(textColor)
        dest.writeValue(cardImageId)
    }

    companion object CREATOR : Parcelable.Creator<NameOptions> {
        override fun createFromParcel(source: Parcel): NameOptions = NameOptions(
            options = List(source.readInt()) {
                // Arguments are evaluated left to right, which matches the write order of id, name
                // and title, and only title may read back as null.
                Option(NameOptionKey.valueOf(source.readString()!!), source.readString()!!, source.readString())
            },
            selectedOption = NameOptionKey.valueOf(source.readString()!!),
            shouldShowTitle = source.readInt() == 1,
            title = source.readString()!!,
            customServiceAddress = CSAddress(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!),
            cardNumber = source.readString(),
            textColor = source.readValue(Int::class.java.classLoader) as Int?,
            cardImageId = source.readValue(Int::class.java.classLoader) as Int?,
        )

        override fun newArray(size: Int): Array<NameOptions?> = arrayOfNulls(size)
    }
}
