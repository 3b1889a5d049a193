/*
 * Declares the HTTP endpoints the app calls through Retrofit: each method binds one verb and
 * server path to a Call whose generic type is the class the response body is parsed into. A
 * Retrofit instance turns the interface into a working client, and callers either execute each
 * Call or enqueue it; a Call runs once and has to be cloned to send it again. Nearly all methods
 * take no parameters, so their requests carry no body and no query string. The body-taking
 * GetDocType and two GET methods with query parameters are the exceptions, and many report and
 * transaction calls share AssetsPojo as their response type.
 */
package com.velletor.app.trust;

import com.velletor.app.trust.ClientProfile.PojoClass.GetClientData_Response;
import com.velletor.app.trust.distributor.Client_Detail_Pojo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitInterface {

    /**
     * Written without a leading slash, so Retrofit appends it to the base URL's path; paths that
     * start with "/" replace any path the base URL has and keep only its host.
     */
    @POST("api/getmasterdata/getcompanyurlinfo")
    Call<GetUrlPojo> geturl();


    /**
     * Relative like geturl, so it lands under the base URL's path rather than at the host root.
     */
    @POST("api/DistributorLogin/DistributorClientList")
    Call<Client_Detail_Pojo> GetCLientData();

    @POST("/api/Login/GetLoginStatus")
    Call<GenerateOTPPojo> GetLogin();

    @POST("/api/CommonURL/GetCommonURL")
    Call<ArrayOfResponse> getWebUrl();

    @POST("/api/DistributorLogin/Login")
    Call<AssetsPojo> GetLoginCommon();


    @POST("/api/TotalAmountInvestFund/GetTotalAmountInvestFund")
    Call<GenerateOTPPojo> GetTotalAssets();

    /**
     * Shares its path with GetRecentRedeem; neither takes parameters, so both build the same
     * request.
     */
    @POST("/api/TopTenClientMF/GetClientTopTenMutualFundCurrentTranRecord")
    Call<AssetsPojo> GetRecentPurchase();

    @POST("/api/TopTenClientMF/GetClientTopTenMutualFundCurrentTranRecord")
    Call<AssetsPojo> GetRecentRedeem();

    /**
     * A GET with a relative path and no parameters, so the URL carries no query string.
     */
    @GET("api/ClientHoldingReportGroupwise")
    Call<AssetsPojo> getPortfolio();

    @POST("/api/GetSchemeDetails/MutualFundDetails")
    Call<AssetsPojo> GetFundDetails();

    /**
     * Overloaded with the body-taking GetDocType below; the no-argument form posts to
     * GetDocumentType, the other to SaveDocument.
     */
    @POST("/api/GetDocumentType/GetDocumentType")
    Call<AssetsPojo> GetDocType();

    /**
     * The Upload_Doc_Pojo is written as the request body by the converter the Retrofit instance is
     * built with; it is the only method here that sends a body.
     */
    @POST("/api/GetDocumentType/SaveDocument")
    Call<AssetsPojo> GetDocType(@Body Upload_Doc_Pojo upload_docs_pojo);

    @POST("/api/GetSchemeDetails/GetAssetType")
    Call<AssetsPojo> GetAssetsType();

    @POST("/api/Transaction/GetAMCForRedemption")
    Call<AssetsPojo> GetRedeemAMC();

    @POST("/api/Transaction/GetFolioNumberForRedemption")
    Call<AssetsPojo> GetRedeemFolio();

    @POST("/api/Transaction/GetSchemesForRedemption")
    Call<AssetsPojo> GetRedeemScheme();

    @POST("/api/Transaction/GetSchemeAmount")
    Call<AssetsPojo> GetRedeemAmount();

    @POST("/api/Transaction/GetAllAMCs")
    Call<AssetsPojo> GetAllAMC();

    @POST("/api/ForgotPassword/SendLink")
    Call<GenerateOTPPojo> ForgotPassword();

    /**
     * The only method here with a fixed header; it sets Content-Type on a GET that sends no body.
     */
    @GET("/api/PaymentRenewal/PaymentRenewal")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<OnBoard_Response> checkOnBoardFlag();

    /**
     * ClientId goes into the ClientBasicInfoId query parameter, URL-encoded by Retrofit; a null
     * ClientId leaves the parameter out.
     */
    @GET("/api/ClientCreation/GetClientInfoForOnBoarding")
    Call<GetClientData_Response> getClientProfileDetails(@Query("ClientBasicInfoId") String ClientId);

    /**
     * Both values become query parameters in declaration order, so for ClientId 42 and Type M the
     * URL ends ?ClientBasicInfoId=42&SIPMode=M; a null value drops its parameter.
     */
    @GET("/api/ClientMandate/CheckMandateGeneratedOrNot")
    Call<NachMandate_ResponsePojo> getNachMandateResponse(@Query("ClientBasicInfoId") String ClientId, @Query("SIPMode") String Type);

    @GET("/api/FinancialYears/GetFinancialYears")
    Call<FinancialYear_Pojo> getFinancialYearData();

    //Common OTP API
    @POST("api/OTP/OTPGenerate")
    Call<OTP_Request_Pojo> getOTPNumber();

    /**
     * Uses the same OTP_Request_Pojo response type as getOTPNumber, so that one class is parsed
     * from both endpoints' bodies.
     */
    @POST("api/OTP/VerifyOTP")
    Call<OTP_Request_Pojo> checkOTPNumber();

    //Common Forgot Password API
    @POST("/api/ForgotPassword/SendOTP")
    Call<Forgot_Password_Pojo> getForgotPasswordResponse();

    //common API while creating new password after forgot the password
    @POST("/api/ForgotPassword/UpdatePassword")
    Call<Update_Password_Pojo> updateForgotPassword();

    //Common APi for saving the PIN
    @POST("api/OTP/SavePIN")
    Call<Pin_Response_Pojo> getPinResponse();

    @POST("/api/GetDocumentType/DeleteDocument")
    Call<DeleteDocument_Pojo> deleteDocument();

    @GET("/api/Login/GetRelationshipID")
    Call<CheckUserRelationID_Pojo> getUserRelationship_ID();

    @POST("/api/AMCWiseGrouping/GetSchemedetails")
    Call<AssetsPojo> GetAMC();

    @POST("/api/Recommendation/GetAllFundClass")
    Call<AssetsPojo> GetAseetsTypeRecommend();

    @POST("/api/Recommendation/GetAllRecommendations")
    Call<AssetsPojo> GetRecommendFunds();

    @POST("/api/CapitalGain/SendCapitalGainMail")
    Call<AssetsPojo> GetCapitalGainMail();

    @POST("/api/ELocker/GetClientDocuments")
    Call<AssetsPojo> GetElockerDoc();

    @POST("/api/ClientHoldingReport/GetClientHoldingReportDetails")
    Call<AssetsPojo> GetHoldingReport();

    /**
     * A separate path from GetSchemeDividend further down, which posts to GetDividentOption.
     */
    @POST("/api/Transaction/GetDividentOptionFlag")
    Call<AssetsPojo> GetSchemeDividendOptionFlag();

    @POST("/api/GetSchemeDetails/GetStockHoldingData")
    Call<AssetsPojo> GetStockHolding();

    @POST("/api/GetSchemeDetails/GetSectorHolding")
    Call<AssetsPojo> GetSectorHolding();

    @POST("/api/GetSchemeDetails/GetFactsheetData")
    Call<AssetsPojo> GetFactsheetData();

    @POST("/api/GetSchemeDetails/NAVHistory")
    Call<AssetsPojo> GetNavHistory();

    //*************************************SIP APIs*********************//

    @POST("/api/SIPReport/GetSIPReport")
    Call<AssetsPojo> GetActiveSIPReports();

    @POST("/api/SIPReport/GetSIPTermination")
    Call<AssetsPojo> GETTerminatedSIP();

    @POST("/api/SIPReport/GetSIPBounceReport")
    Call<AssetsPojo> GetBouncedSIP();

    @POST("/api/SIPReport/GetSIPEndDate")
    Call<AssetsPojo> GetExpirySIP();

    //Common - Transact Now
    @POST("/api/Transaction/GetAMCSchemesMobile")
    Call<GetNewSchemes_Response> getUpdatedSchemesforTransactNow();

    @POST("/api/Transaction/GetDividentOption")
    Call<AssetsPojo> GetSchemeDividend();

    /*------------------------VALIDATION API------------------------------*/

    //Lumsum-----------Min Amount(purchase and additional)
    @POST("/api/Transaction/GetMinInvestmentAmountANDMinAdditionalAmount")
    Call<TransactionPojo> GetMin_Pur_Additional_Amounts();

    //Lumsum-----------AMC scheme list
    @POST("/api/Transaction/GetAMCSchemes")
    Call<AssetsPojo> GetAMCSchemes();

    //Lumsum---------client data for the selected scheme
    @POST("/api/Transaction/GetAMCSchemeWiseClientData")
    Call<AssetsPojo> GetAMCSchemewise();

    //lumpsum -----------------min amounts
    @POST("/api/Transaction/GetMinInvAndAdditionalAmount")
    Call<AssetsPojo> GetMinAmounts();

    //invest to bse api
    @POST("/api/Transaction/InvestToBSECartSummary")
    Call<Purchase_Buy_POJO> GetPurchase_Buy();

    @POST("/api/Transaction/GetInvestmentFrequency")
    Call<AssetsPojo> GetInvFrequency();

    @POST("/api/Transaction/GetAllBanks")
    Call<AssetsPojo> GetBankName();

    @POST("/api/Transaction/CheckUCCCodeExists")
    Call<AssetsPojo> GetUccValidate();


    //@API SIP
    @POST("/api/Transaction/InvestToBSESIP")
    Call<Purchase_Buy_POJO> GetSIP_Buy();

    /**
     * Answers with Purchase_Buy_POJO, the type the buy and SIP calls also parse into.
     */
    @POST("/api/Transaction/GetPaymentURL")
    Call<Purchase_Buy_POJO> GetPaymenturl();

    //@API Lumsum(common API)==============================================================

    //Lumsum ====== Get folionumber
    @POST("/api/Transaction/GetFolioNumber")
    Call<AssetsPojo> GetFolioNumber();

    //Lumpsum =========Valid dates-
    @GET("/api/Transaction/GetDate")
    Call<AssetsPojo> GetAllowedDates();

    //Lumsum(common API)==============================================================

    //@API Purchase
    @POST("/api/TransactionInvestToBSELumpsum/InvestToBSECartSummary")
    Call<Purchase_Buy_POJO> GetPurchase_Buy_API();

    //@API Switch
    @POST("/api/Transaction/InvestToBSESwitch")
    Call<Purchase_Buy_POJO> GetPurchase_Buy_Switch();

    @POST("/api/Transaction/GetFolioNumberForSwitch")
    Call<AssetsPojo> GetSwitchFolioNumber();

    @POST("/api/Transaction/GetClientSchemesForSwitch")
    Call<AssetsPojo> GetSwitchSchemes();

}
