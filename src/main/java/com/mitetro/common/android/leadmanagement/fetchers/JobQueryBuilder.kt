/*
 * Collects optional filters and a sort order for a job query through fluent setters that return
 * the builder itself. An empty string means a filter is unset, and that is what each has-check
 * tests.
 */
package com.mitetro.common.android.leadmanagement.fetchers

open class JobQueryBuilder() {

    var jobAssignmentId : String = ""
    var jobId : String = ""
    /**
     * Comma-separated ids; when set, they take precedence over jobId in the generated where
     * clause.
     */
    var jobIds : String = ""
    var jobAssignmentIds = ""
    /**
     * Passed unchanged to Query.orderBy unless replaced.
     */
    var orderBy : String = "MODIFIED_DATE desc"

    fun orderBy(orderBy : String) : JobQueryBuilder {
        this.orderBy = orderBy
        return this
    }

    fun jobId(jobId : String) : JobQueryBuilder {
        this.jobId = jobId
        return this
    }

    fun hasJobId() : Boolean {
        if (this.jobId.isNotEmpty()) return true
        return false
    }

    fun jobIds(jobIds : String) : JobQueryBuilder {
        this.jobIds = jobIds
        return this
    }

    fun hasJobIds() : Boolean {
        if (this.jobIds.isNotEmpty()) return true
        return false
    }

    fun jobAssignmentId(jobAssignmentId : String) : JobQueryBuilder {
        this.jobAssignmentId = jobAssignmentId
        return this
    }

    fun hasJobAssignmentId() : Boolean {
        if (this.jobAssignmentId.isNotEmpty()) return true
        return false
    }

    fun jobAssignmentIds(jobAssignmentIds : String) : JobQueryBuilder {
        this.jobAssignmentIds = jobAssignmentIds
        return this
    }

    fun hasJobAssignmentIds() : Boolean {
        if (this.jobAssignmentIds.isNotEmpty()) return true
        return false
    }
}
