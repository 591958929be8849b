/*
 * Returns the first item with the given section, or null when none matches.
 */
package uk.co.alviro.creditcard.model.data

import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section

fun List<SectionItem>.findSection(section: Section): SectionItem? {
    return find { it.section == section }
}
