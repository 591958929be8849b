/*
 * Reads a NameOptions extra from the launching intent, shows the Compose navigation graph driven
 * by the view model, then loads the options into that model; without a usable extra the activity
 * finishes at once.
 */
package uk.co.alviro.creditcard.feature_card_name_options

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.feature_card_name_options.navigation.SetUpNavGraph

class ObleZaActivity : BaseViewModelActivity() {

    val obleZaModel: ObleZaModel by viewModels { viewModelFactory }

    private val nameOptionData: NameOptions? by lazy {
        // A missing extra or one of another type gives null here, which sends onCreate to finish.
        intent.getParcelableExtra<Parcelable>("CARD_NAME_OPTIONS_LIST") as? NameOptions
    }

    private fun submitOptions(nameOptions: NameOptions) {
        this.obleZaModel.loadNameOptions(nameOptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nameOptionData?.let {nameOptions ->
            setContent {
                SetUpNavGraph(obleZaModel)
            }
            submitOptions(nameOptions)
        } ?: kotlin.run {
            finish()
        }
    }
}
