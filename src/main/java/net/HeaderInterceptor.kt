/*
 * Rewrites every outgoing request to https on the login session's ip and port. It adds the session
 * token when there is one and sets Accept-Language from the device locale. NetClient installs it
 * on its OkHttp client, so the host in Retrofit's base URL is always replaced before sending.
 */
package net

import app.core.AppGlobals
import app.util.KotlinHelpersKt.isChineseLocale as isSimplifiedChinese
import app.util.strings.StringUtil.isLanguage
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

object HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val session = AppGlobals.loginSession

        val ip = session.ip
        // Without an ip, the call fails with this IOException and nothing is sent.
        if (ip.isNullOrEmpty()) {
            throw IOException("ip not found!")
        }

        // send every request over https to the session's server
        val builder = chain.request().run {
            newBuilder().url(url.newBuilder().apply {
                scheme("https")
                host(ip)
                port(session.port)
            }.build())

        }

        session.token?.let {
            builder.addHeader("X-Subject-Token", it)
        }

        // Branches are checked in order, so the first match wins; Traditional Chinese is found by
        // comparing language_country with Locale.TRADITIONAL_CHINESE, which is zh_TW.
        val lang = when {
            Locale.getDefault().language.toString() + "_" + Locale.getDefault().country.toString() ==
                    Locale.TRADITIONAL_CHINESE.toString() -> "zh-TW"
            isLanguage("ar") -> "ar"
            isLanguage("fr") -> "fr"
            isLanguage("ru") -> "ru"
            isLanguage("pt") -> "pt-BR"
            isLanguage("pl") -> "pl-PL"
            isLanguage("tr") -> "tr-TR"
            isLanguage("uk") -> "uk-UA"
            isLanguage("cs") -> "cs-CZ"
            isLanguage("es") -> "es-US"
            isLanguage("ja") -> "ja-JP"
            isSimplifiedChinese() -> "zh-CN"
            else -> "en-rUS"
        }

        // addHeader appends, so a value already set on the request is kept alongside this one.
        builder.addHeader("Accept-Language", lang)

        return chain.proceed(builder.build())
    }

}
