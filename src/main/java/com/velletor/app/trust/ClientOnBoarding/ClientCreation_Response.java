/*
 * Wraps the client creation reply, turning its ArrayOfResponse JSON array into a list. The profile
 * update reply reuses this shape by extending it.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientCreation_Response {

    @SerializedName("ArrayOfResponse")
    @Expose
    private List<ClientCreation_ArrayOfResponse> arrayOfResponse;

    public List<ClientCreation_ArrayOfResponse> getArrayOfResponse() {
        return arrayOfResponse;
    }

}
