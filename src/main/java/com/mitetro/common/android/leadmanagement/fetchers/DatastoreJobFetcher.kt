/*
 * Runs job-assignment queries against the JOB_ASSIGNMENTS table of a Datastore and wraps each
 * result array in an Observable that queries only when subscribed. getWhereClause turns a
 * JobQueryBuilder into a WHERE clause by appending each filter plus an AND separator and then
 * trimming trailing separators, and getJob narrows getJobs to one row.
 */
package com.mitetro.common.android.leadmanagement.fetchers

import com.mitetro.common.android.pojo.JobAssignment
import com.stonecraft.datastore.Datastore
import com.stonecraft.datastore.interaction.Query

import io.reactivex.Observable

private const val AND : String = " AND "

open class DatastoreJobFetcher<T : JobAssignment>(private val myDatastore : Datastore, val typeClass : Class<T>): JobFetcher<T> {

    override fun getJob(jobId: String): Observable<T> {

        // Emits only the first element of the result array, or completes without emitting when no
        // row matched.
        return getJobs(JobQueryBuilder().jobId(jobId)).flatMap {
            if (it.isNotEmpty()) {
                Observable.just(it[0])
            } else {
                Observable.empty<T>()
            }
        }
    }

    override fun getJobs(builder : JobQueryBuilder): Observable<Array<T>> {

        // The query runs inside create, so it executes on the subscribing scheduler, and an
        // exception thrown here reaches the subscriber's onError.
        val observable : Observable<Array<T>> = Observable.create { emitter ->

            val query : Query = Query("JOB_ASSIGNMENTS").whereClause(getWhereClause(builder)).orderBy(builder.orderBy)
            emitter.onNext(myDatastore.executeQuery(query, typeClass) as Array<T>)
            emitter.onComplete()
        }
        return observable
    }

    override fun getJobs(query: Query): Observable<Array<T>> {

        val observable : Observable<Array<T>> = Observable.create { emitter ->

            emitter.onNext(myDatastore.executeQuery(query, typeClass) as Array<T>)
            emitter.onComplete()
        }
        return observable
    }

    protected fun getWhereClause(builder : JobQueryBuilder) : String {

        // When a list and a single id are both set for one column, only the list is used; an empty
        // builder yields an empty clause.
        val stringBuilder : StringBuilder = StringBuilder()

        // values are quoted literals, so embedded quotes are doubled
        if (builder.hasJobIds()) stringBuilder.append("JOB_ID  in (" + quotedList(builder.jobIds) + ")")
        else if (builder.hasJobId()) stringBuilder.append("JOB_ID  = '" + builder.jobId.replace("'", "''") + "'")
        // Example: jobId "7" alone gives "JOB_ID  = '7' AND ", which the next call leaves
        // unchanged and removeLastAnd trims to "JOB_ID  = '7'".
        addAndIfRequired(stringBuilder)

        if (builder.hasJobAssignmentIds()) stringBuilder.append("JOB_ASSIGNMENT_ID  in (" + quotedList(builder.jobAssignmentIds) + ")")
        else if (builder.hasJobAssignmentId()) stringBuilder.append("JOB_ASSIGNMENT_ID  = '" + builder.jobAssignmentId.replace("'", "''") + "'")
        addAndIfRequired(stringBuilder)

        removeLastAnd(stringBuilder)

        return stringBuilder.toString()
    }

    /**
     * Example: "a, 'b', ,o'k" becomes "'a','b','o''k'", since blank entries are dropped and one
     * pair of surrounding quotes is removed before re-quoting.
     */
    private fun quotedList(values : String) : String {
        return values.split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",") { value ->
            val unquoted = if (value.length >= 2 && value.startsWith("'") && value.endsWith("'"))
                value.substring(1, value.length - 1).replace("''", "'") else value
            "'" + unquoted.replace("'", "''") + "'"
        }
    }

    private fun addAndIfRequired(builder: StringBuilder) : StringBuilder {
        // The separator is five characters long, so one is appended only to non-empty text that
        // doesn't already end with it.
        if (!(builder.lastIndexOf(AND) == builder.length -5) && builder.length > 0) builder.append(AND)
        return builder
    }

    private fun removeLastAnd(builder: StringBuilder) : StringBuilder {
        var lastIndex : Int = builder.lastIndexOf(AND)
        // On an empty builder lastIndexOf gives -1 while length minus 5 is -5, so the recursion
        // stops.
        if (lastIndex == (builder.length - 5)) {
            builder.delete(lastIndex,builder.length)
            removeLastAnd(builder)
        }
        return builder
    }
}
