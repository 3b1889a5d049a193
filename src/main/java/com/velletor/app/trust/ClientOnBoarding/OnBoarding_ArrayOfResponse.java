/*
 * Reads one entry of the validation reply, keeping its VerificationFlag string, or null if the key
 * is missing.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnBoarding_ArrayOfResponse {

    @SerializedName("VerificationFlag")
    @Expose
    private String verificationFlag;

    public String getVerificationFlag() {
        return verificationFlag;
    }

}
