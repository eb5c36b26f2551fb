package com.mitetro.common.android.injection.modules

import android.content.pm.ApplicationInfo
import android.util.Log
import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.R
import com.mitetro.common.android.pojo.GatewayAuthTokens
import com.mitetro.common.android.pojo.payments.PartnershipInvoice
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.services.UserAgentInterceptor
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.services.networking.calls.GatewayAuthCall
import com.mitetro.common.android.services.networking.calls.GatewayAuthResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import moe.banana.jsonapi2.JsonApiConverterFactory
import moe.banana.jsonapi2.ResourceAdapterFactory
import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.HttpException
import retrofit2.Retrofit

private const val AUTH_URL_PATH: String = "gateway/authorise"

/**
 * Module for providing retrofit dependencies
 */
class RetrofitModule {

    /**
     * Provides a preconfigured retrofit builder
     * @return A preconfigured [Retrofit.Builder]
     */
    fun provideRetrofitBuilder(hipApplication: HipApplication): Retrofit.Builder {
        val builder: Retrofit.Builder = Retrofit.Builder()
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        okHttpClientBuilder.readTimeout(TIMEOUT_READ.toLong(), TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(TIMEOUT_CONNECT.toLong(), TimeUnit.SECONDS)
        val dispatcher: Dispatcher = Dispatcher()
        // At most 3 asynchronous calls run at once; the rest queue in the dispatcher.
        dispatcher.maxRequests = MAX_PARALLEL_REQUESTS
        okHttpClientBuilder.dispatcher(dispatcher)
        // Application interceptors run in the order added, so logging, added last, sees the
        // request after the Authorization and User-Agent headers are set, and each auth retry is
        // logged separately.
        okHttpClientBuilder.interceptors().add(getAuthorizationInterceptor(hipApplication))
        okHttpClientBuilder.interceptors().add(UserAgentInterceptor(ApplicationRegistry.nativeUserAgent()))
        val appInfo: ApplicationInfo = HipApplication.getAppContext().getApplicationInfo()
        // Logging is added only for debuggable builds and when a log flag is on.
        if (0 != (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) && (LOG_REQUEST || LOG_RESPONSE)) okHttpClientBuilder.interceptors().add(LoggingInterceptor())
        builder.client(okHttpClientBuilder.build())
        setConvertFactories(builder)
        return builder
    }

    /**
     * Set converter factories as needed to perform the default responses
     */
    private fun setConvertFactories(builder: Retrofit.Builder) {
        // Only these resource classes are registered with the JSON:API adapter.
        val resourceFactory: ResourceAdapterFactory = ResourceAdapterFactory.builder().add(PaymentInvoice::class.java).add(PartnershipInvoice::class.java).add(PartnershipInvoice.FailedReason::class.java).build()
        // nullSafe lets a JSON null date decode to null instead of failing.
        val moshi: Moshi = Moshi.Builder().add(resourceFactory).add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        builder.addConverterFactory(JsonApiConverterFactory.create(moshi))
    }

    private var myAuthInterceptor: AuthorizationInterceptor? = null
    /**
     * One interceptor per module instance, so every client built here shares a single token and
     * latch.
     */
    private fun getAuthorizationInterceptor(application: HipApplication): AuthorizationInterceptor {
        if (null == myAuthInterceptor) {
            myAuthInterceptor = AuthorizationInterceptor(arrayOf<String>(application.getString(R.string.base_gateway_api)))
        }
        return myAuthInterceptor!!
    }

    /**
     * Logging interceptor for logging network calls
     */
    class LoggingInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val t1: Long = System.currentTimeMillis()
            if (LOG_REQUEST) {
                val logBuilder: StringBuilder = StringBuilder()
                logBuilder.append("Sending request\n")
                logBuilder.append(request.url)
                if (null != chain.connection()) logBuilder.append("\n on ").append(chain.connection())
                logBuilder.append(request.headers)
                // Only POST bodies are logged, matched case-insensitively.
                if (0 == request.method.compareTo("post", ignoreCase = true)) logBuilder.append("\n").append(bodyToString(request))
                Log.d("API", logBuilder.toString())
            }
            val response: Response = chain.proceed(request)
            val t2: Long = System.currentTimeMillis()
            // This always reads the whole body into memory, even when LOG_RESPONSE is off, because
            // the auth tracking log below and the rebuilt response both need it.
            val responseBody: String = response.body!!.string()
            if (LOG_RESPONSE) {
                val logBuilder: StringBuilder = StringBuilder()
                logBuilder.append("Received response for\n")
                logBuilder.append(URLDecoder.decode(response.request.url.toString()))
                logBuilder.append("\nin ").append(t2 - t1).append("ms")
                if (LOG_RESPONSE_HEADERS) logBuilder.append(response.headers)
                logBuilder.append("\n").append(responseBody)
                Log.d("API", logBuilder.toString())
            }
            // The auth response is logged whatever the log flags, but only when this interceptor
            // is installed.
            if (chain.request().url.toString().contains(AUTH_URL_PATH)) Log.d("GatewayAuthTracking", "auth response " + response.code + " - " + responseBody)
            // The body was read to a string above and can only be read once, so the response is
            // rebuilt with a fresh body from that string; otherwise anything downstream would find
            // it already consumed.
            return response.newBuilder().body(ResponseBody.create(response.body!!.contentType(), responseBody)).build()
        }

