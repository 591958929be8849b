package masking

/*
Maps an offset in the raw value to the masked value, which has a space after the fifth character
and is at most 12 characters long
 */
object MaskOffsets {
    /**
     * For example, 4 maps to 4, 7 to 8, and 11 or more to 12.
     */
    fun mapOffset(offset: Int): Int = when {
        offset < 5 -> offset
        offset >= 12 -> 12
        else -> offset + 1
    }
}
