/*
 * After a close-job request, updates the local copy of the job when the server body reports
 * success. It sets the in-memory job to NOT_AVAILABLE and writes the same status number to that
 * job's row in the JOBS table of the HIPCONSUMER datastore.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiResponseProcessor;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.interaction.Update;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CloseJobResponse extends ApiResponseProcessor<CloseJobCall, ModelBase> {

  @Override
  public void onProcessResponse(CloseJobCall call, Response response, ModelBase modelBase) {
    if (modelBase.wasSuccessful()) {
      // Mark the job as closed in our local store
      final HiPagesJob job = call.getJob();
      DatastoreTransaction databaseTransaction = new DatastoreTransaction();
      HiPagesJob.JobStatus status = HiPagesJob.JobStatus.NOT_AVAILABLE;
      job.setJobStatus(status);
      Map<String, Object> dataValues = new HashMap<>();
      dataValues.put("JOB_STATUS", status.getStatusInt());

      // Single quotes in the id are doubled so the SQL literal stays closed; for example, id
      // O'Brien gives JOB_ID = 'O''Brien'.
      String jobWhere = "JOB_ID = '" + String.valueOf(job.getId()).replace("'", "''") + "'";
      Update updateJob = new Update<>("JOBS", dataValues);
      updateJob.whereClause(jobWhere);
      databaseTransaction.addStatement(updateJob);

      // A null listener is passed, so nothing here reacts to how the update turns out.
      databaseTransaction.execute(Datastore.getDataStore("HIPCONSUMER"), null);
    }
  }
}
