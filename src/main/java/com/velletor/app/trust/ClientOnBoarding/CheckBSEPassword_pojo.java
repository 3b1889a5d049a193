/*
 * Reads the single Flag string from the credential check's reply; it stays null when the key is
 * absent.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckBSEPassword_pojo {

    @SerializedName("Flag")
    @Expose
    private String flag;

    public String getFlag() {
        return flag;
    }

}
