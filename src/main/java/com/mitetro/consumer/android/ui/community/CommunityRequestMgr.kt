/*
 * Runs the Facebook connect request and publishes its result through one live data object that
 * lasts as long as the manager, so observers subscribed once see every later request.
 */
package com.mitetro.consumer.android.ui.community

import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.consumer.android.services.networking.FacebookConnectApiCall
import com.mitetro.consumer.android.services.networking.FacebookConnectApiResponse

class CommunityRequestMgr {

    val facebookConnectLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, String>
            = ApiLiveData2()

    fun connectFacebookWithAccount(facebookAccessToken: String) {
        // A new call object and response object are built for each request, so each token is sent
        // in its own ApiService.
        val facebookConnectApiCall = FacebookConnectApiCall().apply {
            myFacebookAccessToken = facebookAccessToken
        }

        val apiService = ApiService(facebookConnectApiCall, FacebookConnectApiResponse())
        facebookConnectLiveData.executeApiCall(apiService, facebookAccessToken)
    }
}
