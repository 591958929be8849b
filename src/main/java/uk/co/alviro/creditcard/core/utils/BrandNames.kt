package uk.co.alviro.creditcard.core.utils

import java.util.Locale

/**
 * Brand names are written as one CamelCase word ("DorothyPerkins"); these split it into its words.
 */
private fun String.brandWords(): List<String> = split(Regex("(?<=[a-z0-9])(?=[A-Z])")).filter { it.isNotEmpty() }

/**
 * The brand as a URL slug: "DorothyPerkins" gives "dorothy-perkins".
 */
fun String.formatBrandName(): String = brandWords().joinToString("-") { it.lowercase(Locale.UK) }

/**
 * The brand as shown in text: "DorothyPerkins" gives "Dorothy Perkins".
 */
fun String.toDisplayName(): String = brandWords().joinToString(" ")
