/*
 * Gson deserializer for a jobs response whose top-level object maps keys to job objects. Each job
 * is parsed into one shared DBUpdateController. The stored copies of those jobs are then read so
 * fresh assignments can be merged with stored ones, and only after that are the queued statements
 * written. A non-object element or a DatabaseException gives an empty list.
 */
package com.mitetro.consumer.android.services.deserializers;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.services.DBUpdateController;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Deserialise the jobs from the API call.
 */

public class JobsDeserialiser implements JsonDeserializer<List<HiPagesJob>> {
    public JobsDeserialiser() {}

    @Override
    public List<HiPagesJob> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        List<HiPagesJob> jobs = new ArrayList<>();
        // Sucess jobs
        if (jsonElement.isJsonObject()) {
            try {
                DBUpdateController dbUpdateController = new DBUpdateController();
                Set<Map.Entry<String, JsonElement>> jobsMap = jsonElement.getAsJsonObject().entrySet();
                Map<String, HiPagesJob> jobMap = new HashMap<>();

                // Entry keys are ignored; jobMap indexes the parsed jobs by ID for the merge
                // below.
                for (Map.Entry<String, JsonElement> job : jobsMap) {
                    HiPagesJob parsedJob = ConsumerJobDeserialiser.deserializeJob(dbUpdateController, job.getValue());
                    jobs.add(parsedJob);
                    jobMap.put(parsedJob.getId(), parsedJob);
                }

                // The IN clause comes from the job IDs the controller recorded for JOBS during
                // parsing.
                String jobIdsQ = dbUpdateController.getInClauseForTable("JOBS");
                String statement = "JOBS.JOB_ID in ("+jobIdsQ+")";
                Query q = new Query("JOBS");
                q.whereClause(statement);
                Datastore db = Datastore.getDataStore("HIPCONSUMER");
                // This read happens before updateDb, so it sees the rows as they were before this
                // response.
                List<HiPagesJob> dbJobs = java.util.Arrays.asList((HiPagesJob[]) db.executeQuery(q, HiPagesJob.class));

                for (HiPagesJob dbJob : dbJobs) {
                    HiPagesJob realJob = jobMap.get(dbJob.getId());

                    for (ConsumerJobAssignment fromDB : dbJob.getAssignments()) {
                        for (ConsumerJobAssignment assignment : realJob.getAssignments()) {
                            // Assignments are matched by assignment ID, and the stored one is
                            // passed to updateUninitialisedValues on the fresh one; break stops at
                            // the first match. Stored assignments with no fresh match are not
                            // used.
                            if (assignment.getAssignmentId().equals(fromDB.getAssignmentId())) {
                                assignment.updateUninitialisedValues(fromDB);
                                break;
                            }
                        }
                    }
                }

                dbUpdateController.updateDb();
                Log.d(JobsDeserialiser.class.getSimpleName(), "Loaded " + jobs.size() + " jobs successfully");
            } catch (DatabaseException e) {
                Log.e(JobsDeserialiser.class.getSimpleName(), "Failed to update jobs in DB [" + e + "]");
                // Cleared so a failed write returns no jobs rather than jobs that were never
                // stored.
                jobs.clear();
            }
        }
        return jobs;
    }
}
