package uk.co.alviro.ico_consent

import uk.co.alviro.creditcard.core.ui.base.BaseHiltBottomSheet

/**
 * Bottom sheet for the ICO consent prompt; the app injects its view model factory through
 * IcoConsentBottomSheetFragmentInjector. Its layout and view model are not in the sources, and no
 * screen opens it.
 */
class IcoConsentBottomSheetFragment : BaseHiltBottomSheet()
