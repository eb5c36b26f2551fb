/*
 * Builds Retrofit calls for the API server and wraps each one in an ApiService instance that the
 * caller runs later with enqueue or execute. Each static factory collects the shared device and
 * account fields from createServerParams or getPostServerParams, gets a fresh instance from the
 * static ApiServiceHelper, and stores a Call made through IApiInterface. Some factories also
 * install interceptors that update UserAccountMgr or the local Datastore once a response arrives.
 * setApiHelper must run before any factory that reads the helper. On success, the response
 * interceptor runs before the caller's callback. On failure, the failed interceptor runs, then the
 * failed listener.
 */
package com.mitetro.common.android.services;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;
import com.mitetro.common.android.pojo.EmailVerification;
import com.mitetro.common.android.pojo.JobPing;
import com.mitetro.common.android.pojo.LoginVerificationData;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.SendingMessage;
import com.mitetro.common.android.services.deserializers.DeviceDeserializer;
import com.mitetro.common.android.trackapi.ApiAction;
import com.mitetro.common.android.trackapi.ApiCategory;
import com.mitetro.common.android.trackapi.ApiLabel;
import com.mitetro.common.android.utils.AppUtils;
import com.mitetro.common.android.utils.ParsingUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Delete;
import com.stonecraft.datastore.interaction.Insert;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.Update;
import com.stonecraft.datastore.interfaces.OnNonQueryComplete;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Common library ApiService.
 *
 * This is a service class for working with the Api Server using Retrofit.
 */
@Deprecated
public class ApiService {

    /**
     * Logging of requests and responses is switched on only when both of these flags are true and
     * the app is debuggable; see getRetrofitBuilder.
     */
    private static final boolean LOG_REQUEST = true;
    private static final boolean LOG_RESPONSE = true;
    private static final boolean LOG_RESPONSE_HEADERS = false;
    public static final String UTF_8 = "UTF-8";
    /**
     * The payload[...] keys are entries in the form-field map that createServerParams builds and
     * the IApiInterface methods receive. They use the same bracket naming as the device_info
     * fields added there.
     */
    protected static final String PARAM_EMAIL = "payload[email]";
    protected static final String PARAM_CONSUMER_ID = "payload[consumer_id]";
    protected static final String PARAM_SINCE_TIMESTAMP = "payload[since_timestamp_seconds]";
    protected static final String PARAM_SINCE_SITE_ID = "payload[site_id]";
    protected static final String PARAM_SINCE_CONTACT_ID = "payload[contact_id]";
    protected static final String PARAM_SINCE_UP_TO_TIMESTAMP_SECONDS = "payload[up_to_timestamp_seconds]";
    protected static final String PARAM_SINCE_TYPE = "payload[type]";
    protected static final String PARAM_SINCE_JOB_ID = "payload[job_id]";
    protected static final String PARAM_SINCE_BANANA = "payload[banana]";
    protected static final String PARAM_VERIFICATION_PASSWORD = "payload[verification_password]";
    /**
     * PARAM_KEY and PARAM_ID carry the two values of a LoginVerificationData to
     * sendConfirmVerification.
     */
    private static final String PARAM_KEY = "payload[key]";
    private static final String PARAM_ID = "payload[id]";
    // the api feature id
    private static final String PARAM_API_FEATURE_ID = "payload[feature_id]";
    // the api label id - see ApiLabel.java
    private static final String PARAM_API_TRACK_LABEL = "payload[_label]";
    // the api category id - see ApiCategory.java
    private static final String PARAM_API_TRACK_CATEGORY = "payload[_category]";
    // the api action id - see ApiAction.java
    private static final String PARAM_API_TRACK_ACTION = "payload[_action]";
    /**
     * Holds the caller's JsonObject as it is; the converter chosen by the interface decides how it
     * is written.
     */
    private static final String PARAM_API_TRACK_VALUE = "payload[_value]";
    /**
     * The plain names below are multipart part names in getPostServerParams and query parameter
     * names in getMessageAttachmentUrl.
     */
    public static final String PARAM_POST_APP_ID = "app_id";
    public static final String PARAM_POST_KIWIFRUIT = "kiwifruit";
    public static final String PARAM_POST_BANANA = "banana";
    public static final String PARAM_POST_JOB_ID = "job_id";
    public static final String PARAM_POST_JOB_ASSIGNMENT_ID = "job_assignment_id";
    public static final String PARAM_POST_DEVICE_TOKEN = "device_token";

    /**
     * Static helper shared by every instance. It stays null until setApiHelper is called, and most
     * factories, clone and getMessageAttachmentUrl dereference it.
     */
    private static ApiServiceHelper theApiHelper;

    /**
     * Builds a JSON object with "user" and "pass", encodes it as Base64 and sends it as
     * payload[information] next to the common fields. thePostData is passed as the first argument
     * of authenticate. The returned instance has its call set but not started.
     */
    protected static ApiService authenticateUser(String thePostData, String theUserName,
                                                 String thePassword) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", theUserName);
        jsonObject.addProperty("pass", thePassword);
        // Only NO_PADDING is set, so trailing '=' characters are dropped. The encoder's default
        // line wrapping still applies to long input.
        String userInfoStr =
                Base64.encodeToString(jsonObject.toString()
                        .getBytes(), Base64.NO_PADDING);

