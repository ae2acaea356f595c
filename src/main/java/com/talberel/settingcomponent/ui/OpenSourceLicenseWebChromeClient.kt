/*
 * A WebChromeClient with no overrides, so it keeps the default behaviour.
 */
package com.talberel.settingcomponent.ui

import android.webkit.WebChromeClient

class OpenSourceLicenseWebChromeClient : WebChromeClient()
