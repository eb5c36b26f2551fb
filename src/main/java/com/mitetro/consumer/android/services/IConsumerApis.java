/*
 * Retrofit declarations of the consumer app's HTTP endpoints. Paths starting with a slash resolve
 * against the host root, while the ?function= forms are appended to the configured base URL and
 * take their arguments as query maps. Most responses are wrapped in ModelBase; multipart methods
 * send form fields as named RequestBody parts.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.JobPing;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.SendingMessage;
import com.mitetro.common.android.pojo.VerifyPinData;
import com.mitetro.consumer.android.pojo.CloseJobParams;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.HiPagesJobUser;
import com.mitetro.consumer.android.pojo.HireTradieParams;
import com.mitetro.consumer.android.pojo.JobData;
import com.mitetro.consumer.android.pojo.QuestionCategory;
import com.mitetro.consumer.android.pojo.Recommendations;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface IConsumerApis {
    /**
     * Key string for a job id payload field, in the same bracketed form-field style as the part
     * names below.
     */
    String PARAM_JOB_ID = "payload[job_id]";

    @SuppressWarnings("unused")
    @POST("/v1/jobs/hire")
    Call<ModelBase<Object>> hireTradie(@Body HireTradieParams hireTradieParams);

    @SuppressWarnings("unused")
    @POST("/v1/jobs/close")
    Call<ModelBase<Object>> closeJob(@Body CloseJobParams closeJobParams);

    /**
     * getJobs and requestReceipt both call the get_jobs function and differ only in the parameter
     * maps callers pass.
     */
    @SuppressWarnings("unused")
    @GET("?function=get_jobs")
    Call<ModelBase<JobData>> getJobs(@QueryMap Map<String, Object> params);

    @SuppressWarnings("unused")
    @GET("?function=get_jobs")
    Call<ModelBase<JobData>> requestReceipt(@QueryMap Map<String, Object> params);

    @SuppressWarnings("unused")
    @GET("?function=get_recommends")
    Call<ModelBase<Recommendations>> getRecommendations(@QueryMap Map<String, Object> params);

    @SuppressWarnings("unused")
    @GET("?function=cancel_recorded_payment")
    Call<ModelBase<Messages>> cancelRequestReceipt(@QueryMap Map<String, Object> params);

    @SuppressWarnings("unused")
    @GET("?function=get_job")
    Call<ModelBase<HiPagesJob>> getJob(@QueryMap Map<String, Object> params);

    @SuppressWarnings("unused")
    @GET("?function=fb_connect")
    Call<ModelBase<AuthenticatedUser>> facebookConnectWithAccount(@QueryMap Map<String, Object> params);

    /**
     * Each map entry becomes one multipart part named by its key.
     */
    @Multipart
    @POST("/v1/messages/android_consumer")
    Call<ModelBase<SendingMessage>> postMessage(@PartMap Map<String, RequestBody> form);

    @Multipart
    @POST("/v1/jobs/android_consumer")
    Call<ModelBase<HiPagesJobUser>> postJob(@PartMap Map<String, RequestBody> form,
            @Part("attachment[]") List<RequestBody> attachments,
            @Part("associated_job_ids[]") List<RequestBody> associatedJobIds);

    /**
     * Same endpoint as the overload above, plus pre-built MultipartBody.Part entries that carry
     * their own part headers.
     */
    @Multipart
    @POST("/v1/jobs/android_consumer")
    Call<ModelBase<HiPagesJobUser>> postJob(@PartMap Map<String, RequestBody> form,
            @Part List<MultipartBody.Part> parts,
            @Part("attachment[]") List<RequestBody> attachments,
            @Part("associated_job_ids[]") List<RequestBody> associatedJobIds);

    /**
     * Uploads one attachment, sending the type as its own part next to the file part.
     */
    @SuppressWarnings("unused")
    @Multipart
    @POST("/v1/attachments/job")
    Call<ModelBase<Attachment>> postJobAttachment(@Part("attachment_type") int type,
            @Part MultipartBody.Part parts);

    @SuppressWarnings("unused")
    @GET("?function=send_sms_login_code")
    Call<ModelBase<VerifyPinData>> sendSMSLoginCode(@QueryMap Map<String, Object> formMap);

    /**
     * The response is read straight into JobPing, without the ModelBase wrapper the other calls
     * use.
     */
    @SuppressWarnings("unused")
    @GET("?function=mark_messages_as_read")
    Call<JobPing> markMessagesAsRead(@QueryMap Map<String, Object> params);

    @SuppressWarnings("unused")
    @GET("/v1/questions")
    Call<ModelBase<List<QuestionCategory>>> getQuestions(@QueryMap Map<String, Object> params);

    @SuppressWarnings("unused")
    @GET("/v1/questions/version")
    Call<ModelBase<String>> getQuestionsVersion(@QueryMap Map<String, Object> params);

}