        Map<String, Object> serverParams = createServerParams();
        serverParams.put("payload[information]", userInfoStr);

        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface().authenticate(thePostData,  serverParams));
        return apiService;
    }

    /**
     * If createServerParams already added payload[kiwifruit] from the stored account, this put
     * replaces it with the caller's token.
     */
    public static ApiService getUserInfo(String theKiwiFruitToken) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put("payload[kiwifruit]", theKiwiFruitToken);
        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall( apiService.getApiInterface().getUserInfo(serverParams));
        return apiService;
    }

    /**
     * Creates the instance with the constructor, not with getApiHelper().getApiService(). Each of
     * the three enums contributes its getId value, so a null enum argument throws a
     * NullPointerException.
     */
    public static ApiService track(ApiCategory theCategory, ApiAction theAction,
                                   ApiLabel theLabel, JsonObject theValue) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_API_TRACK_CATEGORY,theCategory.getId());
        serverParams.put(PARAM_API_TRACK_ACTION,theAction.getId());
        serverParams.put(PARAM_API_TRACK_LABEL,theLabel.getId());
        serverParams.put(PARAM_API_TRACK_VALUE,theValue);
        ApiService apiService = new ApiService();
        apiService.setApiCall(apiService.getApiInterface().track(serverParams));
        return apiService;
    }

    /**
     * The feature id goes in as an Integer under payload[feature_id], alongside the common device
     * fields.
     */
    public static ApiService canAccountAccessFeature(int featureID) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_API_FEATURE_ID,featureID);
        ApiService apiService = new ApiService();
        apiService.setApiCall(apiService.getApiInterface().canAccountAccessFeature(serverParams));
        return apiService;
    }

    /**
     * The timestamp is always sent. Site id, job id and banana are added only when non-null, and
     * type only when non-empty. Example: getMessages(null, null, 5, "", 0) sends just
     * since_timestamp_seconds 0 and site_id 5 on top of the common fields.
     */
    public static ApiService getMessages(String theJobId, String theBanana, Integer theSiteId, String theType, long timestamp) {
        // this will return an ApiService that is preconfigured
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_SINCE_TIMESTAMP, timestamp);
        if (theSiteId != null) {
            serverParams.put(PARAM_SINCE_SITE_ID, theSiteId);
        }
        if (!TextUtils.isEmpty(theType)) {
            serverParams.put(PARAM_SINCE_TYPE, theType);
        }
        if (theJobId != null) {
            serverParams.put(PARAM_SINCE_JOB_ID, theJobId);
        }
        if (theBanana != null) {
            serverParams.put(PARAM_SINCE_BANANA, theBanana);
        }
        ApiService apiService = getApiHelper().getApiService();

        // The helper's Messages deserializers are passed as varargs into getRetrofit, so the Gson
        // used to parse this response includes them.
        apiService.setApiCall(apiService.getApiInterface(getApiHelper().getMessageDeserializer()).getMessages(serverParams));
        return apiService;
    }

    /**
     * Uses the same message deserializers as getMessages, so the conversation response is parsed
     * into the same Messages model.
     */
    public static ApiService getConversation(int theConsumerId) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_CONSUMER_ID, theConsumerId);

        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface(getApiHelper().getMessageDeserializer()).getConversation(serverParams));
        return apiService;
    }

    /**
     * The interceptor runs before the caller's callback, so the stored pending email and its
     * EmailVerification are in place when the callback fires. Nothing is stored when wasSuccessful
     * returns false.
     */
    public static ApiService sendVerifyEmailRequest(final String email) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_EMAIL, email);

        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface().sendVerifyEmailRequest(serverParams));


        apiService.setResponseIntercepter(new ResponseInterceptor<EmailVerification>() {
            @Override
            public void onInterceptResponse(ModelBase<EmailVerification> modelBase) {
                if (modelBase.wasSuccessful()) {
                    final EmailVerification emailVerification = modelBase.getData();
                    UserAccountMgr.getInstance().setEmailAwaitingVerification(email, emailVerification);
                }
            }
        });
        return apiService;
    }

    public static ApiService sendConfirmVerification(final LoginVerificationData loginVerificationData) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_ID, loginVerificationData.getId());
        serverParams.put(PARAM_KEY, loginVerificationData.getKey());

        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface().sendConfirmVerification(serverParams));
        return apiService;
    }


   /**
    * Reads the verification password from UserAccountMgr's current token. That token must be
    * non-null when this method is called, or a NullPointerException is thrown while the params are
    * built.
    */
   public static ApiService sendCheckEmailVerificationStatus(final String email) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_EMAIL, email);
        serverParams.put(PARAM_VERIFICATION_PASSWORD, UserAccountMgr.getInstance().getEmailVerificationToken().getVerificationPassword());

        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface().sendCheckEmailVerificationStatus(serverParams));

        apiService.setResponseIntercepter(new ResponseInterceptor<AuthenticatedUser>() {
            @Override
            public void onInterceptResponse(ModelBase<AuthenticatedUser> modelBase) {
                // Tests the status string for "success" instead of calling wasSuccessful; only a
                // match stores the returned user as the authenticated account.
                if ("success".equals(modelBase.getStatus())) {
                    final AuthenticatedUser authenticatedUser = modelBase.getData();
                    UserAccountMgr.getInstance().setAuthenticatedUser(authenticatedUser);
                }
            }
        });
        return apiService;
    }

    public static ApiService sendCancelEmailVerification(final String email) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_EMAIL, email);
        serverParams.put(PARAM_VERIFICATION_PASSWORD, UserAccountMgr.getInstance().getEmailVerificationToken().getVerificationPassword());

        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface().sendCancelEmailVerification(serverParams));

        // Clears the pending verification whatever the body's status says. It still needs a 2xx
        // response, because interceptors run only on that path.
        apiService.setResponseIntercepter(new ResponseInterceptor<AuthenticatedUser>() {
            @Override
            public void onInterceptResponse(ModelBase<AuthenticatedUser> modelBase) {
                UserAccountMgr.getInstance().cancelEmailAwaitingVerification();
            }
        });
        return apiService;
    }

    /**
     * Index 1 is passed on to getApiSetter().getApi, so this call goes to a different base URL
     * than the index 0 default.
     */
    public static ApiService getCategoriesVersion() {
        Map<String, Object> serverParams = createServerParams();
        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface(1).getCategoriesVersion(serverParams));
        return apiService;
    }

    /**
     * Sends no parameter map at all, not even the common device fields.
     */
    public static ApiService getCategories() {
        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface(1).getCategories());
        return apiService;
    }

    /**
     * Writes the message to MESSAGES before sending, so it exists locally while the request is in
     * flight. If the insert fails it is logged and the send still goes ahead.
     */
    public static ApiService sendMessage(final Message msg, Map<String, RequestBody> params) {
        try {
            final Datastore ds = ApplicationRegistry.getAppBinder().getMainDatastore();
            ds.executeNonQuery(new Insert("MESSAGES", msg));
        } catch (DatabaseException de) {
            Log.e(ApiService.class.getSimpleName(), "failed to add message to database [" + de + "]");
        }
        return getSendMessageApiService(msg, null, params);
    }

    /**
     * Does not insert a row. The interceptors set on the returned instance write the message later
     * by its id.
     */
    public static ApiService resendMessage(final Message msg, Map<String, RequestBody> params) {
        return getSendMessageApiService(msg, null, params);
    }

    /**
     * sendAttachment and resendAttachment both go straight to getSendMessageApiService, and
     * neither writes the message row first.
     */
    public static ApiService sendAttachment(final Message msg, File attachment,
                                            Map<String, RequestBody> params) {
        return getSendMessageApiService(msg, attachment, params);
    }

    public static ApiService resendAttachment(final Message msg, File attachment,
                                              Map<String, RequestBody> params) {
        return getSendMessageApiService(msg, attachment, params);
    }

    /**
     * Adds the common multipart fields into the caller's params map, changing it in place. An
     * attachment is sent in place of message_body, never together with it. The helper builds the
     * call from the map, and the interceptors then reconcile the local records.
     */
    protected static ApiService getSendMessageApiService(final Message msg, File attachment, Map<String, RequestBody> params) {
        params.putAll(getPostServerParams());

        if (attachment != null) {
            // The part name carries a closing quote and a filename, so the form-data header comes
            // out as name="attachments"; filename="photo.jpg" for a file named photo.jpg.
            params.put("attachments\"; filename=\"" + attachment.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), attachment));
            addToMap(params, "attachment_type", "2");
        } else {
            addToMap(params, "message_body", msg.getBody());
        }
        final RequestBody messageType = RequestBody.create(MediaType.parse("text/plain"), "4");
        final ApiService apiService = getApiHelper().getPostMessageService(params);

        // Reads the code from the response body, not the HTTP status. getData().getMsg() runs
        // before that check, so the body must hold data on every path.
        apiService.setResponseIntercepter(new ResponseInterceptor<SendingMessage>() {
            @Override
            public void onInterceptResponse(ModelBase<SendingMessage> modelBase) {
                final Datastore ds = ApplicationRegistry.getAppBinder().getMainDatastore();
                final String oldId = msg.getId();
                final Message newMsg = modelBase.getData().getMsg();
                final int code = modelBase.getCode();
                // On code 200, the server's copy of the message takes the local contact, body,
                // conversation and site. It is marked as sent (status 1) and as read.
                if (code == 200) {

                    // original data and updated data refs
                    final List<Attachment> originalAttachments = msg.getAttachments();
                    newMsg.setContact(msg.getContactName(), msg.getContactId());
                    newMsg.setSendStatus(1);
                    newMsg.setBody(msg.getBody());
                    newMsg.setConversationId(msg.getConversationId());
                    newMsg.setSiteId(msg.getSiteId());
                    newMsg.setRead(true);

                    // ensure the new attachment references match up with the old references
                    int index = 0;
                    DatastoreTransaction dsTransaction = new DatastoreTransaction();
                    for (Attachment nAttachment : newMsg.getAttachments()) {
                        // Points every attachment at the server's message id, so after the
                        // transaction the rows belong to the new message id.
                        nAttachment.setOwnerId (newMsg.getId());
                        // account for if the server provides more attachments than local attachments
                        if (index >= originalAttachments.size()) {
                            dsTransaction.addStatement(new Insert("ATTACHMENTS", nAttachment));
                        } else {
                            Attachment oAttachment = originalAttachments.get(index);
                            nAttachment.setId(oAttachment.getId());
                            String url = oAttachment.getUrl();
                            // escape quotes so the url cannot break out of the SQL string literal
                            String whereClause = "OWNER_ID = " + toSqlLiteral(oldId) + " AND " +
                                    "URL = '" + (url == null ? null : url.replace("'", "''")) + "'";
                            dsTransaction.addStatement(new Update("ATTACHMENTS", nAttachment).
                                    whereClause(whereClause));
                        }
                        index += 1;
                    }
                    // The callbacks run after the whole transaction. On success, attachments are
                    // reloaded by the new owner id so newMsg carries their stored ids. Then the
                    // old message row is replaced.
                    dsTransaction.execute(ds, new OnNonQueryComplete() {
                        @Override
                        public void onNonQueryComplete(int numStatementsInTransaction, int totalRowsUpdated) {
                            // reload local references by id from the database now that attachments are updated
                            Query query = new Query("ATTACHMENTS")
                                    .whereClause("OWNER_ID = " + toSqlLiteral(newMsg.getId()));
                            try {
                                Attachment[] attachments = ds.executeQuery(query, Attachment.class);
                                newMsg.setAttachments(Arrays.asList(attachments));
                            } catch (DatabaseException e) {
                                Log.e(ApiService.class.getSimpleName(), "Failed to get attachment records containing their id for this new message [" + e + "]");
                            }
                            // attachment update finished, now update the message
                            try {
                                // remove the existing message record
                                ds.executeNonQuery(new Delete("MESSAGES").whereClause("ID = " + toSqlLiteral(oldId)));
                                // now store the message under the id of the response
                                String idWhere = "ID = " + toSqlLiteral(newMsg.getId());
                                // The where clause picks the row by the server's id, and the
                                // Insert supplies the full merged message.
                                ds.executeAddOrUpdate(0,
                                        idWhere, new Insert("MESSAGES", newMsg), null);
                            } catch (DatabaseException de) {
                                Log.e(ApiService.class.getSimpleName(), "Failed update message record after attachment send, ID: " + newMsg.getId());
                            }
                        }

                        @Override
                        public void onNonQueryFailed(int numStatementsInTransaction, DatabaseException dbEx) {
                            // Attachment statements that fail are only reported. The message row
                            // stays under its old id, and the later steps in onNonQueryComplete do
                            // not run.
                            final String msg = "insert/update attachments failed";
                            ErrorReportingMgr.logNonFatalError(new DatabaseException(msg, dbEx));
                        }
                    });

                } else {
                    // any other code, mark the old message as failed
                    msg.setSendStatus(2);
                    modelBase.getData().setMsg(msg);
                    ds.executeAddOrUpdate(0,
                            "ID = " + toSqlLiteral(oldId), new Insert("MESSAGES", msg), null);
                }
            }
        });

        // Runs only from enqueue, for transport errors, cancellation and non-2xx HTTP statuses. It
        // writes the message by its local id with send status 2. execute does not call it.
        apiService.setFailedResponseIntercepter(new FailedResponseInterceptor() {
            @Override
            public void onFailedResponseIntercept(Throwable error) {
                final String oldId = msg.getId();
                String idWhere = "ID = " + toSqlLiteral(msg.getId());
                msg.setSendStatus(2);
                ApplicationRegistry.getAppBinder().getMainDatastore().executeAddOrUpdate(0,
                        idWhere, new Insert("MESSAGES", msg), null);
            }
        });

        return apiService;
    }


    /**
     * Sends a fixed last_call_timestamp string and sets myApiCall directly, which has the same
     * effect as setApiCall.
     */
    public static ApiService getJobPing(Callback<JobPing> callback) {
        ApiService apiService = getApiHelper().getApiService();
        IApiInterface callApi = apiService.getApiInterface();
        Map<String, Object> serverParams = createServerParams();
        serverParams.put("payload[last_call_timestamp]", "1448337590000");
        apiService.myApiCall = callApi.getJobsPing(serverParams);
        return apiService;
    }

    /**
     * Multipart counterpart of createServerParams. It also sends the app id, sends the push flag
     * as "1" or "0", and always adds the device token part. The kiwifruit part is added only when
     * the stored token is non-empty.
     */
    protected static Map<String, RequestBody> getPostServerParams() {
        final UserAccountMgr accountMgr = UserAccountMgr.getInstance();

        Map <String, RequestBody> params = new HashMap<>();
        addToMap(params, PARAM_POST_APP_ID, getApiHelper().getAppId());
        addToMap(params, "push_notifications_enabled", String.valueOf(getBoolAsInt(accountMgr.isRegisteredWithGcm())));

        if (!TextUtils.isEmpty(accountMgr.getKiwiFruitToken())) {
            addToMap(params, PARAM_POST_KIWIFRUIT, UserAccountMgr.getInstance().getKiwiFruitToken());
        }

        addToMap(params, "device_system_name", "Android " + Build.VERSION.SDK_INT);
        addToMap(params, "device_system_version", Build.VERSION.RELEASE);
        addToMap(params, "app_version", AppUtils.getAppVersion());
        addToMap(params, "device_model", Build.PRODUCT);
        addToMap(params, "device_name", Build.MANUFACTURER);
        addToMap(params, PARAM_POST_DEVICE_TOKEN, UserAccountMgr.getInstance().getGcmToken());

        return params;

    }

    /**
     * Creates the params object through its no-argument constructor and fills it with chained
     * setters. The app id must parse as an int, or a NumberFormatException escapes. Reflection
     * failures are logged and reported, and the method returns null, so callers must handle null.
     */
    protected static <T extends ServerParams> T getPostServerParams(Class<T> clazz) {
        try {
            final UserAccountMgr accountMgr = UserAccountMgr.getInstance();

            T params = clazz.newInstance();
            params.setAppId(Integer.parseInt((getApiHelper().getAppId())))
                    .setPushNotificationsEnabled(String.valueOf(getBoolAsInt(accountMgr.isRegisteredWithGcm())))
                    .setDeviceSystemName("Android " + Build.VERSION.SDK_INT)
                    .setDeviceSystemVersion(Build.VERSION.RELEASE)
                    .setAppVersion(AppUtils.getAppVersion())
                    .setDeviceModel(Build.PRODUCT)
                    .setDeviceName(Build.MANUFACTURER)
                    .setDeviceToken(UserAccountMgr.getInstance().getGcmToken());

            if (!TextUtils.isEmpty(accountMgr.getKiwiFruitToken())) {
                params.setKiwifruit(UserAccountMgr.getInstance().getKiwiFruitToken());
            }

            return params;
        } catch (InstantiationException e) {
            final String msg = "Failed to create server params for class " + clazz.getSimpleName();
            Log.e(ApiService.class.getSimpleName(), msg + " [" + e + "]");
            ErrorReportingMgr.logNonFatalError(msg, e);
        } catch (IllegalAccessException e) {
            final String msg = "Failed to create server params for class " + clazz.getSimpleName();
            Log.e(ApiService.class.getSimpleName(), msg + " [" + e + "]");
            ErrorReportingMgr.logNonFatalError(msg, e);
        }
        return null;
    }


    /**
     * A null media type gives a part with no Content-Type header. A later put with the same key
     * replaces the earlier part.
     */
    protected static void addToMap(Map<String,RequestBody> params, String key, String value) {
        params.put(key, RequestBody.create(null, value));
    }

    /**
     * Uses DeviceDeserializer to parse the response. A 2xx response with a null body or status
     * "fail" clears the stored token; any other body marks the token as registered with the
     * server.
     */
    public static ApiService setDeviceId(final String oldId, final String newId) {
        ApiService apiService = ApiService.getApiHelper().getApiService();
        IApiInterface callApi = apiService.getApiInterface(new DeviceDeserializer());
        Map<String, Object> serverParams = createServerParams();
        serverParams.put("payload[device_token_old]", oldId);
        serverParams.put("payload[device_token_new]", newId);
        apiService.myApiCall = callApi.setDeviceToken(serverParams);

        apiService.setResponseIntercepter(new ResponseInterceptor() {
            @Override
            public void onInterceptResponse(ModelBase theModelBase) {
                final UserAccountMgr acctMgr = UserAccountMgr.getInstance();
                if (theModelBase == null || "fail".equals(theModelBase.getStatus())) {
                    acctMgr.setGcmToken(null);
                }else {
                    acctMgr.setGcmRegisteredWithServer();
                }

            }
        });
        return apiService;
    }

    /**
     * Passes the app id, device token and kiwifruit token as separate interface arguments rather
     * than the common params map, and uses API index 1.
     */
    public static ApiService getPumpkinLinkWithKiwi() {
        final ApiService apiService = ApiService.getApiHelper().getApiService();
        final IApiInterface callApi = apiService.getApiInterface(1);
        final UserAccountMgr accountMgr = UserAccountMgr.getInstance();

        apiService.myApiCall = callApi.getPumpkinLinkWithKiwi(getApiHelper().getAppId(),
                accountMgr.getGcmToken(),
                accountMgr.getKiwiFruitToken());
        return apiService;
    }

    /**
     * Same as getPumpkinLinkWithKiwi, but sends the triplet's job id and banana in place of the
     * kiwifruit token. A null triplet throws a NullPointerException.
     */
    public static ApiService getPumpkinLinkWithBanana(BananaUserIdJobIdTriplet theTriplet) {
        final ApiService apiService = ApiService.getApiHelper().getApiService();
        final IApiInterface callApi = apiService.getApiInterface(1);
        final UserAccountMgr accountMgr = UserAccountMgr.getInstance();
        apiService.myApiCall = callApi.getPumpkinLinkWithBanana(getApiHelper().getAppId(),
                accountMgr.getGcmToken(),
                theTriplet.getJobId(),
                theTriplet.getBanana());
        return apiService;
    }

    /**
     * All four filters are always sent. Type goes in as an int here, while getMessages sends it as
     * a string.
     */
    public static ApiService markMessagesAsRead(int contactId, int siteId, long upToTimestampSeconds, int type) {
        Map<String, Object> serverParams = createServerParams();
        serverParams.put(PARAM_SINCE_SITE_ID, siteId);
        serverParams.put(PARAM_SINCE_CONTACT_ID, contactId);
        serverParams.put(PARAM_SINCE_TYPE, type);
        serverParams.put(PARAM_SINCE_UP_TO_TIMESTAMP_SECONDS, upToTimestampSeconds);

        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface().markMessagesAsRead(serverParams));
        return apiService;
    }

    /**
     * Supplied by the app through setApiHelper. getApiService must return a new instance each
     * time, because the factories store their own call and interceptors on it.
     * getPostMessageService must return an instance whose call is already set.
     */
    public interface ApiServiceHelper {

        public ApiService getApiService();

        public String getApiType();

        public String getAppId();

        public ApiService getPostMessageService(Map<String, RequestBody> theParams);

        public JsonDeserializer<Messages>[] getMessageDeserializer();

    }

    /**
     * Sends only the common device and account fields to the logout endpoint.
     */
    public static  ApiService logout() {
        Map<String, Object> serverParams = createServerParams();

        ApiService apiService = getApiHelper().getApiService();
        apiService.setApiCall(apiService.getApiInterface().logout(serverParams));
        return apiService;
    }

    /**
     * Returns this so it can be chained after a factory. The listener is called after the failed
     * interceptor, so by then any local failure state has already been written.
     */
    public ApiService setFailedListener(ApiFailedResponse theListener) {
        myFailedListener = theListener;
        return this;
    }

    /**
     * Receives the same Throwable that enqueue logged, including the HttpException built for
     * non-2xx statuses.
     */
    public interface ApiFailedResponse {
        void onFailure(Throwable t);
    }

    /**
     * ModelBase callbacks receive the response body, which may be null.
     */
    public interface ApiResponse<T> {
        void onResponse(T response);
    }

    /**
     * Exposes the interceptor a factory installed, so another component can check for it or call
     * it.
     */
    public ResponseInterceptor getResponseInterceptor() {
        return myResponseInterceptor;
    }

    /**
     * Only one interceptor is kept; a second call replaces the first.
     */
    protected void setResponseIntercepter(ResponseInterceptor theResponseInterceptor) {
        myResponseInterceptor = theResponseInterceptor;
    }

    protected void setFailedResponseIntercepter(FailedResponseInterceptor theFailedResponseIntercepter) {
        myFailedResponseInterceptor = theFailedResponseIntercepter;
    }

    /**
     * Runs before the caller's callback on every 2xx response and may receive a null ModelBase.
     */
    public interface ResponseInterceptor<T> {
        void onInterceptResponse(ModelBase<T> modelBase);
    }

    public interface FailedResponseInterceptor {
        void onFailedResponseIntercept(Throwable error);
    }

    /**
     * Per-instance state set by the factories. myApiCall must be set before enqueue, execute,
     * cancelCall or clone, or they throw a NullPointerException.
     */
    private ApiFailedResponse myFailedListener;
    private ResponseInterceptor myResponseInterceptor;
    private FailedResponseInterceptor myFailedResponseInterceptor;
    private Call myApiCall;

    public ApiService() {
        init();
    }

    private void init() {
    }

    /**
     * Returns null until setApiHelper has been called.
     */
    public static ApiServiceHelper getApiHelper() {
        return theApiHelper;
    }

    /**
     * Replaces the helper for all instances, including those created later by clone.
     */
    public static void setApiHelper(ApiServiceHelper theApiHelper) {
        ApiService.theApiHelper = theApiHelper;
    }

    /**
     * Sends only the common fields; the response model comes from the interface's declared type.
     */
    public static ApiService getUpgradePromptVersion() {
        ApiService apiService = getApiHelper().getApiService();
        apiService.myApiCall = apiService.getApiInterface().getUpgradePromptVersion(createServerParams());
        return apiService;
    }


    /**
     * loads a message attachment into the given target using Picasso
     * */
    public static void loadMessageAttachment(String theUrl,
                                             Target theTarget,
                                             BananaUserIdJobIdTriplet theTriplet)  {

        // Appends the account query parameters before loading, so the server can authorise the
        // image request.
        String newUrl = getMessageAttachmentUrl(theUrl, theTriplet);
        // Picasso.get() gives the shared singleton, which loads the URL into the target
        // asynchronously.
        Picasso.get().load(newUrl).into(theTarget);

    }

    // returns the url unchanged if it is not a network url
    public static String getMessageAttachmentUrl(String theUrl,
                                                 BananaUserIdJobIdTriplet theTriplet) {
        // File paths and content URIs are returned unchanged, so local attachments load without
        // any extra parameters.
        if (!URLUtil.isNetworkUrl(theUrl)) {
            return theUrl;
        }

        final UserAccountMgr accountMgr = UserAccountMgr.getInstance();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(theUrl).newBuilder();

        if (theTriplet != null) {
            urlBuilder
                    .addQueryParameter(PARAM_POST_JOB_ID, theTriplet.getJobId())
                    .addQueryParameter(PARAM_POST_BANANA, theTriplet.getBanana());
        } else {
            urlBuilder
                    .addQueryParameter(PARAM_POST_KIWIFRUIT, accountMgr.getKiwiFruitToken());
        }
        // The device token and app id are appended in every case, after the triplet or kiwifruit
        // parameters.
        urlBuilder
                .addQueryParameter(PARAM_POST_DEVICE_TOKEN, accountMgr.getGcmToken())
                .addQueryParameter(PARAM_POST_APP_ID, getApiHelper().getAppId());
        HttpUrl urlLink = urlBuilder.build();


        // HttpUrl has already percent-encoded the added values, and uri() converts the result into
        // a java.net.URI string.
        return urlLink.uri().toString();

    }

    /**
     * Treats HTTP 200 through 226 as success: the body is cast to ModelBase, the interceptor sees
     * it, then the callback gets it, possibly null. Any other status becomes an HttpException sent
     * through onFailure. Retrofit on Android delivers these callbacks on the main thread by
     * default.
     */
    public <T> void enqueue(final ApiResponse<ModelBase<T>> theCallback) {
        myApiCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response theResponse) {
                if (theResponse.code() >= 200 && theResponse.code() <= 226) {
                    final ModelBase modelBase = (ModelBase) theResponse.body();

                    if (myResponseInterceptor != null) {
                        myResponseInterceptor.onInterceptResponse(modelBase);
                    }
                    if (modelBase != null) {
                        theCallback.onResponse(modelBase);
                    } else {
                        theCallback.onResponse(null);
                    }
                } else {
                    onFailure(call, new HttpException(theResponse));
                }
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                // Every failure is logged with its stack trace, including HttpException for status
                // codes outside 200 to 226.
                Log.e("Parse Exception", Log.getStackTraceString(t));

                if (myFailedResponseInterceptor != null) {
                    myFailedResponseInterceptor.onFailedResponseIntercept(t);
                }

                if (myFailedListener != null) {
                    myFailedListener.onFailure(t);
                }
            }
        });
    }

    /**
     * cancels the underlying call
     * */
    public void cancelCall() {
        // Canceling an enqueued call makes Retrofit report it through onFailure, so the failed
        // interceptor and listener still run.
        myApiCall.cancel();
    }

    /**
     * executes the call synchronously on the current thread, throwing an HttpException
     * for any response code outside 200 - 226
     * */
    public <T> ModelBase<T> execute() throws IOException, HttpException {
        // Blocks the calling thread, so it must not run on the Android main thread. Non-2xx
        // statuses throw here, and the failed interceptor is not called.
        Response theResponse = myApiCall.execute();
        if (theResponse.code() >= 200 && theResponse.code() <= 226) {
            ModelBase modelBase = (ModelBase) theResponse.body();
            if (myResponseInterceptor != null) {
                myResponseInterceptor.onInterceptResponse(modelBase);
            }
            return modelBase;
        }

        throw new HttpException(theResponse);
    }

    /**
     *  gets a new service from the helper and copies the call and listeners of this one into it
     * */
    @Override
    public ApiService clone() {
        // Gets a fresh instance from the helper and gives it Call.clone(), because a Retrofit Call
        // can run only once. The interceptors and listener are shared with the original, not
        // copied.
        ApiService clone = getApiHelper().getApiService();
        clone.myApiCall = myApiCall.clone();

        clone.myFailedListener = myFailedListener;
        clone.myResponseInterceptor = myResponseInterceptor;
        clone.myFailedResponseInterceptor = myFailedResponseInterceptor;
        return clone;
    }

    protected Call getApiCall() {
        return myApiCall;
    }

    protected void setApiCall(Call theCall) {
        myApiCall = theCall;
    }

    /**
     * Uses API index 0. Every call builds a new Retrofit and OkHttp client, so nothing is reused
     * between requests.
     */
    protected IApiInterface getApiInterface(JsonDeserializer... theCustomSerializers) {
        return getApiInterface(0,  theCustomSerializers);
    }

    protected IApiInterface getApiInterface(int theRetrofitApi, JsonDeserializer... theCustomSerializers) {
        return getApiInterface(theRetrofitApi, IApiInterface.class, theCustomSerializers);
    }

    /**
     * Creates the interface proxy on a Retrofit configured for the chosen base URL and
     * deserializers.
     */
    protected<T> T getApiInterface(int theRetrofitApi,
                                   Class<T> theApiInterfaceClass,
                                   JsonDeserializer ... theCustomSerializers) {
        Retrofit retrofit = getRetrofit(theRetrofitApi, theCustomSerializers);
        return retrofit.create(theApiInterfaceClass);
    }

    /**
     * Read timeout is 60 seconds and connect timeout 30 seconds. Because each builder creates its
     * own Dispatcher, the limit of 3 concurrent requests applies to one client, not across the
     * app.
     */
    protected Retrofit.Builder getRetrofitBuilder() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);

        final Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(3);
        builder.dispatcher(dispatcher);

        // Application interceptors run in the order they are added, so the logger sees the request
        // after this interceptor has run.
        builder.interceptors().add(new UserAgentInterceptor(ApplicationRegistry.nativeUserAgent()));
        // only log requests in debuggable builds
        if ((ApplicationRegistry.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 &&
                ApiService.LOG_REQUEST &&
                ApiService.LOG_RESPONSE) {
            builder.interceptors().add(new LoggingInterceptor());
        }
        builder.interceptors().add(new UserAgentInterceptor(ApplicationRegistry.nativeUserAgent()));



        retrofitBuilder.client(builder.build());

        return retrofitBuilder;
    }

    protected Retrofit getRetrofit( JsonDeserializer ... theCustomSerializers) {
        return getRetrofit(0, theCustomSerializers);
    }

    /**
     * The index picks the base URL from ApplicationRegistry's API setter. The Gson from
     * ParsingUtils is built with any custom deserializers before it is registered as the
     * converter.
     */
    protected Retrofit getRetrofit(int theMagicRetrofitApi, JsonDeserializer ... theCustomSerializers) {
        Retrofit.Builder retrofitBuilder = getRetrofitBuilder();

        Gson gson = ParsingUtils.getStdGsonParser(theCustomSerializers);

        retrofitBuilder.baseUrl( ApplicationRegistry.getApiSetter().getApi(theMagicRetrofitApi))
                .addConverterFactory(GsonConverterFactory.create(gson));

        return retrofitBuilder.build();
    }

    // logs each request and its response body along with the round trip time
    public static class LoggingInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            // Wraps chain.proceed, so the time logged covers sending the request and receiving the
            // headers, but not reading the body.
            Request request = chain.request();

            long t1 = System.currentTimeMillis();

            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Sending request\n");
            stringBuilder.append(request.url());
            if (chain.connection() != null) {
                stringBuilder.append("\n on ").append(chain.connection());
            }
            stringBuilder.append(request.headers());

            String requestParams = "";
            // Only POST bodies are logged; GET parameters already appear in the URL above.
            if (request.method().compareToIgnoreCase("post") == 0) {
                requestParams = bodyToString(request);
                stringBuilder.append("\n").append(requestParams);
            }
            Log.d("API", stringBuilder.toString());

            okhttp3.Response response = chain.proceed(request);

            long t2 = System.currentTimeMillis();

            // string() reads and closes the body, which is why the response is rebuilt below with
            // a new body from the same text. Without that, the Gson converter would find the body
            // already consumed.
            final String bodyStr = response.body().string();
            // Percent escapes are decoded only for the log line; the request itself is not
            // changed.
            String decodedURL = URLDecoder.decode(response.request().url().toString());
            Log.d("API", String.format("Received response for\n%s\nin %sms\n%s", decodedURL, (t2-t1), bodyStr));


            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), bodyStr))
                .build();
        }

        /**
         * Writes a copy of the body into an okio Buffer and reads it back as UTF-8. An IOException
         * returns placeholder text instead of failing the request.
         */
        public static String bodyToString(final Request request){
            try {
                final Request copy = request.newBuilder().build();
                final Buffer buffer = new Buffer();
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            } catch (final IOException e) {
                return "did not work";
            }
        }
    }

    /**
     * Returns a new HashMap on each call, so factories can add their own keys without affecting
     * other requests. Example: with push disabled and no kiwifruit token, only the six device_info
     * entries are present.
     */
    protected static Map<String,Object> createServerParams() {
        final UserAccountMgr accountMgr = UserAccountMgr.getInstance();
        Map<String,Object> serverParams = new HashMap<>();
        serverParams.put("payload" + "[" + "device_info" + "]" + "[" + "app_version" + "]", AppUtils.getAppVersion());
        serverParams.put("payload" + "[" + "device_info" + "]" + "[" + "device_model" + "]", Build.PRODUCT);
        serverParams.put("payload" + "[" + "device_info" + "]" + "[" + "device_name" + "]", Build.MANUFACTURER);
        serverParams.put("payload" + "[" + "device_info" + "]" + "[" + "device_system_name" + "]", "Android " + Build.VERSION.SDK_INT);
        serverParams.put("payload" + "[" + "device_info" + "]" + "[" + "device_system_version" + "]", Build.VERSION.RELEASE);
        final boolean pushEnabled = accountMgr.isRegisteredWithGcm();
        serverParams.put("payload" + "[" + "device_info" + "]" + "[" + "push_notifications_enabled" + "]", getBoolAsInt(pushEnabled));


        // device_token_new is sent only while push is enabled; the disabled state travels as a 0
        // in the device_info flag.
        if (pushEnabled) {
            serverParams.put("payload" + "[" + "device_token_new" + "]", UserAccountMgr.getInstance().getGcmToken());
        }

        if (!TextUtils.isEmpty(accountMgr.getKiwiFruitToken())) {
            serverParams.put("payload[kiwifruit]", UserAccountMgr.getInstance().getKiwiFruitToken());
        }
        return serverParams;
    }

    /**
     * Converts the flag to 1 or 0 because the push fields are sent as numbers, not as true or
     * false.
     */
    protected static int getBoolAsInt(boolean theBool) {
        return theBool ? 1 : 0;
    }

    /**
     * Wraps the value in single quotes and doubles any quotes inside it. Example: O'Neil becomes
     * 'O''Neil', and a null value becomes 'null' through String.valueOf.
     */
    private static String toSqlLiteral(String theValue) {
        return "'" + String.valueOf(theValue).replace("'", "''") + "'";
    }
}
