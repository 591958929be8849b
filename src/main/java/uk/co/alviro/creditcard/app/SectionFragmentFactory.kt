/*
 * Stub section factory: isChecked is always true, isSectionEnabled is always false, createMoreList
 * returns an empty menu, and createFragment always throws IllegalStateException naming the item.
 * Callers must therefore check isSectionEnabled before asking for a fragment.
 */
package uk.co.alviro.creditcard.app

import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.adapters2.Checkable
import app.config.BrandFeatureConfig
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.main.more.SectionMenuList

/**
 * Default section factory, which returns none of the sections.
 */
class SectionFragmentFactory(private val remoteConfig: BrandFeatureConfig) : Checkable {

    override fun isChecked(): Boolean {
        return true
    }

    fun isSectionEnabled(item: SectionItem): Boolean {
        return false
    }

    fun createMoreList(
        isAuthenticated: Boolean,
        resources: Resources,
        remoteConfig: BrandFeatureConfig
    ): SectionMenuList {
        // Uses the remoteConfig parameter, which shadows the constructor property of the same
        // name.
        return SectionMenuList(ArrayList(), remoteConfig)
    }

    fun createFragment(item: SectionItem): Fragment {
        // Reached for every item, since this factory enables no sections.
        throw IllegalStateException("Unknown item [$item].")
    }
}
