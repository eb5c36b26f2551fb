/*
 * Static helpers that turn job JSON into model objects. Each helper queues an insert or update for
 * the objects it builds on the caller's DBUpdateController instead of writing to the database
 * itself. Every helper first registers its table and key column with addTable, then adds
 * statements keyed by an id. deserializeAssignmentJob calls getTransaction once for every payment
 * request and recorded payment of an assignment. getAttachments and getJobQuestions are left for
 * subclasses to call with their own arrays and owner or job ids.
 */
package com.mitetro.common.android.services.deserializers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.JobAssignment;
import com.mitetro.common.android.pojo.JobQuestion;
import com.mitetro.common.android.pojo.JobTransaction;
import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.DBUpdateController;
import com.stonecraft.datastore.interaction.Insert;
import com.stonecraft.datastore.interaction.Update;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class JobDeserializer  {

    /**
     * Keys shared with subclasses for the attachment meta object and for the two transaction
     * arrays inside an assignment.
     */
    protected static final String KEY_META = "meta";
    protected static final String KEY_THUMBNAIL_URL = "thumbnail_url";
    protected static final String KEY_WIDTH = "width";
    protected static final String KEY_HEIGHT = "height";
    protected static final String KEY_RECORDED_PAYMENTS = "recorded_payments";
    protected static final String KEY_PAYMENT_REQUESTS = "payment_requests";

    /**
     * Used when the caller has no job id. It is applied only when the parsed assignment has no job
     * id of its own.
     */
    private static final String NO_JOB_ID_SET = "0";


    /**
     * Will deserialize a JobAssignment object from a json element along with its payment requests
     * and recorded payments
     *
     * @return the JobAssignment inserted into the locally persisted db
     */
    public static <T extends JobAssignment> T deserializeAssignmentJob(DBUpdateController dbUpdateController, JsonElement json, Gson context, Class<T> clazz) {
        return deserializeAssignmentJob(dbUpdateController, json, context, clazz, NO_JOB_ID_SET);
    }

    /**
     * Same as the overload above, but the caller supplies the job id that the assignment falls
     * back to. Its transactions inherit that job id as well.
     */
    public static <T extends JobAssignment> T deserializeAssignmentJob(DBUpdateController dbUpdateController, JsonElement json, Gson context, Class<T> clazz, String jobId) {
        // Registers JOB_ASSIGNMENTS with JOB_ASSIGNMENT_ID as its key before any statement for it
        // is added. getTransaction registers its own two tables the same way.
        dbUpdateController.addTable("JOB_ASSIGNMENTS", "JOB_ASSIGNMENT_ID");

        T jobAssignment = context.fromJson(json, clazz);
        // A job id in the JSON wins over the argument. For example, JSON job id "42" with argument
        // "7" keeps "42", while a null or empty JSON value becomes "7". This must happen before
        // the loops, because each transaction link copies the job id.
        if (TextUtils.isEmpty(jobAssignment.getJobId())){
            jobAssignment.setJobId(jobId);
        }

        // getAsJsonArray returns null when the key is absent, hence the null checks below. A
        // present value that is not an array fails the cast and throws.
        JsonArray defaultPayInvs = json.getAsJsonObject().getAsJsonArray(KEY_PAYMENT_REQUESTS);
        JsonArray defaultRecPayments = json.getAsJsonObject().getAsJsonArray(KEY_RECORDED_PAYMENTS);


        if (defaultPayInvs != null) {
            Iterator<JsonElement> iterator = defaultPayInvs.iterator();
            while (iterator.hasNext()) {
                JsonElement jsonPi = iterator.next();
                JsonObject jsonTransaction = jsonPi.getAsJsonObject();

                // Payment requests become INVOICE transactions and recorded payments become
                // RECEIPT transactions. Each one also gets a JOB_TRANSACTIONS row tying it to this
                // job and assignment id. Every element must be a JSON object.
                jobAssignment.addTransaction(getTransaction(dbUpdateController, context, jobAssignment.getJobId(), jobAssignment.getAssignmentId(), jsonTransaction, Transaction.TransactionType.INVOICE));

            }
        }

        if (defaultRecPayments != null) {
            Iterator<JsonElement> recPayIterator = defaultRecPayments.iterator();
            while (recPayIterator.hasNext()) {
                JsonElement jsonRp = recPayIterator.next();
                JsonObject jsonTransaction = jsonRp.getAsJsonObject();

                jobAssignment.addTransaction(getTransaction(dbUpdateController, context, jobAssignment.getJobId(), jobAssignment.getAssignmentId(), jsonTransaction, Transaction.TransactionType.RECEIPT));

            }
        }


        // The assignment insert is queued after all of its transaction statements, keyed by the
        // assignment id.
        dbUpdateController.addStatement(new Insert<T>("JOB_ASSIGNMENTS", jobAssignment), jobAssignment.getAssignmentId());

        return jobAssignment;
    }

    /**
     * Will parse the attachments in the given array, assign them to the given owner and store them
     * Attachment: {
     *      "id":2,
     *      "created_by":1,
     *      "created_at":"2014-09-04 20:49:59",
     *      "url":"...",
     *      "filename":"IMG_0030.JPG",
     *      "deleted":"0",
     *      "meta":{
     *          "thumbnail_url":"...",
     *          "width":100,
     *          "height":100
     *          }
     *      }
     */
    protected static List<Attachment> getAttachments(DBUpdateController dbUpdateController, Gson gson, JsonArray attachments, String ownerId) {
        // Every insert below is keyed by the owner id, so all attachments passed in one call share
        // the same key. The array must not be null, because it is iterated without a check.
        dbUpdateController.addTable("ATTACHMENTS", "OWNER_ID");

         List<Attachment> parsedAttachments = new ArrayList<Attachment>();

        Iterator<JsonElement> iterator = attachments.iterator();

        while (iterator.hasNext()) {
            JsonElement attachment = iterator.next();
            JsonObject jsonAttch = attachment.getAsJsonObject();
            // Elements without meta, or whose meta is not an object, are dropped silently: they
            // are neither returned nor inserted.
            if (jsonAttch.has(KEY_META)) {
                JsonElement jsonMeta = jsonAttch.get(KEY_META);
                if (jsonMeta.isJsonObject()) {

                    Attachment an = gson.fromJson(attachment, Attachment.class);

                    JsonObject meta = jsonMeta.getAsJsonObject();
                    // Once meta is an object, all three keys are required; any one missing makes
                    // the chained getAs call throw.
                    an.setThumbUrl(meta.getAsJsonPrimitive(KEY_THUMBNAIL_URL).getAsString());
                    an.setWidth(meta.getAsJsonPrimitive(KEY_WIDTH).getAsInt());
                    an.setHeight(meta.getAsJsonPrimitive(KEY_HEIGHT).getAsInt());

                    // The owner comes from the argument and replaces any owner id the parser
                    // filled. The insert below is keyed by this same value.
                    an.setOwnerId(ownerId);

                    parsedAttachments.add(an);
                    dbUpdateController.addStatement(new Insert<Attachment>("ATTACHMENTS", an), an.getOwnerId());
                }
            }
        }

        return parsedAttachments;
    }

    /**
     * Will parse out all the job questions associated directly to a job and store them in the local database
     *
     * @return a list of job questions that have been inserted into the db
     */
    protected static List<JobQuestion> getJobQuestions(DBUpdateController dbUpdateController, Gson context, JsonArray questionsArray, String jobId) {
        dbUpdateController.addTable("JOB_QUESTIONS", "JOB_ID");

        List<JobQuestion> jobQuestions = new ArrayList<JobQuestion>();
        // Keyed by question text, so repeated questions collapse into one entry. The first
        // occurrence is inserted, and later ones queue updates to its answer.
        Map<String, JobQuestion> questions = new HashMap<String, JobQuestion>();

        if (questionsArray != null) {
            Iterator<JsonElement> iterator = questionsArray.iterator();
            while (iterator.hasNext()) {
                JsonElement jsonQuestion = iterator.next();
                JobQuestion jobQuestion = context.fromJson(jsonQuestion, JobQuestion.class);
                jobQuestion.setJobId(jobId);

                // For entries "Colour"/"Red", then "Colour"/"Blue", then "Colour"/"Green", the
                // first inserts "Red". The second sets the answer to "Red, Blue", and the third to
                // "Red, Blue, Green". Each later entry queues an UPDATE with the combined text.
                if (questions.containsKey(jobQuestion.getQuestion())) {
                    JobQuestion dbQuestion = questions.get(jobQuestion.getQuestion());
                    String concatenatedAnswer = dbQuestion.getAnswer() + ", " + jobQuestion.getAnswer();
                    dbQuestion.setAnswer(concatenatedAnswer);
                    questions.get(jobQuestion.getQuestion()).setAnswer(concatenatedAnswer);

                    Map<String, Object> jq = new HashMap<String, Object>();
                    jq.put("ANSWER", concatenatedAnswer);

                    // The update writes only the ANSWER column. It selects the row by question
                    // text and job id instead of a key.
                    Update<JobQuestion> update = new Update<JobQuestion>("JOB_QUESTIONS", jq);
                    //single quotes are doubled so the values stay inside the sql literals
                    update.whereClause("QUESTION = '" + String.valueOf(dbQuestion.getQuestion()).replace("'", "''")
                            + "' AND JOB_ID = '" + String.valueOf(dbQuestion.getJobId()).replace("'", "''") + "'");

                    dbUpdateController.addStatement(update);


                } else {
                    questions.put(jobQuestion.getQuestion(), jobQuestion);

                    dbUpdateController.addStatement(new Insert<JobQuestion>("JOB_QUESTIONS", jobQuestion), jobQuestion.getJobId());
                }


            }

            // The list follows HashMap iteration order, not the order of the JSON array. A null
            // array skips this block and returns an empty list.
            jobQuestions.addAll(questions.values());
        }

        return jobQuestions;
    }

    /**
     * Builds one Transaction from a payment request or a recorded payment. It queues that
     * transaction's insert and the insert of a JOB_TRANSACTIONS row linking it to the job and
     * assignment, then returns the transaction.
     */
    protected static Transaction getTransaction(DBUpdateController dbUpdateController, Gson context, String jobId, String jobAssignmentId, JsonObject jsonTransaction, Transaction.TransactionType transactionType) {
        dbUpdateController.addTable("TRANSACTIONS", "ID");
        dbUpdateController.addTable("JOB_TRANSACTIONS", "TRANSACTION_ID");


        Transaction transaction = new Transaction();
        // uuid and status are required. A missing key makes getAsJsonPrimitive return null, and
        // the chained call then throws.
        transaction.setId(jsonTransaction.getAsJsonPrimitive("uuid").getAsString());
        transaction.setStatus(jsonTransaction.getAsJsonPrimitive("status").getAsInt());

        // total_inclusive takes precedence over amount when both exist. The value is stored as the
        // string that was sent.
        if (jsonTransaction.has("total_inclusive")){
            transaction.setAmount(jsonTransaction.getAsJsonPrimitive("total_inclusive").getAsString());
        }else {
            transaction.setAmount(jsonTransaction.getAsJsonPrimitive("amount").getAsString());
        }


        // Built on each call, so that created_at always goes through ISOCalendarDeserializer
        // however the passed context is configured. A date that fails to parse leaves createdAt
        // null.
        GsonBuilder datetimeDeserializer = new GsonBuilder();
        datetimeDeserializer.registerTypeAdapter(Calendar.class, new ISOCalendarDeserializer());
        Gson dateGson = datetimeDeserializer.create();
        Calendar cal = dateGson.fromJson(jsonTransaction.get("created_at"), Calendar.class);
        transaction.setCreatedAt(cal);

        transaction.setTransactionType(transactionType);

        // method is optional here. Without it, the payment method keeps the Transaction's default.
        if (jsonTransaction.has("method")) {
            transaction.setPaymentMethod(Transaction.PaymentMethodType.Companion.get(jsonTransaction.getAsJsonPrimitive("method").getAsInt()));
        }

        // The transaction row is queued before its link row. Each is keyed by the transaction id,
        // matching the key columns registered above.
        dbUpdateController.addStatement(new Insert<Transaction>("TRANSACTIONS", transaction), transaction.getId());

        JobTransaction jobTransaction = new JobTransaction();
        jobTransaction.setJobId(jobId);
        jobTransaction.setTransactionId(transaction.getId());
        jobTransaction.setJobAssignmentId(jobAssignmentId);

        dbUpdateController.addStatement(new Insert<JobTransaction>("JOB_TRANSACTIONS", jobTransaction), jobTransaction.getTransactionId());

        return transaction;
    }

}
