package com.mitetro.common.android.pojo;

/**
 * Interface which defines properties which are returned in the inbox response.
 * This allows two different classes who share similar fields to implement this interface
 * and have an adapter which does not depend on which class is implementing the interface.
 * <p/>
 *
 *****/
public interface IdentifiableHipagesJob {

    /**
     * @return A unique identifier of the job.
     */
    String getId();

    /**
     * @return The banana value of the response in the List response.
     */
    String getBanana();

    /**
     * @return The external consumer Id or <code>null</code>
     */
    Integer getConsumerId();
}
