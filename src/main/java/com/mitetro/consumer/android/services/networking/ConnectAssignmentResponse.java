/*
 * After a connect-assignment request, records the result in local storage. When the response body
 * reports success, it sets CURRENT_STATUS of the matching row in JOB_ASSIGNMENTS, keyed by the
 * call's assignment id. The update runs as a one-statement transaction on the datastore given to
 * the constructor. Failures are reported through the error manager and are not thrown back to the
 * caller.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.networking.ApiResponseProcessor;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Update;
import com.stonecraft.datastore.interfaces.OnNonQueryComplete;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ConnectAssignmentResponse extends ApiResponseProcessor<ConnectAssignmentCall, ModelBase<ModelBase>> {
  /**
   * The store the status update is written to; it is supplied through the constructor rather than
   * looked up by name.
   */
  private final Datastore myDataStore;

  public ConnectAssignmentResponse(Datastore dataStore) {
    myDataStore = dataStore;
  }

  @Override
  public void onProcessResponse(ConnectAssignmentCall connectAssignmentCall, Response response, ModelBase<ModelBase> modelBaseModelBase) {
    // The status is written only when the server reports success in the body.
    if (!modelBaseModelBase.wasSuccessful()) {
      return;
    }
    setAssignmentStatusToConnected(connectAssignmentCall.getAssignmentId());
  }

  private void setAssignmentStatusToConnected(String assignmentId) {
    DatastoreTransaction databaseTransaction = new DatastoreTransaction();

    Map<String, Object> dataValues = new HashMap<>();
    // 3 is the connected assignment status
    dataValues.put("CURRENT_STATUS", 3);
    Update updateAssignment = new Update<>("JOB_ASSIGNMENTS", dataValues);
    // Doubling single quotes keeps the id inside its SQL literal; for example, a'b becomes
    // JOB_ASSIGNMENT_ID = 'a''b'.
    String assignmentIdWhere = "JOB_ASSIGNMENT_ID = '" + String.valueOf(assignmentId).replace("'", "''") + "'";

    updateAssignment.whereClause(assignmentIdWhere);
    databaseTransaction.addStatement(updateAssignment);
    // Success needs no further work, while a database failure is logged as a non-fatal error.
    databaseTransaction.execute(myDataStore, new OnNonQueryComplete() {
      @Override
      public void onNonQueryComplete(int statementsExecuted, int totalRowsUpdated) {

      }

      @Override
      public void onNonQueryFailed(int statementsExecuted, DatabaseException databaseException) {
        ErrorReportingMgr.logNonFatalError(databaseException);
      }
    });
  }
}
