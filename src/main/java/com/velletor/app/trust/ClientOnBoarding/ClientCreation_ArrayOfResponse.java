/*
 * Reads one entry of the client creation reply: a Flag string and the new ClientId, both left null
 * when their keys are absent.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientCreation_ArrayOfResponse {

    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("ClientId")
    @Expose
    private String clientId;

    public String getFlag() {
        return flag;
    }

    public String getClientId() {
        return clientId;
    }

}
