/*
 * Holds the display state of one account card and chooses the card background from the logo string
 * through a BrandLogo mapper. The text fields start from the constructor values and are exposed as
 * bindable properties, each delegated to BindableProperty with its BR id. When the model is built,
 * and on each call to updateBrandLogo, the mapper's result for logo sets cardImage and
 * cardVisible. Equality and hashing use the constructor values, organization, logo and the mapper,
 * not the current bindable values.
 */
package accountcard

import app.adapters2.BindableProperty
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.brand.BrandLogo
import com.newday.pulse.BR
import com.newday.pulse.R

class ItemAccountNumberCardUiModel(
    private var _customerName: String? = null,
    private var _accountNumber: String? = null,
    private var _accountInfo: String? = null,
    private var _previousBrand: String? = null,
    org: String = "",
    logo: String = "",
    val brandLogoMapper: BrandLogo
) : BaseObservable() {

    @get:Bindable
    var customerName by BindableProperty(BR.customerName, _customerName)

    @get:Bindable
    var accountNumber: String? by BindableProperty(BR.accountNumber, _accountNumber)

    /**
     * Starts as the default card background and keeps it unless the mapper returns a drawable.
     */
    @get:Bindable
    var cardImage: Int by BindableProperty(BR.cardImage, R.drawable.bg_card_default)

    @get:Bindable
    var cardVisible: Boolean by BindableProperty(BR.cardVisible, false)

    @get:Bindable
    var accountInfo: String? by BindableProperty(BR.accountInfo, _accountInfo)

    @get:Bindable
    var previousBrand: String? by BindableProperty(BR.previousBrand, _previousBrand)

    var organization: String = org
        set(value) {
            field = value
        }

    /**
     * Assigning a new logo does not refresh cardImage or cardVisible, so updateBrandLogo must be
     * called afterwards.
     */
    var logo: String = logo
        set(value) {
            field = value
        }

    /**
     * This block comes after the property declarations, so logo and the delegated properties are
     * already set when the mapper is consulted.
     */
    init {
        updateBrandLogo()
    }

    fun updateBrandLogo() {
        val logoMap = brandLogoMapper.getLogoResources(logo)

        // When the mapper returns a null second value, the card is hidden and cardImage stays as
        // it was. A new model keeps bg_card_default, and a reused model keeps its last image.
        cardVisible = logoMap.second != null

        logoMap.second?.let {
            cardImage = it
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemAccountNumberCardUiModel) return false

        if (_customerName != other._customerName) return false
        if (_accountNumber != other._accountNumber) return false
        if (_accountInfo != other._accountInfo) return false
        if (_previousBrand != other._previousBrand) return false
        if (organization != other.organization) return false
        if (logo != other.logo) return false
        if (brandLogoMapper != other.brandLogoMapper) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so missing strings still hash
        // without failing.
        var result = _customerName.hashCode()
        result = 31 * result + _accountNumber.hashCode()
        result = 31 * result + _accountInfo.hashCode()
        result = 31 * result + _previousBrand.hashCode()
        result = 31 * result + organization.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + brandLogoMapper.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemAccountNumberCardUIModel(_customerName=$_customerName," +
                " _accountNumber=$_accountNumber, " +
                "_accountInfo=$_accountInfo," +
                " _previousBrand=$_previousBrand, " +
                "org=$organization, " +
                "logo=$logo, " +
                "brandLogoMapper=$brandLogoMapper)"
    }
}
