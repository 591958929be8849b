/*
 * Wraps a mutable list supplied by the caller and adds helpers for appending header rows and
 * section item rows. Every list operation is passed on to the wrapped list, so changes made
 * through either reference show in both. addItem resolves the item's URL through remoteConfig when
 * the row is added. MoreMenuBuilder fills one of these and returns it as the adapter's input.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources
import app.config.BrandFeatureConfig
import app.model.ListItem
import uk.co.alviro.creditcard.model.data.SectionItem

class SectionMenuList(
    private val menu: MutableList<ListItem<SectionItem>>,
    private val remoteConfig: BrandFeatureConfig
) : MutableList<ListItem<SectionItem>> by menu {

    // Adds a header row (view type 0)
    fun addHeader(resources: Resources, textRes: Int) {
        // The header text is resolved now, so the row holds a plain string, not a resource id.
        menu.add(ListItem(text = resources.getString(textRes), type = 0))
    }

    fun addItem(type: SectionItem.Companion.Section, remoteConfigUrlKey: String) {
        // Unlike addHeader, no type is given here, so the row's view type is whatever ListItem
        // defaults to.
        ListItem(data = SectionItem(
            section = type,
            url = remoteConfig.buildUrl(remoteConfigUrlKey))
        ).also { menu.add(it) }
    }

    /**
     * Each override here just passes the call to menu, as the by delegation would, so bounds
     * checks and exceptions are those of the wrapped list.
     */
    override fun remove(element: ListItem<SectionItem>): Boolean = menu.remove(element)

    override fun removeAt(index: Int): ListItem<SectionItem> = menu.removeAt(index)

    override fun set(index: Int, element: ListItem<SectionItem>): ListItem<SectionItem> = menu.set(index, element)

    override val size: Int get() = menu.size

    override fun addAll(elements: Collection<ListItem<SectionItem>>): Boolean = menu.addAll(elements)

    override fun clear() = menu.clear()

    override fun addAll(index: Int, elements: Collection<ListItem<SectionItem>>): Boolean = menu.addAll(index, elements)

    override fun removeAll(elements: Collection<ListItem<SectionItem>>): Boolean = menu.removeAll(elements)

    override fun retainAll(elements: Collection<ListItem<SectionItem>>): Boolean = menu.retainAll(elements)

    override fun contains(element: ListItem<SectionItem>): Boolean = menu.contains(element)

    override fun add(element: ListItem<SectionItem>): Boolean = menu.add(element)

    override fun containsAll(elements: Collection<ListItem<SectionItem>>): Boolean = menu.containsAll(elements)

    override fun isEmpty(): Boolean = menu.isEmpty()

    override fun add(index: Int, element: ListItem<SectionItem>) = menu.add(index, element)

    override fun iterator(): MutableIterator<ListItem<SectionItem>> = menu.iterator()

    override fun get(index: Int): ListItem<SectionItem> = menu.get(index)

    /**
     * Per the MutableList contract the sublist is a view of menu, so edits through it change the
     * menu.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<ListItem<SectionItem>> = menu.subList(fromIndex, toIndex)

    override fun listIterator(): MutableListIterator<ListItem<SectionItem>> = menu.listIterator()

    override fun listIterator(index: Int): MutableListIterator<ListItem<SectionItem>> = menu.listIterator(index)

    override fun indexOf(element: ListItem<SectionItem>): Int = menu.indexOf(element)

    override fun lastIndexOf(element: ListItem<SectionItem>): Int = menu.lastIndexOf(element)
}
