/*
 * Builds the OkHttp and Retrofit stack and runs calls synchronously. HTTP errors and transport
 * exceptions become NetworkException, and platform responses become Result. A lazily created
 * OkHttpClient carrying HeaderInterceptor backs a new Retrofit for each service class, and
 * createService caches each service it creates. safeApiCall combines execute with ErrorMapper so
 * callers get a Result instead of an exception.
 */
package net

import android.util.Log
import app.core.AppGlobals
import app.util.KotlinHelpersKt.throwForErrorCode as raiseHttpError
import com.talberel.mptcore.R
import com.talberel.mptcore.entity.CommonResponse
import com.talberel.mptcore.entity.Result
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.SocketException
import java.net.SocketTimeoutException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.X509TrustManager

object NetClient {

    /**
     * Built on first use and shared by every Retrofit from createRetrofit; DownloadClientHolder
     * builds a separate client through createOkHttpClient.
     */
    private val okHttpClient by lazy {
        createOkHttpClient()
    }

    /**
     * Keyed by service interface, and only touched inside the synchronized createService.
     */
    private val serviceCache = HashMap<Class<*>, Any>()

    /**创建OkHttpClient*/
    fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .run {
                connectTimeout(15000, TimeUnit.MILLISECONDS)
                readTimeout(15000, TimeUnit.MILLISECONDS)
                writeTimeout(15000, TimeUnit.MILLISECONDS)
                // As an application interceptor, HeaderInterceptor runs once per call, before
                // OkHttp's own retry and redirect handling.
                addInterceptor(HeaderInterceptor)
            }
        // If either caught exception is thrown, it is only printed, and the client is built
        // without the custom socket factory or hostname verifier.
        try {
            val sslContext = SSLContext.getInstance("TLS")
            val trustManager = TrustAllTrustManager()
            val trustAllCerts = arrayOf<X509TrustManager>(trustManager)
            sslContext.init(null, trustAllCerts, SecureRandom())
            builder.hostnameVerifier(TrustAllHostnameVerifier())
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(TlsSocketFactory(sslSocketFactory), trustManager)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }
        return builder.build()
    }

    /**创建Retrofit*/
    fun createRetrofit(): Retrofit {
        // This base URL only satisfies Retrofit's builder; HeaderInterceptor replaces its scheme,
        // host and port on every request.
        return Retrofit.Builder()
            .baseUrl("http://127.0.0.1:80")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> execute(call: Call<T>): T? {
        try {
            val response = call.execute()
            return if (response.code() == 200) {
                response.body()
            } else {
                // Any code but 200 goes to raiseHttpError with the error body text; the trailing
                // null is returned only if that call does not throw.
                raiseHttpError(response.code(), response.errorBody()!!.string()); null
            }
        } catch (e: NetworkException) {
            // Rethrown as is, so a NetworkException raised above is not remapped by the branch
            // below.
            throw e
        } catch (e: Exception) {
            Log.e("NetClient", call.request().url.toString(), e)
            e.printStackTrace()
            // Timeouts, socket failures and TLS handshake failures become code 12 with the
            // internet-error text; anything else becomes code 1.
            throw when (e) {
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> NetworkException(12, AppGlobals.mAppContext.getString(R.string.mpt_internet_error))
                else -> NetworkException(1, AppGlobals.mAppContext.getString(R.string.mpt_unknown_error))
            }
        }
    }

    /** Runs a platform call: code 1000 with data is a success, anything else a mapped error. */
    fun <T> safeApiCall(call: () -> Call<CommonResponse<T>>): Result<T> = try {
        val response = execute(call())
        val data = response?.data
        // e.g. code 1000 with data gives Success(data); code 1000 without data, or code 2001 with
        // desc "x", gives an Error with that code and desc; a null response gives code 1.
        if (response?.code == 1000 && data != null) Result.Success(data)
        else Result.Error(ErrorMapper().mapError(NetworkException(response?.code ?: 1, response?.desc)))
    } catch (e: Exception) {
        // Catches exceptions from call() and execute; a NetworkException keeps its code, and any
        // other exception becomes code 1 via ErrorMapper.
        Result.Error(ErrorMapper().mapError(e))
    }

    @Synchronized
    fun <T: Any> createService(cls: Class<T>): T {
        // Synchronization makes this check-then-put atomic, so concurrent callers share one
        // instance per class; each new class builds a new Retrofit over the same shared client.
        var svc = serviceCache[cls]
        if (svc == null) {
            svc = createRetrofit().create<T>(cls)!!
            serviceCache[cls] = svc
        }
        return svc as T
    }
}
