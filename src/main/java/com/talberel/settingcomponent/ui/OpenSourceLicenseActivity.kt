/*
 * Shows the bundled open source license HTML in a LocalWebView that is created in code. initData
 * builds the view, adds it to the layout container, configures zoom, viewport, JavaScript and file
 * access, removes three named JavaScript interfaces, and then loads the asset URL. Text zoom
 * follows the font scale reported by uiHelper. As in the other settings screens, the title bar is
 * hidden for server "220", and its position 0 closes the activity.
 */
package com.talberel.settingcomponent.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.core.AppGlobals
import framework.app.mvvm.base.BaseViewModel
import com.talberel.mptcommonui.R
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.mptcommonui.widgets.CommonTitle
import com.talberel.mptcommonui.widgets.LocalWebView
import com.talberel.settingcomponent.databinding.SetActivityOpenSourceLicenseBinding

class OpenSourceLicenseActivity :
    BaseActivity<SetActivityOpenSourceLicenseBinding, BaseViewModel>() {

    /**
     * Assigned in initData before any use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView

    private val licenseUrl = "file:///android_asset/license/open_source_license.html"

    override fun initData() {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Applies a light stylesheet path, the C_B0 background colour and match-parent size before
        // the view is attached.
        webView = LocalWebView(this).apply {
            cssPath = "css/default/light.css"
            setBackgroundColor(ContextCompat.getColor(this@OpenSourceLicenseActivity, R.color.C_B0))
            layoutParams = params
        }
        mViewBinding.layout.addView(webView)

        val webSet = webView.settings

        // 设置WebView自适应屏幕大小
        webView.setPadding(0, 0, 0, 0)
        // Starts at 1 percent scale. Combined with wide viewport and overview mode, this lets the
        // page open fitted to the width.
        webView.setInitialScale(1)

        // 设置支持Zoom
        webSet.setSupportZoom(true)

        // 设置是否显示缩放工具
        webSet.setBuiltInZoomControls(true)
        // Pinch zoom works through the built-in controls, while their on-screen buttons stay
        // hidden.
        webSet.setDisplayZoomControls(false)

        // 设置可以访问Javascript
        webSet.setJavaScriptEnabled(true)

        // 设置可以访问文件
        webSet.setAllowFileAccess(true)

        // 设置使WebView支持视图窗口
        webSet.setUseWideViewPort(true)

        // 设置加载的页面自适应手机屏幕
        webSet.setLoadWithOverviewMode(true)

        //使web页面字体随着Android设置页面的字体大小变化
        webSet.setTextZoom((uiHelper.getFontScale() * 60).toInt())

        // 移除WebView默认注入的js接口
        removeControlFromWebView(webView)

        webView.webChromeClient = OpenSourceLicenseWebChromeClient()

        webView.loadUrl(licenseUrl)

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

    // 移除WebView默认注入的js接口
    private fun removeControlFromWebView(webView: WebView?) {
        // A null view does nothing. Otherwise each of the three named interfaces is removed from
        // the view.
        webView?.run {
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibilityTraversal")
            removeJavascriptInterface("accessibility")
        }
    }

    override fun initView() {

    }
}
