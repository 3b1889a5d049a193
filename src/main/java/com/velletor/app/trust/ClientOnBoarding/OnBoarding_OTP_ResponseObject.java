/*
 * Reads one OTP reply entry: a Flag string and a numeric Code. Code is kept as an Integer, so a
 * missing Code is null.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnBoarding_OTP_ResponseObject {

    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("Code")
    @Expose
    private Integer code;

    public String getFlag() {
        return flag;
    }

    public Integer getCode() {
        return code;
    }

}
