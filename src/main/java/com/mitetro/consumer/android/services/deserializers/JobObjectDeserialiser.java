/*
 * Builds jobs from a result set in two stages: the ObjectInjector maps the rows, then each related
 * collection that came back empty on every job is read from its own table with one query over all
 * job IDs. The loaders share the idToJob map and the comma-joined ID list, and attach each row to
 * the job whose ID it names. Transactions hang off assignments rather than jobs, so
 * loadAssignments runs before loadTransactions. A DatabaseException or a missing datastore gives
 * an empty array.
 */
package com.mitetro.consumer.android.services.deserializers;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.JobActivity;
import com.mitetro.common.android.pojo.JobAssignment;
import com.mitetro.common.android.pojo.JobQuestion;
import com.mitetro.common.android.pojo.JobTransaction;
import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.JobCategory;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.ObjectInjector;
import com.stonecraft.datastore.QueryDeserializer;
import com.stonecraft.datastore.RSData;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Join;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This deserialiser is used to parse Queries into HiPagesJob objects. Any categories, assignments,
 * activities, attachments, transactions or questions that were not part of the result set are
 * loaded from their own tables.
 * This parser is specific to the consumer app.
 */
public class JobObjectDeserialiser implements QueryDeserializer<HiPagesJob> {
    /**
     * Convert the raw result set into a set of jobs.
     * @param rs    The raw result set to operate on.
     * @param injector  The Object injector created for this set.
     * @return  An array of the jobs parsed from the raw set.
     */
    @Override
    public HiPagesJob[] parseData(RSData rs, ObjectInjector injector) {
        try {
            HiPagesJob[] jobs = injector.inject(rs, HiPagesJob.class);
            Datastore db = Datastore.getDataStore("HIPCONSUMER");

            // Without the datastore no related table can be read, so the failure is reported as
            // fatal and no jobs are returned, even though injection succeeded.
            if (db == null) {
                ErrorReportingMgr.logFatalError(ErrorReportingMgr.CrashType.DATASTORE_NULL, new NullPointerException("Datastore is null"));
                return new HiPagesJob[0];
            }

            // Each flag turns true as soon as any one job has entries of that kind, and a true
            // flag skips that table for the whole set. If job A has categories and job B has none,
            // JOB_CATEGORIES is not queried and B stays without categories.
            boolean hasTransactions = false, hasAssignments = false, hasCategories = false, hasActivities = false, hasAttachments = false, hasQuestions = false;
            List<String> jobIds = new ArrayList<>();
            // Keyed by job ID. If two rows carry the same ID, the later job replaces the earlier
            // one here, and only it receives loaded rows.
            Map<String, HiPagesJob> idToJob = new HashMap<>();
            List<String> assignmentIds = new ArrayList<>();
            Set<String> transactionIds = new HashSet<>();

            for(HiPagesJob job : jobs) {
                jobIds.add(job.getId());
                idToJob.put(job.getId(), job);

                if (!hasCategories && !job.getCategories().isEmpty()) {
                    hasCategories = true;
                }

                if (!hasAssignments && !job.getAssignments().isEmpty()) {
                    hasAssignments = true;
                }

                // Every assignment of every job is checked with no early exit, so hasTransactions
                // is true if any assignment anywhere already has transactions.
                for (JobAssignment assignment : job.getAssignments()) {
                    if (!assignment.getTransactions().isEmpty()) {
                        hasTransactions = true;
                    }
                }

                if (!hasActivities && !job.getActivities().isEmpty()) {
                    hasActivities = true;
                }

                if (!hasAttachments && !job.getAttachments().isEmpty()) {
                    hasAttachments = true;
                }

                if (!hasQuestions && !job.getQuestions().isEmpty()) {
                    hasQuestions = true;
                }
                // A suburb whose ID, postcode, name and state are all null carries nothing. It is
                // cleared so callers can test the suburb for null alone.
                Suburb suburb = job.getSuburb();
                if (suburb != null && suburb.getId() == null && suburb.getPostCode() == null
                        && suburb.getSuburbName() == null && suburb.getState() == null) {
                    job.setSuburb(null);
                }
            }

            // Closed before the loaders run their own queries; rs is not read after this point.
            rs.close();

            // The job IDs are joined with commas for use inside each loader's IN clause.
            String jobIdClause = StringUtils.convertListToDelimitedString(jobIds, ",");

            // An empty string means there were no jobs, so no query with an empty IN list is run.
            if (!TextUtils.isEmpty(jobIdClause)) {
                if (!hasCategories) {
                    loadCategories(idToJob, jobIdClause, db);
                }

                if (!hasAssignments) {
                    loadAssignments(idToJob, jobIdClause, db);
                }

                if (!hasActivities) {
                    loadActivity(idToJob, jobIdClause, db);
                }

                if (!hasAttachments) {
                    loadAttachments(idToJob, jobIdClause, db);
                }

                // Transactions attach to assignments already on the jobs, whether injected or
                // loaded just above, so this must follow loadAssignments.
                if (!hasTransactions) {
                    loadTransactions(idToJob, jobIdClause, db);
                }

                if (!hasQuestions) {
                    loadQuestions(idToJob, jobIdClause, db);
                }
            }

            return jobs;
        } catch (DatabaseException e) {
            Log.e(JobObjectDeserialiser.class.getSimpleName(), "Failed to parse jobs [" + e + "]");
            ErrorReportingMgr.logNonFatalError("Failed to parse jobs", e);
        }

        // Reached only after a DatabaseException. Jobs already injected are discarded rather than
        // returned partly filled.
        return new HiPagesJob[0];
    }

