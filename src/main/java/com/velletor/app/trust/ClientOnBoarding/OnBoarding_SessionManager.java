/*
 * Stores the sign-up values in a private SharedPreferences file of their own, one fixed key per
 * value, so clearing them leaves other preference files untouched.
 */
package com.velletor.app.trust.ClientOnBoarding;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values of a sign-up in progress, kept apart from the login session.
 */
public class OnBoarding_SessionManager {

    private static final String PREF_NAME = "OnBoardingSession";
    SharedPreferences pref;

    public OnBoarding_SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates memory at once and writes to disk in the background. A second put for the same
     * key overwrites the first.
     */
    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void PutOnBoard_BasicInfoID(String value) { put("OnBoard_BasicInfoID", value); }
    public void PutOnBoard_FullName(String value) { put("OnBoard_FullName", value); }
    public void PutOnBoard_MobileNo(String value) { put("OnBoard_MobileNo", value); }
    public void PutOnBoard_EmailID(String value) { put("OnBoard_EmailID", value); }
    public void PutOnBoard_PAN(String value) { put("OnBoard_PAN", value); }
    public void PutOnBoard_Password(String value) { put("OnBoard_Password", value); }

    /**
     * Removes every key in this file, not only the six written above.
     */
    public void clearsession() {
        pref.edit().clear().apply();
    }
}
