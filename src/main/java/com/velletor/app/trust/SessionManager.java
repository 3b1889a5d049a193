/*
 * Stores each value under a fixed key in one private preferences file, so every SessionManager
 * built from any Context reads and writes the same values. Puts use apply, which updates the
 * in-memory values at once and writes to disk in the background, so a Get right after a Put
 * already sees the new value.
 */
package com.velletor.app.trust;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in client's values, kept in SharedPreferences. Every Get returns "" when its value
 * was never put.
 */
public class SessionManager {

    /**
     * Renaming this would open a different, empty file, and every Get would fall back to its
     * default.
     */
    private static final String PREF_NAME = "ClientSession";
    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return pref.getString(key, "");
    }

    /**
     * All three values go in one edit, so they are applied together.
     */
    public void createLoginSession(String username, String password) {
        pref.edit().putBoolean("IsLoggedIn", true).putString("LoginUserID", username)
                .putString("LoginPassword", password).apply();
    }

    /**
     * Kept as an int; reading this key with getString would throw ClassCastException.
     */
    public void PutVersionCode(int versionCode) {
        pref.edit().putInt("VersionCode", versionCode).apply();
    }

    public void PutUsername(String value) { put("Username", value); }
    public void Putbasicinfoid(String value) { put("BasicInfoId", value); }
    public String Getbasicinfoid() { return get("BasicInfoId"); }
    public void PutLoginType(String value) { put("LoginType", value); }
    public void PutClientMobileNumber(String value) { put("ClientMobileNumber", value); }
    public void PutServerPin(String value) { put("ServerPin", value); }
    public String GetServerPin() { return get("ServerPin"); }
    public void PutPinFlag(String value) { put("PinFlag", value); }
    public void PutSMSSender(String value) { put("SMSSender", value); }
    public void PutClientSwitchFlag(String value) { put("ClientSwitchFlag", value); }
    public void PutClientRedeemFlag(String value) { put("ClientRedeemFlag", value); }
    public void PutClientFamilyStatus(String value) { put("ClientFamilyStatus", value); }
    public void PutForgetPasswordClientInfoId(String value) { put("ForgetPasswordClientInfoId", value); }
    public void PutForgetPasswordLoginType(String value) { put("ForgetPasswordLoginType", value); }
    public String GetOnBoardFlag() { return get("OnBoardFlag"); }
    public String GetUccCode_Flag() { return get("UccCodeFlag"); }
    public void PutTitle_Flag(String value) { put("TitleFlag", value); }
    public String Get_Title_Flag() { return get("TitleFlag"); }
    /**
     * Factsheet stores the tapped scheme's code here; FactsheetTest reads it back through
     * Get_TransactSchemecode.
     */
    public void Put_TransactSchemecode(String value) { put("TransactSchemeCode", value); }
    public String Get_TransactSchemecode() { return get("TransactSchemeCode"); }
}
