// Stand-in for the GrowthBook Kotlin SDK with the 1.1.x API that the in-tree GBSDKBuilder files build on, which is
// not served (only later versions with another API are).
package com.sdk.growthbook.network

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Makes the GET requests with OkHttp, on OkHttp's threads.
 */
class DefaultGBNetworkClient : NetworkDispatcher {

    private val client = OkHttpClient()

    override fun consumeGETRequest(request: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        client.newCall(Request.Builder().url(request).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onError(e)

            override fun onResponse(call: Call, response: Response) = response.use {
                if (it.isSuccessful) onSuccess(it.body!!.string()) else onError(IOException("HTTP " + it.code + " for " + request))
            }
        })
    }
}
