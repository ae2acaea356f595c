/*
 * Holds two mutable, nullable Fragment class slots, exposed to Java as static fields, both
 * starting empty.
 */
package app.navigation

import androidx.fragment.app.Fragment

/**
 * 解耦 Fragment 注册表。
 */
object FragmentRegistry {
    @JvmField
    var loginFragmentClass: Class<out Fragment>? = null
    @JvmField
    var mainFragmentClass: Class<out Fragment>? = null
}