        companion object {
            fun bodyToString(request: Request): String {
                return try {
                    val copy: Request = request.newBuilder().build()
                    val buffer: Buffer = Buffer()
                    copy.body!!.writeTo(buffer)
                    buffer.readUtf8()
                } catch (e: IOException) {
                    "did not work"
                }
            }
        }
    }

    class AuthorizationInterceptor(private val myAuthUrls: Array<String>) : Interceptor {
        private var myAuthLock: CountDownLatch? = null
        /**
         * Volatile because doCall reads the token outside the synchronized methods.
         */
        @Volatile
        private var myAuthToken: GatewayAuthTokens? = null

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val url: HttpUrl? = request.url
            val urlAsString: String = url.toString()
            var needAuth: Boolean = false // we default to not authenticating
            // Case-insensitive prefix match; the first matching base URL is enough.
            for (authUrl in myAuthUrls) {
                // if the request url starts with any of the (valid, configured) required auth urls
                if (urlAsString.startsWith(authUrl, ignoreCase = true)) {
                    needAuth = true
                    break
                }
            }
            // ignore any requests for authorisation
            if (!needAuth || urlAsString.contains(AUTH_URL_PATH)) return chain.proceed(request)

            // do the api call
            Log.d("GatewayAuthTracking", url.toString())
            updateAuthToken()
            try {
                val response: Response = doCall(chain, request)
                // Only one retry is made on 401; the second response is returned whatever its
                // code.
                if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code) {
                    Log.d("GatewayAuthTracking", "Call failed " + url + " " + response.code + " - " + response.body)
                    response.close() // the chain makes no new request while this one is open
                    forceAuthTokenUpdate() // unauthorised despite having a token, refresh it and try again
                    return doCall(chain, request)
                }
                return response
            } catch (e: HttpException) {
                Log.e("RetrofitModule", "Failed Api call [" + e + "]")
                // Unlike updateAuthToken, this fetches even when the current token has not
                // expired.
                forceAuthTokenUpdate() // force an update on the token and try again
                return doCall(chain, request)
            } catch (e: IllegalStateException) {
                Log.e("AuthInterceptor", "Failed to complete api call [" + e + "]")
            }
            // no access token available, proceed without authorisation
            return chain.proceed(request)
        }

        /**
         * Takes an authorised request and proceeds to modify it with the auth header from memory and then performs the call
         * Will throw an error if we don't have an auth token as we are supposed to but try perform the call anyways
         * @param chain Interceptor chain on which to proceed
         * @param request Request to modified to be authorised
         * @return Response from the server
         * @throws IOException Thrown if the server throws a malformed responses
         */
        @Throws(IOException::class)
        private fun doCall(chain: Interceptor.Chain, request: Request): Response {
            // A missing or empty token throws IllegalStateException, which intercept catches and
            // then sends the request without an Authorization header.
            if (null == myAuthToken || null == myAuthToken!!.accessToken || myAuthToken!!.accessToken!!.isEmpty()) throw IllegalStateException("Call -> " + request.url + " can't be done as it doesn't have the required access token")
            return chain.proceed(
                    chain.request().newBuilder()
                    .header("Authorization", "Bearer " + myAuthToken!!.accessToken)
                    .method(request.method, request.body).build())
        }

        /**
         * Gets a new auth token from the server if the one we have currently has expired, otherwise waits for whatever thread is currently getting one to do so and returns immediately
         * @throws IOException Thrown if the server throws a malformed response
         */
        @Throws(IOException::class)
        @Synchronized
        fun updateAuthToken() {
            // Waits for any fetch already in progress to count the latch down before checking
            // expiry.
            myAuthLock?.await()
            val refDate: Calendar = Calendar.getInstance()
            // check to see whether our current token is still valid
            if (null == myAuthToken || refDate.compareTo(myAuthToken!!.expiry) > 0) {
                Log.d("GatewayAuthTracking", "Getting auth token to start with")
                myAuthLock = CountDownLatch(1)
                forceAuthTokenUpdate()
            }
        }

        /**
         * Forces an update to our auth token (usually called because our existing auth token is either incorrect or doesn't exist but our server calls expect us to have one)
         * @throws IOException Thrown if the server throws a malformed response
         */
        @Throws(IOException::class)
        @Synchronized
        fun forceAuthTokenUpdate() {
            try {
                // A new latch is made only if none exists or the last one is already released, so
                // the latch made in updateAuthToken is the one counted down here.
                if (null == myAuthLock || 0L == myAuthLock?.count) myAuthLock = CountDownLatch(1)
                myAuthToken = ApiService(GatewayAuthCall(), GatewayAuthResponse()).execute()
                if (myAuthToken?.accessToken.isNullOrEmpty()) Log.d("GatewayAuthTracking", "AuthToken returned empty " + myAuthToken)
            } finally {
                // Counting down in finally releases waiters even when the fetch throws.
                myAuthLock?.countDown()
            }
        }
    }

    companion object {
        /**
         * Timeouts are in seconds.
         */
        val TIMEOUT_READ: Int = 60
        val TIMEOUT_CONNECT: Int = 30
        val MAX_PARALLEL_REQUESTS: Int = 3

        // debug
        private const val LOG_RESPONSE_HEADERS: Boolean = false
        private const val LOG_REQUEST: Boolean = true
        private const val LOG_RESPONSE: Boolean = true
    }
}
