/*
 * Wraps the OTP reply: Gson turns its ResponseObject JSON array into a list, which stays null if
 * the key is absent.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnBoarding_OTP_Response {

    @SerializedName("ResponseObject")
    @Expose
    private List<OnBoarding_OTP_ResponseObject> responseObject;

    public List<OnBoarding_OTP_ResponseObject> getResponseObject() {
        return responseObject;
    }

}
