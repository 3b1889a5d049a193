/*
 * Wraps the validation reply, turning its ArrayOfResponse JSON array into a list of
 * VerificationFlag entries, or null if the key is absent.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnBoarding_Validation_Pojo {

    @SerializedName("ArrayOfResponse")
    @Expose
    private List<OnBoarding_ArrayOfResponse> arrayOfResponse;

    public List<OnBoarding_ArrayOfResponse> getArrayOfResponse() {
        return arrayOfResponse;
    }

}
