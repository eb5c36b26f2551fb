package com.mitetro.consumer.android.ui.hireflow

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiResponseProcessor
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.stonecraft.datastore.Datastore
import com.stonecraft.datastore.DatastoreTransaction
import com.stonecraft.datastore.interaction.Update

import java.util.HashMap

import retrofit2.Response

/**
 * This class processes the response from the server on our hire call.
 */
class HireTradieResponse: ApiResponseProcessor<HireTradieCall, ModelBase<HiPagesJob>>() {
    /**
     * Called when we receive an update from the hire call. On success, the assignment
     * and the job are marked as hired in the datastore.
     */
    override fun onProcessResponse(call: HireTradieCall, response: Response<*>, model: ModelBase<HiPagesJob>) {
        // Only update the datastore if the call was successful.
        if (model.wasSuccessful()) {
            // Group both updates in one transaction.
            DatastoreTransaction().apply {
                // Update the assignment so it's hired.
                // The columns we wish to update...
                val args = HashMap<String, Any?>().apply {
                    // This one args map serves both updates, setting IS_HIRED on the assignment
                    // row and on the job row.
                    put("IS_HIRED", true)
                }
                // Now create a query with the appropriate ID, quotes escaped for SQL.
                val assignment = "JOB_ASSIGNMENT_ID = '${call.assignmentId.replace("'", "''")}'"
                addStatement(Update("JOB_ASSIGNMENTS", args).apply {
                    whereClause(assignment)
                })
                // Now update the job so it's hired. This does the same as above, i.e. sets the hired flag.
                val job = "JOB_ID = '${call.jobId.replace("'", "''")}'"
                addStatement(Update("JOBS", args).apply {
                    whereClause(job)
                })
                // Nothing is written until execute runs, and both updates go to the HIPCONSUMER
                // store together; an unsuccessful model writes nothing.
                execute(Datastore.getDataStore("HIPCONSUMER"), null)
            }
        }
    }
}
