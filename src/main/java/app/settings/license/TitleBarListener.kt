/*
 * Handles title bar clicks on the open source license screen: index 0 finishes the activity, and
 * any other index is ignored.
 */
package app.settings.license

import com.talberel.mptcommonui.widgets.CommonTitle
import com.talberel.settingcomponent.ui.OpenSourceLicenseActivity

class TitleBarListener(
    private val activity: OpenSourceLicenseActivity
) : CommonTitle.OnTitleClickListener {

    override fun onTitleClick(index: Int) {
        when(index) {
            0 -> activity.finish()
        }
    }
}
