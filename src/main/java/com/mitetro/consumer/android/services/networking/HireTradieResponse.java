/*
 * After a hire request, records the hire locally when the response body reports success. It takes
 * the call's job assignment and queues two updates in one transaction on the HIPCONSUMER
 * datastore. One sets IS_HIRED to true on the matching JOB_ASSIGNMENTS row, and the other sets the
 * same flag on the JOBS row for the assignment's job.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.pojo.DeviceRegistration;
import com.mitetro.common.android.pojo.JobAssignment;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiResponseProcessor;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.interaction.Update;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class HireTradieResponse extends ApiResponseProcessor<HireTradieCall, ModelBase<DeviceRegistration>> {

    public HireTradieResponse() {
        Single.create(new SingleOnSubscribe<DeviceRegistration>() {
            @Override
            public void subscribe(SingleEmitter<DeviceRegistration> e) throws Exception {
            }
        });
    }

    @Override
    public void onProcessResponse(final HireTradieCall hireTradieCall, Response response, ModelBase<DeviceRegistration> modelBase) {
        if (modelBase.wasSuccessful()) {
            // Mark the job assignment as hired in our local store
            JobAssignment jobAssignment = hireTradieCall.getJobAssignment();
            final DatastoreTransaction databaseTransaction = new DatastoreTransaction();

            Map<String, Object> dataValues = new HashMap<>();
            // The same values map is used for both updates, so both tables receive the identical
            // IS_HIRED change.
            dataValues.put("IS_HIRED", true);

            // Single quotes are doubled to keep each id inside its SQL literal; for example, 12'3
            // becomes JOB_ASSIGNMENT_ID = '12''3'.
            String assignmentIdWhere = "JOB_ASSIGNMENT_ID = '" + String.valueOf(jobAssignment.getAssignmentId()).replace("'", "''") + "'";
            Update updateAssignment = new Update<>("JOB_ASSIGNMENTS", dataValues);
            updateAssignment.whereClause(assignmentIdWhere);
            databaseTransaction.addStatement(updateAssignment);

            // Also mark the job itself as hired
            String jobIdWhere = "JOB_ID = '" + String.valueOf(jobAssignment.getJobId()).replace("'", "''") + "'";
            Update updateJob = new Update<>("JOBS", dataValues);
            updateJob.whereClause(jobIdWhere);
            databaseTransaction.addStatement(updateJob);

            // Both statements go into one transaction, and a null listener is passed, so nothing
            // here reacts to how the update turns out.
            databaseTransaction.execute(Datastore.getDataStore("HIPCONSUMER"), null);
        }
    }
}
