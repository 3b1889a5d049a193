/*
 * Carries the sign-up details that createClient sends as its JSON body.
 * FinalOnBoarding_Request_Pojo extends this class, so these keys also travel with every profile
 * update and are filled when a stored profile is read back.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sign-up request: the new client's credentials and contact details.
 */
public class OnBoardingCreate_client_Pojo {

    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("PANNo")
    @Expose
    private String pANNo;
    /**
     * APIFlag is a primitive int with a setter and no getter. It is always in the JSON and reads 0
     * until setAPIFlag is called.
     */
    @SerializedName("APIFlag")
    @Expose
    private int aPIFlag;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPANNo() {
        return pANNo;
    }

    public void setPANNo(String pANNo) {
        this.pANNo = pANNo;
    }

    public void setAPIFlag(int aPIFlag) {
        this.aPIFlag = aPIFlag;
    }

}
