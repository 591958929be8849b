package uk.co.alviro.android.dataclasses

data class NameOptions(
    val options: List<Option>,
    val selectedOption: NameOptionKey,
    val shouldShowTitle: Boolean,
    val title: String,
    val customServiceAddress: CSAddress,
    val cardNumber: String?,
    val textColor: Int? = null,
    val cardImageId: Int? = null,
)
