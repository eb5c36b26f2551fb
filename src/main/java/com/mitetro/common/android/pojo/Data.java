package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Generic item used in parsing the JSON into object format.
 *
 * @param <T>
 *
 ******/
public class Data<T> {

    /**
     * Holds the value under the "data" key.
     */
    @SerializedName(value = "data")
    public T myData;

    @Override
    public String toString() {
        return "Data{" + "myData=" + myData + '}';
    }

}
