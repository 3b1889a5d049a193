/*
 * Gson fills objective from the reply's OBJECTIVE key; getOBJECTIVE returns null when that key is
 * missing.
 */
package com.velletor.app.trust;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeObjective {

    @SerializedName("OBJECTIVE")
    @Expose
    private String objective;

    public String getOBJECTIVE() {
        return objective;
    }

}
