/*
 * Declares the gateway endpoints as a Retrofit interface, each a versioned path returning a Call
 * that the caller runs. Authorisation posts a JSON body, while notification preferences, message
 * channels, payment invoices and offline payment receipts are read or patched through path
 * segments and query filters.
 */
package com.mitetro.common.android.services.networking.calls

import com.mitetro.common.android.pojo.GatewayAuthTokens
import com.mitetro.common.android.pojo.notifications.NotificationPreferences
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.services.networking.messagecentre.EnsureChannelData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Prefixed to every path below, so changing it moves all endpoints together.
 */
private const val API_VERSION = "v1"

interface IGatewayApis {
    /**
     * The header is fixed for this endpoint, and the wrapper is serialised as the body by the
     * configured converter.
     */
    @Headers("Content-Type: application/json")
    @POST("$API_VERSION/gateway/authorise")
    fun getAuthTokens(@Body authServerParamsWrapper: AuthServerParamsWrapper): Call<GatewayAuthTokens>

    @GET("$API_VERSION/me/notification-preferences/lead-invite")
    fun getLeadInviteNotificationPreferences(): Call<NotificationPreferences>

    @PATCH("$API_VERSION/me/notification-preferences/lead-invite/{id}")
    fun updateLeadInviteNotificationPreferences(@Path("id") id: Int,
            @Body preference: NotificationPreferences.NotificationPreference):
            Call<NotificationPreferences.NotificationPreference>

    /**
     * encoded = true passes channelUrl without Retrofit percent-encoding it, so the caller
     * supplies an already-encoded value.
     */
    @GET("$API_VERSION/me/sendbird/ensure-channel/{channelUrl}")
    fun ensureChannel(@Path(value = "channelUrl", encoded = true) channelUrl: String):
            Call<EnsureChannelData>

    /**
     * Same path as the next method; this one filters by seller with a single query parameter.
     */
    @GET("$API_VERSION/me/account-payments/payments")
    fun getPaymentsInvoicesFromSeller(@Query("filter[sellerUserId]") sellerUserId: String)
            : Call<List<PaymentInvoice>>

    @GET("$API_VERSION/me/account-payments/payments")
    fun getPaymentsInvoicesWithBuyer(@QueryMap params: Map<String, Any?>)
            : Call<List<PaymentInvoice>>

    @GET("$API_VERSION/me/account-payments/payments/{uuid}")
    fun getPaymentInvoice(@Path("uuid") uuid: String): Call<PaymentInvoice>

    @GET("$API_VERSION/me/account-payments/offline-payments/{uuid}")
    fun getPaymentReceipt(@Path("uuid") uuid: String): Call<PaymentReceipt>

    /**
     * A null fromUserId makes Retrofit leave the filter parameter out.
     */
    @GET("$API_VERSION/me/account-payments/offline-payments")
    fun getPaymentsReceiptsFromUser(@Query("filter[fromUserId]") fromUserId: String?)
            : Call<List<PaymentReceipt>>

    @GET("$API_VERSION/me/account-payments/offline-payments")
    fun getPaymentsReceiptsToUser(@Query("filter[toUserId]") toUserId: String)
            : Call<List<PaymentReceipt>>
}
