// Stand-in for the chat SDK's consumer profile (renamed package appinfo; the SDK is proprietary and not on the
// class path).
package appinfo

class AppInfo private constructor(
    customerName: String?,
    customerEmail: String?,
    scope: String?,
) {
    class AppInfoBuilder {
        private var customerName: String? = null
        private var customerEmail: String? = null
        private var scope: String? = null

        fun setCustomerName(name: String?) = apply { customerName = name }
        fun setCustomerEmail(email: String?) = apply { customerEmail = email }
        fun setScope(scope: String?) = apply { this.scope = scope }
        fun build() = AppInfo(customerName, customerEmail, scope)
    }
}
