package com.velletor.app.trust;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a whole reply: Gson reads the top-level Flag and Message strings and turns the
 * ArrayOfResponse JSON array into a list of ArrayOfResponse entries, left null when that key is
 * missing.
 */
public class AssetsPojo {

    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ArrayOfResponse")
    @Expose
    private List<ArrayOfResponse> arrayOfResponse;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<ArrayOfResponse> getArrayOfResponse() {
        return arrayOfResponse;
    }

}
