package uk.co.alviro.creditcard.core.utils

import java.util.Locale

/**
 * The brand as a URL slug: "DorothyPerkins" gives "dorothy-perkins".
 */
fun String.formatBrandName(): String = splitCamelCase().replace(' ', '-').lowercase(Locale.UK)
