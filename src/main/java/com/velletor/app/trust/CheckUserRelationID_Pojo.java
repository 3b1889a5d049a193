package com.velletor.app.trust;

/**
 * The relationship check's reply: a Flag and the user's entries, shaped like AssetsPojo.
 */
public class CheckUserRelationID_Pojo extends AssetsPojo {
}
