/*
 * Keeps one SQLite table, client_photo, that maps an integer client id to a text value for the
 * profile photo. saveProfilePhoto stores the string form of a Uri. It first calls
 * checkClientExists to choose between updating the existing row and inserting a new one.
 * getProfilePhotofromDB reads the text back. A schema version change drops and recreates the
 * table, so stored values do not survive it.
 */
package com.velletor.app.trust;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

/**
 * Database Handler for Storing the Profile Photo of each client.
 */
public class DBHandler_Profile_Photo extends SQLiteOpenHelper {

    private static final String DATABASE_PROFILE_NAME = "profile_photodb";
    /**
     * Raising this makes the framework call onUpgrade, which discards every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    // Table Names
    private static final String TABLE_PHOTO = "client_photo";

    // Column Names
    private static final String KEY_CID = "ID";
    /**
     * Not unique in the schema; one row per client holds only because saveProfilePhoto updates
     * instead of inserting when a row already exists.
     */
    private static final String KEY_CLIENT_ID = "basic_info_id";
    private static final String KEY_BASE64_TEMP = "profile_photo";//For storing the Profile Image

    public DBHandler_Profile_Photo(Context applicationcontext) {

        super(applicationcontext, DATABASE_PROFILE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

        String query;
        query = "CREATE TABLE " + TABLE_PHOTO
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                +KEY_CLIENT_ID+" INTEGER,"
                + KEY_BASE64_TEMP + " Text)";

        database.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework calls onUpgrade only when the stored version is lower than this one, so
        // this check holds on those calls.
        if(oldVersion < newVersion) {
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_PHOTO);
            String query = "CREATE TABLE " + TABLE_PHOTO
                    + "(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_CLIENT_ID+" INTEGER,"
                    + KEY_BASE64_TEMP + " Text)";

            db.execSQL(query);
        }

    }

    /**
     * Method to Insert the Profile Image in form of String in to the Database against ClientId
     */
    public void saveProfilePhoto(int id, Uri uri)
    {
        try
        {
            // What is stored is the Uri's string form, not image bytes; a null uri becomes the
            // text "null".
            String img_Base64_Values = String.valueOf(uri);
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_CLIENT_ID,id);
            values.put(KEY_BASE64_TEMP,img_Base64_Values);
            long finalResult;

            // update changes every row with this client id, while insert adds one row. update
            // returns the count of rows changed and insert returns the new row id or -1, so a
            // result above zero means success either way.
            if(checkClientExists(id))
                finalResult=database.update(TABLE_PHOTO,values,KEY_CLIENT_ID+" = ? ",new String[]{String.valueOf(id)});
            else
                finalResult=database.insert(TABLE_PHOTO, null, values);

            database.close();
            if (finalResult > 0) {
                Log.d("Res", "insert success");
            } else {
                Log.d("Res", "insert failed");
            }
        }
        catch(Exception e)
        {
            // Failures are only printed, so callers get no signal that nothing was saved.
            e.printStackTrace();
        }
    }

    /**
     * Method for checking if Client exists or Not in the Database
     */
    public boolean checkClientExists(int client_Id)
    {
        String query = "SELECT * FROM "+TABLE_PHOTO+ " WHERE "+KEY_CLIENT_ID+"="+client_Id;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        // True when at least one row carries this client id.
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }
    /**
     * Method to Retrieve the Profile Image from Database by passing ClientId
     */
    public String getProfilePhotofromDB(Integer clientId){

        // Stays empty when no row matches, so callers get "" rather than null.
        String result = "";
        // A null clientId concatenates as "=null", which matches no row in SQL, so the method
        // returns "".
        String query = "SELECT "+KEY_BASE64_TEMP+" FROM "+TABLE_PHOTO+ " WHERE "+KEY_CLIENT_ID+"="+clientId;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);


        // If several rows share the id, each pass overwrites result, so the last row the cursor
        // returns wins.
        if (cursor.moveToFirst()) {
            do {
                result = cursor.getString(cursor.getColumnIndex(KEY_BASE64_TEMP));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;

    }
}
