/*
 * Shows the About screen, which displays a version string built from the installed package's
 * version name and the current login session id, and offers a row that opens the open source
 * license page. initData wires every listener and fills the views once. The title bar is hidden
 * when the session server is "220", and its item at position 0 closes the screen.
 */
package com.talberel.settingcomponent.ui

import android.content.Intent
import android.view.View
import app.core.AppGlobals
import framework.app.mvvm.base.BaseViewModel
import com.talberel.settingcomponent.ui.OpenSourceLicenseActivity as AgreementActivity
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.mptcommonui.widgets.CommonTitle
import com.talberel.settingcomponent.R
import com.talberel.settingcomponent.databinding.SetActivityAboutBinding

class AboutActivity : BaseActivity<SetActivityAboutBinding, BaseViewModel>(), View.OnClickListener {
    /**
     * 开源证书用web实现在assets/license/open_source_license.html
     */
    private val licenseUrl = "file:///android_asset/license/open_source_license.html"

    override fun initData() {
        mViewBinding.kviLicense.setOnClickListener(this)//开源证书

        //获取版本号
        mViewBinding.kviVersion.setTextValue(
            "${try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }}.R.${AppGlobals.loginSession.sessionId}"
        )
        // Removes the value text view's drawables on all four sides so that no icon shows next to
        // the version text.
        mViewBinding.kviVersion.valueTextView.setCompoundDrawables(null, null, null, null)
        if (AppGlobals.loginSession.server == "220") {
            mViewBinding.topTitle.visibility = View.GONE
        }
        mViewBinding.topTitle.setOnTitleClickListener(object : CommonTitle.OnTitleClickListener {
            override fun onTitleClick(position: Int) {
                if (position == 0) {
                    finish()
                }
            }
        })
    }

    /**
     * Only the license row is handled. It starts the license activity with the asset URL and the
     * localized title under the extras "url" and "title".
     */
    override fun onClick(view: View?) {
        if (view == mViewBinding.kviLicense) {
            val url = licenseUrl
            val title = getString(R.string.set_about_open_source_license)
            val intent = Intent(this, AgreementActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    override fun initView() {

    }
}
