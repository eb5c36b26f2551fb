/*
 * Declares the Retrofit HTTP endpoints of the backend API. Each method returns a Call that the
 * caller executes or enqueues, and most responses are wrapped in ModelBase. Most calls are GETs
 * that pick the backend operation through a function query parameter and pass everything else as a
 * query map. The remaining calls use fixed paths with multipart or form-encoded bodies.
 */
package com.mitetro.common.android.services;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.ConfirmVerification;
import com.mitetro.common.android.pojo.DeviceRegistration;
import com.mitetro.common.android.pojo.EmailVerification;
import com.mitetro.common.android.pojo.Feature;
import com.mitetro.common.android.pojo.JobPing;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.PingInvoiceTransactionMessage;
import com.mitetro.common.android.pojo.PingRecordedTransactionMessage;
import com.mitetro.common.android.pojo.SendingMessage;
import com.mitetro.common.android.pojo.Success;
import com.mitetro.common.android.pojo.Token;
import com.mitetro.common.android.pojo.UpgradePromptVersion;
import com.mitetro.common.android.pojo.payments.PendingPaymentMessage;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit definition of the api calls we support.
 */
public interface IApiInterface {

	/**
	 * Name of the query parameter that selects the backend operation. The other endpoints put it
	 * directly in their relative URL instead.
	 */
	public static final String PARAM_FUNCTION = "function";
	public static final String PARAM_LAST_CALLS_TIMESTAMP = "payload[last_call_timestamp]";
	public static final String PARAM_DEVICE_TOKEN_OLD = "payload[device_token_old]";

	/**
	 * The relative URL "." resolves to the base URL itself, and the function name comes from the
	 * argument, so one method can serve several operations. With encoded=true the map's keys and
	 * values are sent without further URL encoding, so callers must encode them first.
	 */
	@GET(".")
	Call<ModelBase<AuthenticatedUser>> authenticate(@Query(PARAM_FUNCTION) String function, @QueryMap(encoded = true) Map<String, Object> options);

	/**
	 * A relative URL starting with "?" keeps the base URL's path and replaces only its query. The
	 * query-map entries are appended after function=signup.
	 */
	@GET("?function=signup")
	Call<ModelBase<AuthenticatedUser>> signUp(@QueryMap(encoded = true) Map<String, Object> options);

	@POST("?function=connect")
	Call<ModelBase<Object>> connnectWaitlistedBusiness(@QueryMap(encoded = true) Map<String, Object> options);

	@GET("?function=logout")
	Call<ModelBase> logout(@QueryMap Map<String, Object> options);

	@GET("?function=get_user_info")
	Call<ModelBase<AuthenticatedUser>> getUserInfo(@QueryMap Map<String, Object> options);

	@GET("?function=save_device_token")
	Call<ModelBase<DeviceRegistration>> setDeviceToken(@QueryMap Map<String, Object> options);

	@GET("?function=get_conversation")
	Call<ModelBase<Messages>> getConversation(@QueryMap Map<String, Object> options);

	@GET("?function=get_messages")
	Call<ModelBase<Messages>> getMessages(@QueryMap Map<String, Object> options);

	@GET("?function=mark_messages_as_read")
	Call<ModelBase<Success>> markMessagesAsRead(@QueryMap Map<String, Object> options);

	/**
	 * Returns JobPing directly instead of inside a ModelBase wrapper. Logout likewise uses a raw
	 * ModelBase.
	 */
	@GET("?function=get_jobs_ping")
	Call<JobPing> getJobsPing(@QueryMap Map<String, Object> options);

	@GET("?function=get_pending_payment_alert")
	Call<ModelBase<PendingPaymentMessage>> checkPendingPayment(@QueryMap Map<String, Object> options);

	@GET("?function=get_upgrade_prompt_version")
	Call<ModelBase<UpgradePromptVersion>> getUpgradePromptVersion(@QueryMap Map<String, Object> options);

	@GET("?function=can_account_access_feature")
	Call<ModelBase<Feature>> canAccountAccessFeature(@QueryMap Map<String, Object> options);

	@GET("?function=init_verification")
	Call<ModelBase<EmailVerification>> sendVerifyEmailRequest(@QueryMap Map<String, Object> options);

	@GET("?function=confirm_verification")
	Call<ModelBase<ConfirmVerification>> sendConfirmVerification(@QueryMap Map<String, Object> options);

	@GET("?function=cancel_verification")
	Call<ModelBase<Success>> sendCancelEmailVerification(@QueryMap Map<String, Object> options);

	@GET("?function=check_verification")
	Call<ModelBase<AuthenticatedUser>> sendCheckEmailVerificationStatus(@QueryMap Map<String, Object> options);

	@GET("?function=track")
	Call<ModelBase<Object>> track(@QueryMap Map<String, Object> options);

	@GET("?function=ping_recorded_payment")
	Call<ModelBase<PingRecordedTransactionMessage>> pingRecordedPayment(@QueryMap Map<String, Object> options);

	@GET("?function=ping_invoice")
	Call<ModelBase<PingInvoiceTransactionMessage>> pingInvoicePayment(@QueryMap Map<String, Object> options);

	/**
	 * A leading slash resolves against the host root and drops any path in the base URL. Each
	 * PartMap entry becomes one multipart part, named by its key.
	 */
	@Multipart
	@POST("/messages/android_consumer")
	Call<ModelBase<SendingMessage>> postMessage(@PartMap Map<String, RequestBody> options);

	@GET("/v1/categories")
	Call<ModelBase<List<Category>>> getCategories();

	@GET("/v1/categories/version")
	Call<ModelBase<String>> getCategoriesVersion(@QueryMap Map<String, Object> options);

	/**
	 * Both pumpkin calls post form fields to the same path and differ only in the fields they
	 * send. This one sends app_id, device_token and kiwifruit; the one below sends app_id,
	 * device_token, job_id and banana.
	 */
	@FormUrlEncoded
	@POST("/v1/pumpkins")
	Call<ModelBase<Token>> getPumpkinLinkWithKiwi(@Field("app_id") String appId, @Field("device_token") String deviceToken,
			@Field("kiwifruit") String accessToken);

	@FormUrlEncoded
	@POST("/v1/pumpkins")
	Call<ModelBase<Token>> getPumpkinLinkWithBanana(@Field("app_id") String appId, @Field("device_token") String deviceToken,
			@Field("job_id") String jobId, @Field("banana") String emailId);

}
