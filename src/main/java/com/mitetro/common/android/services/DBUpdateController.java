/*
 * Batches inserts and updates into one datastore transaction. For each registered table it also
 * collects the primary keys of inserted rows, so that a delete of those keys runs in the same
 * transaction. Callers register tables with addTable, add statements, call validateDbLoad to flush
 * a large batch early, and call updateDb to flush the rest. Each flush sets the delete where
 * clauses, executes on the calling thread, notifies observers of the CONVERSATIONS table, and
 * starts a fresh transaction that keeps the registered tables.
 */
package com.mitetro.common.android.services;

import android.net.Uri;
import android.text.TextUtils;

import com.mitetro.common.android.ApplicationRegistry;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Delete;
import com.stonecraft.datastore.interaction.Insert;
import com.stonecraft.datastore.interaction.Update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBUpdateController
{

	private static final int INCREMENT_DB_LOAD = 1000 ;
	Map<String, Delete> myDeleteObjects = new HashMap<String, Delete>() ;
	/**
	 * Holds, per table, the comma-separated quoted keys seen since the last flush. An empty
	 * builder means no delete is issued for that table.
	 */
	Map<String, StringBuilder> myInclauseBuilders  = new HashMap<String, StringBuilder>() ;
	Map<String, String> myPrimaryKeyColumns = new HashMap<String, String>() ;
	List<String> myTablesFlaggedForRemoval = new ArrayList<String>() ;

	private DatastoreTransaction myDt = new DatastoreTransaction() ;

	public void addTable(String a_tableName, String a_primaryKeyColumn)
	{
		// make sure if we haven't found it then we should delete it.

		if (!myDeleteObjects.containsKey(a_tableName))
		{
			Delete myDelete = new Delete(a_tableName) ;
			myDeleteObjects.put(a_tableName, myDelete) ;
			// The delete joins the transaction when the table is first registered, ahead of any
			// insert added later in the batch. Repeat calls for the same table keep the first
			// delete, key column and builder.
			myDt.addStatement(myDelete) ;
		}

		if (!myPrimaryKeyColumns.containsKey(a_tableName))
		{
			myPrimaryKeyColumns.put(a_tableName,a_primaryKeyColumn) ;
		}
		if (!myInclauseBuilders.containsKey(a_tableName))
		{
			StringBuilder sb = new StringBuilder() ;
			myInclauseBuilders.put(a_tableName, sb) ;
		}
	}

	/**
	 * Removal happens in reset, so a flagged table still takes part in the flush in progress and
	 * is dropped after it.
	 */
	public void flagTableForRemoval(String a_tableName)
	{
		myTablesFlaggedForRemoval.add(a_tableName) ;
	}
	public void addStatement(Insert a_insertStatement, String a_primaryKeyForMessageBeingInserted)
	{

		myDt.addStatement(a_insertStatement) ;
		String tblName = a_insertStatement.getTable() ;
		// Keys are tracked only for tables registered through addTable. Inserts into other tables
		// just join the transaction.
		if (myInclauseBuilders.containsKey(tblName))
		{
			StringBuilder sb = myInclauseBuilders.get(tblName) ;
			// Keys a and then O'Brien produce the builder text 'a', 'O''Brien'. A null key becomes
			// the quoted text 'null'.
			if (sb.length()>0)
			{
				sb.append(", ") ;
			}
			// escape single quotes so the key stays a literal in the in clause
			sb.append("'" + String.valueOf(a_primaryKeyForMessageBeingInserted).replace("'", "''") + "'") ;
		}
	}

	public void addStatement(Update a_updateStatement)
	{
		myDt.addStatement(a_updateStatement) ;
	}

	public void validateDbLoad() throws DatabaseException
	{
		// The count includes the registered delete statements, and the flush fires once the count
		// exceeds 1000, for example at 1001 statements.
		if (myDt.getStatementCount() > INCREMENT_DB_LOAD)
		{
			updateDb() ;
		}
	}
	public void updateDb() throws DatabaseException
	{
		// attach the delete statements that are usable.
		validateDeletes() ;
		myDt.executeOnCurrentThread(ApplicationRegistry.getAppBinder().getMainDatastore()) ;

		notifyProgressUpdates() ;

		reset() ;
	}

	public String getInClauseForTable(String a_table)
	{
		StringBuilder sb = myInclauseBuilders.get(a_table) ;
		if (sb!=null)
		{
			return sb.toString() ;
		}
		return null ;
	}

	private void reset()
	{
		// Remove flagged tables from our delete
		for (String tableName : myTablesFlaggedForRemoval)
		{
			Delete del = myDeleteObjects.remove(tableName) ;
			myInclauseBuilders.remove(tableName) ;
			myPrimaryKeyColumns.remove(tableName) ;
		}
		myTablesFlaggedForRemoval = new ArrayList<String>() ;

		// reset delete statements
		myDt  = new DatastoreTransaction() ;
		for (Map.Entry<String, Delete> entrySet : myDeleteObjects.entrySet())
		{
			entrySet.getValue().whereClause(null ) ;
			myInclauseBuilders.put(entrySet.getKey(), new StringBuilder()) ;
			myDt.addStatement(entrySet.getValue()) ;
		}
	}

	private void validateDeletes()
	{
		for (Map.Entry<String, Delete> entrySet : myDeleteObjects.entrySet())
		{
			// if we haven't found anything here, then do not attach any delete statement to that table.  No need to issue an un-needed command.
			StringBuilder sb = myInclauseBuilders.get(entrySet.getKey()) ;
			if (TextUtils.isEmpty(sb.toString()))
			{
				myDt.removeStatement(entrySet.getValue()) ;
				continue ;
			}
			String pk =  myPrimaryKeyColumns.get(entrySet.getKey()) ;
			// With key column id and builder text 'a', 'b', the delete gets the where clause id in
			// ('a', 'b').
			String whereclause = pk + " in (" + sb.toString() + ")" ;
			entrySet.getValue().whereClause(whereclause) ;
		}
	}

	private void notifyProgressUpdates()
	{
		Uri notifyUri = ApplicationRegistry.getAppBinder().getMainDatastore().getTableUri("CONVERSATIONS") ;
		ApplicationRegistry.getAppContext().getContentResolver().notifyChange(notifyUri, null, false);
	}

}
