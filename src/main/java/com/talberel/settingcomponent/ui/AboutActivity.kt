package com.talberel.settingcomponent.ui

import android.content.Intent
import android.view.View
import app.core.env.AppGlobals
import app.core.ui.base.BaseViewModel
import com.talberel.agreement.AgreementActivity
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
        mViewBinding.license.setOnClickListener(this)//开源证书

        //获取版本号
        mViewBinding.version.setTextValue(
            "${try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }}.R.${AppGlobals.getLoginSession().getSessionId()}"
        )
        // The `!!` requires the item to have a value text view. Passing null for all four sides
        // removes every compound drawable from it.
        mViewBinding.version.getValueTextView()!!.setCompoundDrawables(null, null, null, null)
        // The title bar is hidden when the session server is "220". Every settings screen here
        // makes the same check.
        if (AppGlobals.getLoginSession().getServer() == "220") {
            mViewBinding.topTitle.visibility = View.GONE
        }
        mViewBinding.topTitle.setOnTitleClickListener(object : CommonTitle.OnTitleClickListener {
            override fun onTitleClick(position: Int) {
                // Only position 0 closes the screen; other title positions do nothing.
                if (position == 0) {
                    finish()
                }
            }
        })
    }

    override fun onClick(view: View?) {
        if (view == mViewBinding.license) {
            val url = licenseUrl
            val title = getString(R.string.set_about_open_source_license)
            val intent = Intent(this, AgreementActivity::class.java)
            // These extra keys, "url" and "title", must match what AgreementActivity reads.
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    override fun initView() {

    }
}
