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
     * Holds the value under the "data" key, typed as another Data<T> rather than T.
     */
    @SerializedName(value = "data")
    public Data<T> myData;

    @Override
    public String toString() {
        return "Data{" + "myData=" + myData + '}';
    }

}
