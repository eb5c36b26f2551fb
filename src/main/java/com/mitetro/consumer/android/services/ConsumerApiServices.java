/*
 * Builds ready-to-run requests for the consumer app's web API. Each static factory fills a
 * parameter map or multipart form, creates a fresh ConsumerApiServices, binds the matching
 * IConsumerApis call with the deserializers its response needs, and returns that object for the
 * caller to run. The int given to getConsumerApiInterface picks the web service type, which is 0
 * unless a factory passes one. hireTradie and cancelRequestReceipt also attach response
 * interceptors that, on a successful response, write the new state into the local HIPCONSUMER
 * datastore. The ApiServiceHelper overrides give the shared base class this app's id, API type,
 * message deserializers and post-message call.
 */
package com.mitetro.consumer.android.services;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonDeserializer;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Conversation;
import com.mitetro.common.android.pojo.FileAttachment;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.Question;
import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.deserializers.AttachmentDeserializer;
import com.mitetro.common.android.services.deserializers.AttachmentsDeserializer;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.consumer.android.pojo.AnsweredAnswer;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.HireTradieParams;
import com.mitetro.consumer.android.pojo.JobData;
import com.mitetro.consumer.android.pojo.PaymentDeserializer;
import com.mitetro.consumer.android.pojo.QuoteBuilder;
import com.mitetro.consumer.android.services.deserializers.ConsumerMessageDeserializer;
import com.mitetro.consumer.android.services.deserializers.JobsDeserialiser;
import com.mitetro.consumer.android.services.deserializers.RecommendationsDeseriliser;
import com.mitetro.consumer.android.services.deserializers.SingleJobDeserialiser;
import com.mitetro.consumer.android.ui.buildquote.CaptureUserDetailsFragment;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Update;
import com.stonecraft.datastore.interfaces.OnNonQueryComplete;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConsumerApiServices extends ApiService implements ApiService.ApiServiceHelper {

    public static final String PARAM_WHERE = "where";
    public static final String PARAM_WHAT = "what";
    public static final String PARAM_WHEN = "when";
    /**
     * createJob appends the question id and a suffix chosen by question type, e.g. question 12 as
     * a CHECK_BOX gives get_quotes_question_12[].
     */
    public static final String PARAM_QUOTE_QUESTION = "get_quotes_question_";
    public static final String PARAM_QUOTE_ATTACHMENT = "attachment";
    public static final String PARAM_POST_NOTIFY_OTHERS = "notify_others";
    public static final String PARAM_ASSOCIATED_JOBS = "associated_job_ids[]";

    protected static final String PARAM_RECORDED_PAYMENT_UUID = "payload[recorded_payment_uuid]";

    /**
     * getAppId returns this field; it is not final, so assigning it changes the id every instance
     * reports.
     */
    public static String APP_ID_CONSUMER = "4";

    public static final String PARAM_NAME = "name";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_DESCRIBE = "describe";

    /**
     * Delegates to the shared login with the "ca" client code.
     */
    public static ApiService authenticateUser(String user, String password) {
        return ApiService.authenticateUser("ca", user, password);
    }

    public static ApiService getJobs(long sinceTimestamp) {
        Map<String, Object> serverParams = ApiService.createServerParams();
        // The timestamp is divided by 1000 before sending; the long division truncates, so 1500999
        // is sent as 1500.
        serverParams.put("payload[since_timestamp_seconds]", sinceTimestamp / 1000);

        ConsumerApiServices retrofitApiService = new ConsumerApiServices();
        // Uses the default web service type 0, with JobsDeserialiser parsing the job list.
        retrofitApiService.setApiCall(retrofitApiService.getConsumerApiInterface(new JobsDeserialiser()).getJobs(serverParams));

        return retrofitApiService;
    }

    public static ApiService hireTradie(HiPagesJob job, final ConsumerJobAssignment assignment, boolean notifyOthers) {
        HireTradieParams params = ApiService.getPostServerParams(HireTradieParams.class);
        params.setJobId(assignment.getJobId())
                .setAssignmentId(assignment.getAssignmentId())
                .setNotifyOthers(notifyOthers ? "1" : "0");

        // Only a logged-out user's request carries the job's banana; a logged-in one sends none.
        if (!UserAccountMgr.getInstance().isUserLoggedIn()) {
            params.setBanana(job.getBanana());
        }

        ConsumerApiServices retrofitApiService = new ConsumerApiServices();
        retrofitApiService.setApiCall(retrofitApiService.getConsumerApiInterface(1).hireTradie(params));

        // On a successful response the assignment row and its job row are both flagged hired, with
        // both updates added to one DatastoreTransaction.
        retrofitApiService.setResponseIntercepter(new ResponseInterceptor() {
            @Override
            public void onInterceptResponse(ModelBase modelBase) {
                if (modelBase.wasSuccessful()) {
                    DatastoreTransaction transaction = new DatastoreTransaction();

                    Map<String, Object> keyValues = new HashMap<>();
                    // The same key map serves both updates, each setting IS_HIRED to true.
                    keyValues.put("IS_HIRED", true);

                    //Set the JobAssignment  as hired
                    String jobAssignmentWhere = "JOB_ASSIGNMENT_ID = '" + assignment.getAssignmentId() + "'";
                    Update stmt = new Update("JOB_ASSIGNMENTS", keyValues);
                    stmt.whereClause(jobAssignmentWhere);
                    transaction.addStatement(stmt);

                    //Also set job as hired
                    String jobWhere = "JOB_ID = '" + assignment.getJobId() + "'";
                    stmt = new Update("JOBS", keyValues);
                    stmt.whereClause(jobWhere);
                    transaction.addStatement(stmt);

                    // Runs with no completion listener, so the outcome of the local write isn't
                    // reported here.
                    transaction.execute(Datastore.getDataStore("HIPCONSUMER"), null);
                }
            }
        });

        return retrofitApiService;
    }

    public static ApiService getJob(HiPagesJob job) {
        Map<String, Object> serverParams = ApiService.createServerParams();
        serverParams.put("payload[job_id]", job.getId());

        // banana is added only when the job has one.
        if (job.getBanana() != null)
            serverParams.put("payload[banana]", job.getBanana());

        ConsumerApiServices retrofitApiService = new ConsumerApiServices();
        retrofitApiService.setApiCall(retrofitApiService.getConsumerApiInterface(new SingleJobDeserialiser()).getJob(serverParams));

        retrofitApiService.setResponseIntercepter(new ResponseInterceptor<JobData>() {
            @Override
            public void onInterceptResponse(ModelBase<JobData> modelBase) {
            }
        });

        return retrofitApiService;
    }

    public static ApiService cancelRequestReceipt(final Transaction transaction, final Conversation conversation, final ConsumerJobAssignment assignment) {
        Map<String, Object> serverParams = ApiService.createServerParams();
        serverParams.put(PARAM_RECORDED_PAYMENT_UUID, transaction.getId());

        ConsumerApiServices retrofitApiService = new ConsumerApiServices();

        // The deserializer is built from the conversation's contact id and name and the
        // assignment, for use when it parses the response.
        PaymentDeserializer deserializer = new PaymentDeserializer(conversation.getContactId(), conversation.getContactName(), assignment);

        retrofitApiService.setApiCall(retrofitApiService.getConsumerApiInterface(deserializer).cancelRequestReceipt(serverParams));

        retrofitApiService.setResponseIntercepter(new ResponseInterceptor<Messages>() {
            @Override
            public void onInterceptResponse(ModelBase<Messages> modelBase) {
                if (modelBase.wasSuccessful()) {
                    // On success the in-memory transaction is marked CLOSED, and that whole object
                    // is written to the TRANSACTIONS row with the same id.
                    transaction.setStatus(Transaction.ReceiptStatusType.CLOSED.getId());

                    String where = "ID = '" + transaction.getId() + "'";

                    Update update = new Update("TRANSACTIONS", transaction).whereClause(where);
                    Datastore store = Datastore.getDataStore("HIPCONSUMER");

                    // A failed write is logged as a non-fatal error; a successful one needs no
                    // action.
                    store.executeNonQuery(0, update, new OnNonQueryComplete() {
                        @Override
                        public void onNonQueryComplete(int notificationID, int rowsAffected) {
                        }

                        @Override
                        public void onNonQueryFailed(int notificationID, DatabaseException e) {
                            ErrorReportingMgr.logNonFatalError(e);
                        }
                    });
                }
            }
        });

        return retrofitApiService;
    }

    /***
     * Gets the messages of any jobs for jobIds with a banana value.
     *
     * @param jobIds list of job Ids which we have in our DB
     * @param bBananas bananas associated with the jobs, saved in our db
     * @param sinceTimestamp timestamp to fetch messages since
     */
    public static ApiService getLoggedOutMessages(List<String> jobIds, List<String> bBananas, long sinceTimestamp) {
        Map<String, Object> serverParams = ApiService.createServerParams();
        StringUtils.INSTANCE.convertListToDelimitedString(jobIds, ",");

        serverParams.put("payload[since_timestamp_seconds]", sinceTimestamp);
        // Ids and bananas are each joined with commas in list order, so lists [a, b] and [x, y]
        // are sent as "a,b" and "x,y".
        serverParams.put("payload[job_id]", StringUtils.INSTANCE.convertListToDelimitedString(jobIds, ","));
        serverParams.put("payload[banana]", StringUtils.INSTANCE.convertListToDelimitedString(bBananas, ","));

        ConsumerApiServices retrofitApiService = new ConsumerApiServices();
        // Uses the shared getApiInterface rather than the consumer interface, with this class's
        // message deserializers.
        retrofitApiService.setApiCall(retrofitApiService.getApiInterface(retrofitApiService.getMessageDeserializer()).getMessages(serverParams));

        return retrofitApiService;
    }

    public static ApiService getQuestions() {
        Map<String, Object> serverParams = ApiService.createServerParams();
        ConsumerApiServices retrofitApiService = new ConsumerApiServices();
        // Question requests go to web service type 1.
        retrofitApiService.setApiCall(retrofitApiService.getConsumerApiInterface(1).getQuestions(serverParams));
        return retrofitApiService;
    }

    public static ApiService getQuestionsVersion() {
        Map<String, Object> serverParams = ApiService.createServerParams();
        ConsumerApiServices retrofitApiService = new ConsumerApiServices();
        retrofitApiService.setApiCall(retrofitApiService.getConsumerApiInterface(1).getQuestionsVersion(serverParams));
        return retrofitApiService;
    }

    public static ApiService getRecommendations(String siteId) {
        Map<String, Object> serverParams = ApiService.createServerParams();
        serverParams.put("payload[site_id]", siteId);
        ConsumerApiServices retrofitApiService = new ConsumerApiServices();
        retrofitApiService.setApiCall(retrofitApiService.getConsumerApiInterface(new RecommendationsDeseriliser()).getRecommendations(serverParams));
        return retrofitApiService;
    }

    public static ApiService createJob(final QuoteBuilder builder) {
        Map serverParams = ApiService.getPostServerParams();
        // WHAT is the sub category's SEO name when there is one; otherwise it is the category's
        // name.
        if (builder.getSubCategory() != null) {
            addToMap(serverParams, PARAM_WHAT, builder.getSubCategory().getSeoName());
        } else {
            addToMap(serverParams, PARAM_WHAT, builder.getCategory().getName());
        }

        Suburb suburb = builder.getSuburb();
        // WHERE joins postcode and suburb name, e.g. 3000 and Melbourne give "3000 - Melbourne".
        String where = suburb.getPostCode() + " - " + suburb.getSuburbName();
        addToMap(serverParams, PARAM_WHERE, where);

        // WHEN is sent as the id of the chosen job start option, in text form.
        addToMap(serverParams, PARAM_WHEN, String.valueOf(builder.getJobStart().getId()));

        addToMap(serverParams, PARAM_DESCRIBE, builder.getDescription());

        // Input Details
        CaptureUserDetailsFragment.UserDetails userDetails = builder.getUserDetails();
        addToMap(serverParams, PARAM_NAME, userDetails.getName());
        addToMap(serverParams, PARAM_EMAIL, userDetails.getEmail());
        addToMap(serverParams, PARAM_PHONE, userDetails.getPhoneNumber());

        MultipartBody.Builder formBuilder = new MultipartBody.Builder();

        boolean hasQuestions = false;
        // Each inner list holds the answers for one group, and null lists are skipped. Only a list
        // with answers sets hasQuestions, as a form with no part can't be built.
        for (List<AnsweredAnswer> answers : builder.getAnsweredAnswers()) {
            if (answers != null) {
                for (AnsweredAnswer answered : answers) {
                    Question question = answered.getQuestion();
                    // Multi-value types take "[]", so each selected answer becomes its own part
                    // under one array key. INPUT and TEXTAREA take "_0", and other types keep the
                    // bare key. For example, question 7 of type INPUT gives
                    // get_quotes_question_7_0.
                    String key = PARAM_QUOTE_QUESTION + question.getId();
                    if (Question.Type.MULTIPLE_SELECT == question.getType() || Question.Type.CHECK_BOX == question.getType())
                        key += "[]";
                    else if (Question.Type.INPUT == question.getType() || Question.Type.TEXTAREA == question.getType())
                        key += "_0";

                    // Free text takes precedence; only when it is null or empty is the chosen
                    // answer's id sent.
                    if (TextUtils.isEmpty(answered.getFreeText())) {
                        formBuilder.addFormDataPart(key, String.valueOf(answered.getAnswer().getId()));
                    } else {
                        formBuilder.addFormDataPart(key, answered.getFreeText());
                    }
                }

                hasQuestions |= !answers.isEmpty();
            }
        }

        // Attachments are sent by file name only, as bodies with no media type; null entries and
        // entries with a null name are skipped.
        List<RequestBody> attachmentsBodies = new ArrayList<>();
        if (builder.getJobAttachmentFiles() != null) {
            for (FileAttachment fileAttachment : builder.getJobAttachmentFiles()) {
                if (fileAttachment != null && fileAttachment.getFileName() != null)
                    attachmentsBodies.add(RequestBody.create(null, fileAttachment.getFileName()));
            }
        }

        // Each linked project id becomes its own body, with no media type.
        List<RequestBody> parentJobIdsBodies = new ArrayList<>();
        if (builder.getLinkedProjectIds() != null) {
            for (String id : builder.getLinkedProjectIds()) {
                parentJobIdsBodies.add(RequestBody.create(null, id));
            }
        }

        ConsumerApiServices retrofitApiService = new ConsumerApiServices();

        // Job posts go to web service type 1, and the reply is parsed as a single job.
        IConsumerApis apis = retrofitApiService.getConsumerApiInterface(1, new SingleJobDeserialiser());

        try {
            // OkHttp's MultipartBody.Builder.build() throws IllegalStateException when no part was
            // added, so the form is only built when hasQuestions.
            if (!builder.getAnsweredAnswers().isEmpty() && hasQuestions) {
                // The built form is passed as its list of parts, next to the plain fields,
                // attachments and linked ids.
                retrofitApiService.setApiCall(apis.postJob(serverParams, formBuilder.build().parts(), attachmentsBodies, parentJobIdsBodies));
            } else {
                retrofitApiService.setApiCall(apis.postJob(serverParams, attachmentsBodies, parentJobIdsBodies));
            }
            return retrofitApiService;
        } catch (IllegalStateException ise) {
            // Logs the form builder and rethrows, so the caller still receives the exception.
            Log.d(ConsumerApiServices.class.getSimpleName(), formBuilder.toString());
            throw ise;
        }
    }

    /**
     * Get the API to interface with
     *
     * @return reference to the API interface
     */
    private IConsumerApis getConsumerApiInterface(JsonDeserializer... deserializers) {
        // Defaults to web service type 0.
        return getConsumerApiInterface(0, deserializers);
    }


    private IConsumerApis getConsumerApiInterface(int webserviceType, JsonDeserializer... deserializers) {
        // Gets the shared interface typed as IConsumerApis, registering the given deserializers.
        return getApiInterface(webserviceType, IConsumerApis.class, deserializers);
    }

    @Override
    public ApiService getApiService() {
        // Gives the shared base code a new consumer instance for the requests it builds itself.
        return new ConsumerApiServices();
    }

    @Override
    public ApiService getPostMessageService(Map<String, RequestBody> fields) {
        ConsumerApiServices retrofitApiService = new ConsumerApiServices();
        // The interface comes from this instance, but the call is set on, and returned with, a new
        // instance.
        IConsumerApis api = getConsumerApiInterface(1, new AttachmentsDeserializer());
        retrofitApiService.setApiCall(api.postMessage(fields));
        return retrofitApiService;
    }

    @Override
    public JsonDeserializer<Messages>[] getMessageDeserializer() {
        // Both deserializers are registered for message responses.
        return new JsonDeserializer[]{new ConsumerMessageDeserializer(), new AttachmentsDeserializer()};
    }

    @Override
    public String getAppId() {
        return APP_ID_CONSUMER;
    }

    @Override
    public String getApiType() {
        return "2";
    }

    public static Map<String, RequestBody> getDefaultMessagePayload(Message message) {
        Map<String, RequestBody> serverParams = new HashMap<>();
        addToMap(serverParams, "site_id", String.valueOf(message.getSiteId()));

        // type is "3" for a positive contact id, and "1" when the contact id is null, zero or
        // negative.
        if (message.getContactId() != null && message.getContactId() > 0) {
            addToMap(serverParams, "type", "3");
        } else {
            addToMap(serverParams, "type", "1");
        }

        return serverParams;
    }

    public static ApiService sendMessage(Message message, String jobId, String banana) {
        Map<String, RequestBody> serverParams = getDefaultMessagePayload(message);
        // job_id and banana are added together, and only when banana is non-empty; jobId is never
        // sent on its own.
        if (!TextUtils.isEmpty(banana)) {
            addToMap(serverParams, "job_id", jobId);
            addToMap(serverParams, "banana", banana);
        }

        return ApiService.sendMessage(message, serverParams);
    }

    public static ApiService resendMessage(Message message, String jobId, String banana) {
        Map<String, RequestBody> serverParams = getDefaultMessagePayload(message);
        if (!TextUtils.isEmpty(banana)) {
            addToMap(serverParams, "job_id", jobId);
            addToMap(serverParams, "banana", banana);
        }

        return ApiService.resendMessage(message, serverParams);
    }

    public static ApiService sendAttachment(Message message, File attachment, String jobId, String banana) {
        Map<String, RequestBody> serverParams = getDefaultMessagePayload(message);
        if (!TextUtils.isEmpty(banana)) {
            addToMap(serverParams, "job_id", jobId);
            addToMap(serverParams, "banana", banana);
        }

        return ApiService.sendAttachment(message, attachment, serverParams);
    }

    public static ApiService resendAttachment(Message message, File attachment, String jobId, String banana) {
        Map<String, RequestBody> serverParams = getDefaultMessagePayload(message);
        if (!TextUtils.isEmpty(banana)) {
            addToMap(serverParams, "job_id", jobId);
            addToMap(serverParams, "banana", banana);
        }

        return ApiService.sendAttachment(message, attachment, serverParams);
    }

    public static ApiService getJobAttachmentHash(File file) {
        //Tag the crash report before a missing file fails below
        if (file == null)
            ErrorReportingMgr.setCrashType(ErrorReportingMgr.CrashType.SEND_JOB_ATTACHMENT);

        // The file goes in a single part named "attachment" that carries the file's own name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(PARAM_QUOTE_ATTACHMENT, file.getName(), fileBody);

        ConsumerApiServices retrofitApiService = new ConsumerApiServices();

        // Uses web service type 1, with AttachmentDeserializer parsing the reply.
        IConsumerApis apis = retrofitApiService.getConsumerApiInterface(1, new AttachmentDeserializer());

        retrofitApiService.setApiCall(apis.postJobAttachment(2, part));
        return retrofitApiService;
    }
}
