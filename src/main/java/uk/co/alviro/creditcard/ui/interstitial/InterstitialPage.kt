/*
 * Holds an interstitial's id, HTML texts, typed buttons and dismissible flag, and makes it and
 * Button Parcelable for passing between Android components. The writers and the Parcel
 * constructors must keep one order: four strings, a button count, then each button's type name,
 * text and action, then the flag as an int.
 */
package uk.co.alviro.creditcard.ui.interstitial

import android.os.Parcel
import android.os.Parcelable

data class InterstitialPage(
    val id: String,
    val headerHtml: String,
    val subHeaderHtml: String,
    val bodyHtml: String,
    val buttons: MutableList<Button>,
    val isDismissible: Boolean
) : Parcelable {

    enum class ButtonType {
        Primary,
        Secondary,
        Tertiary
    }

    data class Button(
        val type: ButtonType,
        val text: String,
        val action: String
    ) : Parcelable {
        /**
         * readString()!! throws on a null string, and valueOf throws IllegalArgumentException for
         * an unknown type name.
         */
        constructor(parcel: Parcel) : this(
            ButtonType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeString(text)
            out.writeString(action)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                return Button(parcel)
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Button>().apply {
            (1..parcel.readInt()).forEach {
                // Buttons are read inline, with no per-item marker. A count of 0 makes 1..0 empty
                // and leaves the list empty.
                add(Button.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(headerHtml)
        out.writeString(subHeaderHtml)
        out.writeString(bodyHtml)
        out.writeInt(buttons.size)
        buttons.forEach {
            it.writeToParcel(out, flags)
        }
        // Read back as true for any non-zero int.
        out.writeInt(if (isDismissible) 1 else 0)
    }

    /**
     * Returns the first button of that type, or null if there is none; a later button with a
     * duplicate type is never found.
     */
    fun getButton(type: ButtonType) = buttons.find { it.type == type }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterstitialPage> {
        override fun createFromParcel(parcel: Parcel): InterstitialPage {
            return InterstitialPage(parcel)
        }

        override fun newArray(size: Int): Array<InterstitialPage?> {
            return arrayOfNulls(size)
        }
    }
}
