/*
 * Holds one record of a server reply as Gson reads it. Which fields get filled depends on the
 * call. Gson fills the private fields by reflection from JSON keys that match each @SerializedName
 * exactly. There are no setters, so an instance made with new keeps every field null. A key
 * missing from the reply leaves its field null, including the Integer fields.
 * GsonConverterFactory.create() builds a default Gson, which ignores @Expose, so the annotation
 * changes nothing for the Retrofit calls shown.
 */
package com.velletor.app.trust;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a response list. The calls share it, and each fills the fields it sends.
 */
public class ArrayOfResponse {

    /**
     * Most values arrive as strings, even flags and amounts. Gson also accepts a JSON number for a
     * String field and keeps its text, so 1500 is read as "1500".
     */
    @SerializedName("LoginType")
    @Expose
    private String loginType;
    /**
     * Clientbasicinfoid, ClientBasicinfoId and ClientBasicInfoId are three distinct keys because
     * Gson matches names case for case. A reply fills only the one it spells. The last is an
     * Integer, so a non-numeric value under that key makes parsing of the whole reply fail.
     */
    @SerializedName("Clientbasicinfoid")
    @Expose
    private String clientbasicinfoid;
    @SerializedName("Employeeid")
    @Expose
    private String employeeid;
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("PIN")
    @Expose
    private String pin;
    @SerializedName("FlagPIN")
    @Expose
    private String flagPIN;
    @SerializedName("Smssendername")
    @Expose
    private String smssendername;
    @SerializedName("ClientCanREDEEM")
    @Expose
    private String clientCanREDEEM;
    @SerializedName("ClientCanSWITCH")
    @Expose
    private String clientCanSWITCH;
    /**
     * RelationshipId and ID are Integer rather than int, so a missing key reads as null instead of
     * 0. Unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("RelationshipId")
    @Expose
    private Integer relationshipId;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("ClientBasicinfoId")
    @Expose
    private String clientBasicinfoId;
    @SerializedName("ClientBasicInfoId")
    @Expose
    private Integer clientBasicInfoId;
    @SerializedName("ClientName")
    @Expose
    private String clientName;
    /**
     * The Total amounts are kept as text, but DatabaseHandler.insertClientDetail takes doubles, so
     * each must be parsed first. Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on text such as "12,500.50" with a comma.
     */
    @SerializedName("TotalRealEstate")
    @Expose
    private String totalRealEstate;
    @SerializedName("TotalCommodities")
    @Expose
    private String totalCommodities;
    @SerializedName("TotalMutualFund")
    @Expose
    private String totalMutualFund;
    @SerializedName("TotalStock")
    @Expose
    private String totalStock;
    @SerializedName("TotalSavingSchemes")
    @Expose
    private String totalSavingSchemes;
    @SerializedName("TotalBankDeposites")
    @Expose
    private String totalBankDeposites;
    @SerializedName("TotalLiquidAssets")
    @Expose
    private String totalLiquidAssets;
    @SerializedName("TotalPPF")
    @Expose
    private String totalPPF;
    @SerializedName("TotalGISumAssured")
    @Expose
    private String totalGISumAssured;
    @SerializedName("TotalGIPrimium")
    @Expose
    private String totalGIPrimium;
    @SerializedName("TotalLISumAssured")
    @Expose
    private String totalLISumAssured;
    @SerializedName("TotalLIPrimium")
    @Expose
    private String totalLIPrimium;
    @SerializedName("TotalCREtoCPPF")
    @Expose
    private String totalCREtoCPPF;
    @SerializedName("UccCode")
    @Expose
    private String uccCode;
    @SerializedName("SchemeCode")
    @Expose
    private String schemeCode;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    /**
     * A JSON array of objects becomes a list of SchemeObjective. A missing key leaves the list
     * null, not empty.
     */
    @SerializedName("SchemeObjective")
    @Expose
    private List<SchemeObjective> schemeObjective;
    @SerializedName("PurchaseAmount")
    @Expose
    private String purchaseAmount;
    @SerializedName("CurrentAmount")
    @Expose
    private String currentAmount;
    /**
     * XIRR is kept as the server's text; nothing here rounds or parses it.
     */
    @SerializedName("XIRR")
    @Expose
    private String xirr;

    /**
     * Getters return the stored references directly, so the list from getSchemeObjective is the
     * object Gson built, and changes made to it are seen by every later caller.
     */
    public String getLoginType() {
        return loginType;
    }

    public String getClientbasicinfoid() {
        return clientbasicinfoid;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPIN() {
        return pin;
    }

    public String getFlagPIN() {
        return flagPIN;
    }

    public String getSmssendername() {
        return smssendername;
    }

    public String getClientCanREDEEM() {
        return clientCanREDEEM;
    }

    public String getClientCanSWITCH() {
        return clientCanSWITCH;
    }

    public Integer getRelationshipId() {
        return relationshipId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getID() {
        return id;
    }

    public String getClientBasicinfoId() {
        return clientBasicinfoId;
    }

    public Integer getClientBasicInfoId() {
        return clientBasicInfoId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getTotalRealEstate() {
        return totalRealEstate;
    }

    public String getTotalCommodities() {
        return totalCommodities;
    }

    public String getTotalMutualFund() {
        return totalMutualFund;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public String getTotalSavingSchemes() {
        return totalSavingSchemes;
    }

    public String getTotalBankDeposites() {
        return totalBankDeposites;
    }

    public String getTotalLiquidAssets() {
        return totalLiquidAssets;
    }

    public String getTotalPPF() {
        return totalPPF;
    }

    public String getTotalGISumAssured() {
        return totalGISumAssured;
    }

    public String getTotalGIPrimium() {
        return totalGIPrimium;
    }

    public String getTotalLISumAssured() {
        return totalLISumAssured;
    }

    public String getTotalLIPrimium() {
        return totalLIPrimium;
    }

    public String getTotalCREtoCPPF() {
        return totalCREtoCPPF;
    }

    public String getUccCode() {
        return uccCode;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public List<SchemeObjective> getSchemeObjective() {
        return schemeObjective;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public String getXIRR() {
        return xirr;
    }

}
