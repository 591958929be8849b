/*
 * Previews each edit on the whole text and keeps it only if the result still fits the decimal
 * pattern.
 */
package app.input

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

/** Accepts an edit only if the resulting text stays a decimal within the given digit counts. */
class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

    /**
     * Every part is optional: with 5 and 2, '123.45' matches but '123.456' fails.
     */
    private var pattern: Pattern = Pattern.compile(
        "(([0-9]{0," + digitsBeforeZero + "})?)?(\\.[0-9]{0," + digitsAfterZero + "})?"
    )

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val inserted = source!!.subSequence(start, end).toString()
        val matcher =
            pattern.matcher(
                dest!!.subSequence(0, dstart).toString() + inserted + dest.subSequence(dend, dest.length)
            )

        if (matcher.matches()) return null

        // A rejected deletion returns the removed span, restoring it; a rejected insertion returns
        // empty, dropping it.
        return if(TextUtils.isEmpty(source)) dest.subSequence(dstart, dend) else ""
    }
}
