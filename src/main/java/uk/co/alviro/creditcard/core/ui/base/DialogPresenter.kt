/*
 * Contract for showing a titled message dialog through a fragment manager and container id.
 */
package uk.co.alviro.creditcard.core.ui.base

import androidx.fragment.app.FragmentManager

interface DialogPresenter {
    fun show(
        fragmentManager: FragmentManager,
        containerId: Int,
        title: String,
        message: String,
        showOnlyOk: Boolean,
    )
}
