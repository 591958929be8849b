package locale

import android.content.Context
import java.util.Locale

/**
 * The locale text should be formatted in: the context's configured locale, or the default one.
 */
object LocaleProvider {
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]

    fun currentLocale(): Locale = Locale.getDefault()
}