    /**
     * Rows whose JOB_ID matches no job in the map are skipped; the same rule holds in every loader
     * below.
     */
    private void loadCategories(Map<String, HiPagesJob> idToJob, String jobIdClause, Datastore db) throws DatabaseException {
        Query q = new Query("JOB_CATEGORIES");
        q.whereClause("JOB_ID in (" + jobIdClause + ")");
        List<JobCategory> categories = java.util.Arrays.asList((JobCategory[]) db.executeQuery(q, JobCategory.class));

        for (JobCategory category : categories) {
            HiPagesJob job = idToJob.get(category.getJobId());
            if (job != null) {
                job.addCategory(category);
            }
        }
    }

    private void loadAssignments(Map<String, HiPagesJob> idToJob, String jobIdClause, Datastore db) throws DatabaseException {
        Query q = new Query("JOB_ASSIGNMENTS");
        q.whereClause("JOB_ASSIGNMENTS.JOB_ID in (" + jobIdClause + ")");
        List<ConsumerJobAssignment> assignments = java.util.Arrays.asList((ConsumerJobAssignment[]) db.executeQuery(q, ConsumerJobAssignment.class));

        for (ConsumerJobAssignment assignment : assignments) {
            HiPagesJob job = idToJob.get(assignment.getJobId());
            if (job != null) {
                job.addAssignment(assignment);
            }
        }
    }

    private void loadTransactions(Map<String, HiPagesJob> idToJob, String jobIdClause, Datastore db) throws DatabaseException {
        Query q = new Query("JOB_TRANSACTIONS");

        // Joins each JOB_TRANSACTIONS row to its TRANSACTIONS row on TRANSACTION_ID = ID, so one
        // query yields both the link and the transaction itself.
        Join j = new Join("TRANSACTIONS", 2);
        j.addJoinExpression(new Pair<>("JOB_TRANSACTIONS", "TRANSACTION_ID"), new Pair<>("TRANSACTIONS", "ID"));

        q.addJoins(j);

        q.whereClause("JOB_TRANSACTIONS.JOB_ID in (" + jobIdClause + ")");
        List<JobTransaction> transactions = java.util.Arrays.asList((JobTransaction[]) db.executeQuery(q, JobTransaction.class));

        for (JobTransaction transaction : transactions) {
            HiPagesJob job = idToJob.get(transaction.getJobId());

            if (job != null) {
                List<? extends JobAssignment> assignments = job.getAssignments();

                for (JobAssignment assignment : assignments) {
                    // The transaction is added to each assignment of the job whose assignment ID
                    // equals the row's job assignment ID. A row that matches no assignment is
                    // dropped.
                    if (assignment.getAssignmentId().equals(transaction.getJobAssignmentId())) {
                        assignment.addTransaction(transaction.getTransaction());
                    }
                }
            }
        }
    }

    private void loadActivity(Map<String, HiPagesJob> idToJob, String jobIdClause, Datastore db) throws DatabaseException {
        Query q = new Query("JOB_ACTIVITY");

        q.whereClause("JOB_ID in (" + jobIdClause + ")");
        List<JobActivity> activities = java.util.Arrays.asList((JobActivity[]) db.executeQuery(q, JobActivity.class));

        for (JobActivity activity : activities) {
            HiPagesJob job = idToJob.get(activity.getJobId());
            if (job != null) {
                job.addActivity(activity);
            }
        }
    }

    private void loadAttachments(Map<String, HiPagesJob> idToJob, String jobIdClause, Datastore db) throws DatabaseException {
        Query q = new Query("ATTACHMENTS");
        // Attachments are linked by OWNER_ID rather than JOB_ID, so the job IDs are compared
        // against the owner column and looked up through getOwnerId.
        q.whereClause("OWNER_ID in (" + jobIdClause + ")");
        List<Attachment> attachments = java.util.Arrays.asList((Attachment[]) db.executeQuery(q, Attachment.class));

        for (Attachment attachment : attachments) {
            HiPagesJob job = idToJob.get(attachment.getOwnerId());
            if (job != null) {
                job.addAttachment(attachment);
            }
        }
    }

    private void loadQuestions(Map<String, HiPagesJob> idToJob, String jobIdClause, Datastore db) throws DatabaseException {
        Query q = new Query("JOB_QUESTIONS");
        q.whereClause("JOB_ID in (" + jobIdClause + ")");
        List<JobQuestion> questions = java.util.Arrays.asList((JobQuestion[]) db.executeQuery(q, JobQuestion.class));

        for(JobQuestion jobQuestion : questions) {
            HiPagesJob job = idToJob.get(jobQuestion.getJobId());
            if(job != null) {
                job.addQuestion(jobQuestion);
            }
        }
    }
}
