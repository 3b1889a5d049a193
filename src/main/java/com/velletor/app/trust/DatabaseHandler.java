/*
 * Keeps a local SQLite table of asset totals, one row per ClientBasicInfoId. SQLiteOpenHelper
 * opens the file on the first getWritableDatabase call. It calls onCreate when the file is new,
 * and onUpgrade when DATABASE_VERSION is higher than the stored version. insertClientDetail then
 * upserts a row and closes the connection.
 */
package com.velletor.app.trust;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database Handler for the totals of each client of the signed-in family, one row per client.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "client_detaildb";
    /**
     * Raising this number makes onUpgrade drop the table and every stored row.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_CLIENT = "client_detail";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // INTEGER PRIMARY KEY makes ClientBasicInfoId the rowid, so it is unique, and a null id
        // gets a new number from SQLite.
        database.execSQL("CREATE TABLE " + TABLE_CLIENT + "(ClientBasicInfoId INTEGER PRIMARY KEY,"
                + "ClientName TEXT, RelationshipId INTEGER, TotalRealEstate REAL, TotalCommodities REAL,"
                + "TotalMutualFund REAL, TotalStock REAL, TotalSavingSchemes REAL, TotalBankDeposites REAL,"
                + "TotalLiquidAssets REAL, TotalPPF REAL, TotalGISumAssured REAL, TotalGIPrimium REAL,"
                + "TotalLISumAssured REAL, TotalLIPrimium REAL, TotalCREtoCPPF REAL, UccCode TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CLIENT);
        onCreate(db);
    }

    /**
     * Inserts the client's totals, or replaces the row already held for that client id.
     */
    public void insertClientDetail(Integer clientBasicInfoId, String clientName, Integer relationshipId,
                                   double totalRealEstate, double totalCommodities, double totalMutualFund,
                                   double totalStock, double totalSavingSchemes, double totalBankDeposites,
                                   double totalLiquidAssets, double totalPPF, double totalGISumAssured,
                                   double totalGIPrimium, double totalLISumAssured, double totalLIPrimium,
                                   double totalCREtoCPPF, String uccCode) {
        ContentValues values = new ContentValues();
        // ContentValues keys must match the column names exactly; a key with no matching column
        // makes the insert fail.
        values.put("ClientBasicInfoId", clientBasicInfoId);
        values.put("ClientName", clientName);
        values.put("RelationshipId", relationshipId);
        values.put("TotalRealEstate", totalRealEstate);
        values.put("TotalCommodities", totalCommodities);
        values.put("TotalMutualFund", totalMutualFund);
        values.put("TotalStock", totalStock);
        values.put("TotalSavingSchemes", totalSavingSchemes);
        values.put("TotalBankDeposites", totalBankDeposites);
        values.put("TotalLiquidAssets", totalLiquidAssets);
        values.put("TotalPPF", totalPPF);
        values.put("TotalGISumAssured", totalGISumAssured);
        values.put("TotalGIPrimium", totalGIPrimium);
        values.put("TotalLISumAssured", totalLISumAssured);
        values.put("TotalLIPrimium", totalLIPrimium);
        values.put("TotalCREtoCPPF", totalCREtoCPPF);
        values.put("UccCode", uccCode);
        SQLiteDatabase database = this.getWritableDatabase();
        // CONFLICT_REPLACE deletes the old row with the same id and inserts the new one. For
        // example, inserting id 7 with TotalStock 100 and then with 250 leaves one row holding
        // 250.
        database.insertWithOnConflict(TABLE_CLIENT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Closing here means the next getWritableDatabase call reopens the file.
        database.close();
    }
}
