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

/**
 * Deserialises the JSON of a single job as a model object.
 */
public class SingleJobDeserialiser implements JsonDeserializer<HiPagesJob> {

    private static final String JSON_KEY_JOB = "job";

    @Override
    public HiPagesJob deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        DBUpdateController dbUpdateController = new DBUpdateController();
        JsonElement jobsJsonElement;
        // The body must be a JSON object. Gson's getAsJsonObject throws IllegalStateException for
        // arrays or primitives, so this check does not cover other shapes.
        if (json.getAsJsonObject().has(JSON_KEY_JOB)) {
            jobsJsonElement = json.getAsJsonObject().get(JSON_KEY_JOB);
        } else {
            // the job may be wrapped in an object i.e. {"job": {aJob}} or be sent without any wrapping
            jobsJsonElement = json;
        }

        // The same controller is flushed by updateDb only after the assignment merge below.
        HiPagesJob aJob = ConsumerJobDeserialiser.deserializeJob(dbUpdateController, jobsJsonElement);

        try {
            // read all assignment objects in the jobs and check in the DB
            String whereClause = "JOB_ID = " + aJob.getId();

            Query query = new Query("JOBS");
            query.whereClause(whereClause);
            Datastore dataStore = Datastore.getDataStore("HIPCONSUMER");
            HiPagesJob[] jobs = dataStore.executeQuery(query, HiPagesJob.class);

            // A stored assignment and an incoming one match on assignment id. The incoming copy
            // takes any values it left uninitialised from the stored one. Only the first match is
            // used, because of the break.
            for (HiPagesJob job : jobs) {
                for (ConsumerJobAssignment oldAssignment : job.getAssignments()) {
                    for (ConsumerJobAssignment newAssignment : aJob.getAssignments()) {
                        if (oldAssignment.getAssignmentId().equals(newAssignment.getAssignmentId())) {
                            newAssignment.updateUninitialisedValues(oldAssignment);
                            break;
                        }
                    }
                }
            }


            // set the job as downloaded completely.
            aJob.setIsJobDownloaded();

            // update DB with the new data
            dbUpdateController.updateDb();

            return aJob;
        } catch (DatabaseException e) {
            Log.e(JobsDeserialiser.class.getSimpleName(), "Failed to update jobs in DB [" + e + "]");
        }

        // Reached only when a DatabaseException occurs; the parsed job is still returned.
        return aJob;
    }
}
