package com.velletor.app.trust.ClientProfile.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velletor.app.trust.ClientOnBoarding.FinalOnBoarding_Request_Pojo;

import java.util.List;

/**
 * The client's stored profile, in the shape that the profile update sends.
 */
public class GetClientData_Response {

    @SerializedName("ArrayOfResponse")
    @Expose
    private List<FinalOnBoarding_Request_Pojo> arrayOfResponse;

    public List<FinalOnBoarding_Request_Pojo> getArrayOfResponse() {
        return arrayOfResponse;
    }

}
