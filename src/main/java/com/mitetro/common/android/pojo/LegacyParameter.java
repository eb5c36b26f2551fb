/*
 * Name/value pair read from the "param" and "value" columns of a database row. It has no setters,
 * so the fields get their values only through the @DbColumnName mapping, and toString prints both.
 */
package com.mitetro.common.android.pojo;

import com.stonecraft.datastore.DbColumnName;

public class LegacyParameter {

    @DbColumnName("param")
    private String myParameterName;
    @DbColumnName("value")
    private String myValue;

    public String getParameterName() {
        return myParameterName;
    }

    public String getValue() {
        return myValue;
    }

    @Override
    public String toString() {
        return "LegacyParameter{" +
                "myParameterName='" + myParameterName + '\'' +
                ", myValue='" + myValue + '\'' +
                '}';
    }
}
