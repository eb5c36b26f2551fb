/*
 * Turns one job's JSON object into a HiPagesJob and queues its database inserts on the given
 * DBUpdateController without running them; JobsDeserialiser calls updateDb once every job in a
 * response is queued. Gson maps the flat fields first. The suburb, categories, assignments, wait
 * list, activity feed, attachments and questions are then read by hand from the same object and
 * attached to the job. Helpers inherited from JobDeserializer handle assignments, attachments and
 * questions. The job's own JOBS insert is queued last, after its status is set.
 */
package com.mitetro.consumer.android.services.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.JobActivity;
import com.mitetro.common.android.pojo.JobQuestion;
import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.services.DBUpdateController;
import com.mitetro.common.android.services.deserializers.JobDeserializer;
import com.mitetro.common.android.utils.ParsingUtils;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.JobCategory;
import com.stonecraft.datastore.interaction.Insert;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConsumerJobDeserialiser extends JobDeserializer {

    /**
     * These are the member names read from each job object. user_id, suburb, categories,
     * assignments and current_status are read without a presence check, so they must be present.
     * waitList, activity_feed, attachments and job_questions_data may be absent.
     */
    private static final String KEY_WAITLIST = "waitList";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_CATEGORY = "categories";
    private static final String KEY_ASSIGNMENTS = "assignments";
    private static final String KEY_ACTIVITY_FEED = "activity_feed";
    private static final String KEY_ATTACHMENTS = "attachments";
    protected static final String KEY_JOB_QUESTION_DATA="job_questions_data";
    private static final String KEY_SUBURB = "suburb";
    private static final String KEY_PRACTICE_SEO_NAME = "practice_seo_name";
    private static final String KEY_CURRENT_STATUS = "current_status";

    /**
     * Given a DBUpdateController and a raw JSON element, parse the job and it's sub items and add
     * the insert statement to the given DBUpdateController.
     *
     * @param jobData   The controller the insert statements are added to.
     * @param rawJob    The JSON representation of the job
     * @return          The parsed job
     */
    public static HiPagesJob deserializeJob(DBUpdateController jobData, JsonElement rawJob) {
        // Registers the three tables this method writes to directly, each with JOB_ID as its key
        // column, before any statement for them is queued.
        jobData.addTable("JOBS", "JOB_ID");
        jobData.addTable("JOB_ACTIVITY", "JOB_ID");
        jobData.addTable("JOB_CATEGORIES", "JOB_ID");

        Gson gson = ParsingUtils.getStdGsonParser();
        HiPagesJob job = gson.fromJson(rawJob, HiPagesJob.class);
        JsonObject jsonObj = rawJob.getAsJsonObject();
        JsonElement suburb = jsonObj.get(KEY_SUBURB);
        // Only an object is parsed as a Suburb; any other form leaves the suburb as Gson mapped
        // it.
        if(suburb.isJsonObject()) {
            job.setSuburb(gson.fromJson(suburb, Suburb.class));
        }

        // Categories arrive as an object keyed by category ID, and each entry becomes one
        // JobCategory row tied to this job. The job holds a single category name, and Gson keeps
        // entry order. With entries "7" then "9", both rows are queued and the name from "9"'s
        // practice_seo_name is the one left set.
        JsonElement categories = jsonObj.get(KEY_CATEGORY);
        if (categories.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> entries = categories.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                JobCategory category = new JobCategory();
                category.setCategoryId(entry.getKey());
                category.setJobId(job.getId());
                job.addCategory(category);
                JsonObject jobJson  = entry.getValue().getAsJsonObject();
                job.setCategoryName(jobJson.get(KEY_PRACTICE_SEO_NAME).getAsString());
                jobData.addStatement(new Insert<>("JOB_CATEGORIES", category), category.getJobId());
            }
        }

        // user_id must be present and numeric. It becomes the job's consumer ID and the contact ID
        // of every assignment and wait-list entry below.
        int currentTradieId = jsonObj.get(KEY_USER_ID).getAsInt();
        job.setConsumerId(currentTradieId);

        // Assignments!
        JsonElement assignments = jsonObj.get(KEY_ASSIGNMENTS);
        if (assignments.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> entries = assignments.getAsJsonObject().entrySet();

            for (Map.Entry<String, JsonElement> assignment : entries) {
                // Each entry value is parsed by the inherited helper as a ConsumerJobAssignment;
                // the entry key is not used. The banana and plantain values, job ID and contact ID
                // are then copied from the job onto it.
                ConsumerJobAssignment jobAssignment = deserializeAssignmentJob(jobData, assignment.getValue(), gson, ConsumerJobAssignment.class, job.getId());
                jobAssignment.setBanana(job.getBanana());
                jobAssignment.setPlantain(job.getPlantain());
                jobAssignment.setJobId(job.getId());
                jobAssignment.setContactId(currentTradieId);
                job.addAssignment(jobAssignment);
            }
        }

        // Wait List!
        JsonElement waitList = jsonObj.get(KEY_WAITLIST);

        // Wait-list entries get the same treatment as assignments and go into the same assignment
        // list, so nothing on the job tells them apart afterwards.
        if (waitList != null && waitList.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> entries = waitList.getAsJsonObject().entrySet();

            for (Map.Entry<String, JsonElement> assignment : entries) {
                ConsumerJobAssignment jobAssignment = deserializeAssignmentJob(jobData, assignment.getValue(), gson, ConsumerJobAssignment.class, job.getId());
                jobAssignment.setBanana(job.getBanana());
                jobAssignment.setPlantain(job.getPlantain());
                jobAssignment.setJobId(job.getId());
                jobAssignment.setContactId(currentTradieId);
                job.addAssignment(jobAssignment);
            }
        }

        // Activity feed

        JsonElement acitivtyFeed = jsonObj.get(KEY_ACTIVITY_FEED);

        if (acitivtyFeed != null && acitivtyFeed.isJsonArray()) {
            JsonArray feeds = acitivtyFeed.getAsJsonArray();
            Iterator<JsonElement> feedsIterator = feeds.iterator();

            while (feedsIterator.hasNext()) {
                // Each array element becomes one activity. Its job ID is stamped before the insert
                // because the insert is keyed by the activity's own job ID.
                JobActivity activity = gson.fromJson(feedsIterator.next(), JobActivity.class);
                activity.setJobId(job.getId());
                jobData.addStatement(new Insert<>("JOB_ACTIVITY", activity), activity.getJobId());
                job.addActivity(activity);
            }
        }

        // Attachments
        JsonElement attachmentsObj = jsonObj.get(KEY_ATTACHMENTS);

        if(attachmentsObj != null && attachmentsObj.isJsonArray()) {

            JsonArray attachmentsArray = attachmentsObj.getAsJsonArray();

            List<Attachment> attachments = getAttachments(jobData, gson, attachmentsArray, job.getId());

            job.setAttachments(attachments);
        }

        // Questions
        JsonElement questionsObj = jsonObj.get(KEY_JOB_QUESTION_DATA);
        if(questionsObj != null && questionsObj.isJsonArray()){
            JsonArray questionsArray = questionsObj.getAsJsonArray();
            List<JobQuestion> questions = getJobQuestions(jobData, gson, questionsArray, job.getId());
            job.setQuestions(questions);
        }
        // A current status of 5 marks the job as not available
        if (jsonObj.get(KEY_CURRENT_STATUS).getAsInt() != 5) {
            job.setJobStatus(HiPagesJob.JobStatus.AVAILABLE);
        } else {
            job.setJobStatus(HiPagesJob.JobStatus.NOT_AVAILABLE);
        }
        // Queued after every other part, so the status set just above is already on the job; like
        // the sub rows, it is keyed by the job ID.
        jobData.addStatement(new Insert<>("JOBS", job), job.getId());
        return job;
    }
}
