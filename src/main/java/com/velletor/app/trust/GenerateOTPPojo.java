/*
 * Gson maps the reply's ResponseObject array onto responseObject; the getter returns null when
 * that key is absent.
 */
package com.velletor.app.trust;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerateOTPPojo {

    @SerializedName("ResponseObject")
    @Expose
    private List<ArrayOfResponse> responseObject;

    public List<ArrayOfResponse> getResponseObject() {
        return responseObject;
    }

}
