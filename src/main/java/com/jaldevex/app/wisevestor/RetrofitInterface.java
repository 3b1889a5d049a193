/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method returns a Call that the caller runs once, with
 * execute or enqueue, to get the response body converted into the declared data class. The
 * endpoints cover sign-in, OTP and PIN setup, password recovery, master data, scheme details,
 * purchase, SIP, redemption and switch transactions, reports and client documents. Many unrelated
 * endpoints share AssetsPojo as their response type.
 */
package com.jaldevex.app.wisevestor;

import com.velletor.app.trust.ClientProfile.PojoClass.GetClientData_Response;
import com.velletor.app.trust.distributor.Client_Detail_Pojo;

import com.velletor.app.trust.*;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitInterface {

    /**
     * A leading slash makes Retrofit resolve the path against the host root of the base URL,
     * dropping any path the base URL itself has.
     */
    @POST("/api/DistributorLogin/Login")
    Call<AssetsPojo> GetLoginCommon();

    /**
     * Without a leading slash this path is resolved relative to the base URL's path, unlike most
     * endpoints here. The two forms give the same URL only when the base URL has no path of its
     * own.
     */
    @POST("api/getmasterdata/getcompanyurlinfo")
    Call<GetUrlPojo> geturl();

    @POST("api/OTP/OTPGenerate")
    Call<OTP_Request_Pojo> getOTPNumber();

    @POST("api/OTP/VerifyOTP")
    Call<OTP_Request_Pojo> checkOTPNumber();

    @POST("api/OTP/SavePIN")
    Call<Pin_Response_Pojo> getPinResponse();


    @GET("/api/FinancialYears/GetFinancialYears")
    Call<FinancialYear_Pojo> getFinancialYearData();

    /**
     * ClientID is sent as the URL-encoded ClientBasicInfoId query parameter, and a null value
     * leaves the parameter out.
     */
    @GET("/api/ClientCreation/GetClientInfoForOnBoarding")
    Call<GetClientData_Response> getClientProfileDetails(@Query("ClientBasicInfoId") String ClientID);

    @POST("/api/CommonURL/GetCommonURL")
    Call<ArrayOfResponse> getWebUrl();

    //Checking Dashboard On Board Flag
    @GET("/api/PaymentRenewal/PaymentRenewal")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<OnBoard_Response> checkOnBoardFlag();

    //Get All Walk In Schemes For Transact Now
    @POST("/api/Transaction/GetAMCSchemesMobile")
    Call<GetNewSchemes_Response> getUpdatedSchemesforTransactNow();


    @POST("/api/AMCWiseGrouping/GetSchemedetails")
    Call<AssetsPojo> GetAMC();

    @POST("/api/Transaction/GetAMCSchemes")
    Call<AssetsPojo> GetAMCSchemes();

    @POST("/api/Transaction/GetAMCSchemeWiseClientData")
    Call<AssetsPojo> GetAMCSchemewise();

    @POST("/api/Transaction/GetAllAMCs")
    Call<AssetsPojo> GetAllAMC();

    @POST("/api/Transaction/GetMinInvAndAdditionalAmount")
    Call<AssetsPojo> GetMinAmounts();


    @POST("/api/TotalAmountInvestFund/GetTotalAmountInvestFund")
    Call<GenerateOTPPojo> GetTotalAssets();

    @POST("/api/Recommendation/GetAllRecommendations")
    Call<AssetsPojo> GetRecommendFunds();

    @POST("/api/Recommendation/GetAllFundClass")
    Call<AssetsPojo> GetAseetsTypeRecommend();

    /**
     * GetRecentPurchase and GetRecentRedeem map to the same path with no parameters and the same
     * response type, so they build identical requests.
     */
    @POST("/api/TopTenClientMF/GetClientTopTenMutualFundCurrentTranRecord")
    Call<AssetsPojo> GetRecentPurchase();

    @POST("/api/TopTenClientMF/GetClientTopTenMutualFundCurrentTranRecord")
    Call<AssetsPojo> GetRecentRedeem();


    @POST("/api/Login/GetLoginStatus")
    Call<GenerateOTPPojo> GetLogin();


    @POST("/api/ForgotPassword/SendOTP")
    Call<Forgot_Password_Pojo> getForgotPasswordResponse();

    @POST("/api/ForgotPassword/UpdatePassword")
    Call<Update_Password_Pojo> updateForgotPassword();

    @POST("/api/Transaction/CheckUCCCodeExists")
    Call<AssetsPojo> GetUccValidate();


    @POST("/api/Transaction/GetMinInvestmentAmountANDMinAdditionalAmount")
    Call<TransactionPojo> GetMin_Pur_Additional_Amounts();

    @POST("/api/Transaction/GetPaymentURL")
    Call<Purchase_Buy_POJO> GetPaymenturl();


    //Scheme Details Apis
    @POST("/api/GetSchemeDetails/GetAssetType")
    Call<AssetsPojo> GetAssetsType();

    @POST("/api/GetSchemeDetails/MutualFundDetails")
    Call<AssetsPojo> GetFundDetails();

    @POST("/api/GetSchemeDetails/NAVHistory")
    Call<AssetsPojo> GetNavHistory();
    @POST("/api/GetSchemeDetails/GetStockHoldingData")
    Call<AssetsPojo> GetStockHolding();

    @POST("/api/GetSchemeDetails/GetSectorHolding")
    Call<AssetsPojo> GetSectorHolding();

    @POST("/api/GetSchemeDetails/GetFactsheetData")
    Call<AssetsPojo> GetFactsheetData();


    //Transact NOw  Apis

    @POST("/api/Transaction/InvestToBSECartSummary")
    Call<Purchase_Buy_POJO> GetPurchase_Buy();

    @POST("/api/Transaction/InvestToBSESIP")
    Call<Purchase_Buy_POJO> GetSIP_Buy();


    @POST("/api/Transaction/GetFolioNumber")
    Call<AssetsPojo> GetFolioNumber();


    @POST("/api/Transaction/GetSchemesForRedemption")
    Call<AssetsPojo> GetRedeemScheme();

    @POST("/api/Transaction/GetAMCForRedemption")
    Call<AssetsPojo> GetRedeemAMC();

    @POST("/api/Transaction/GetFolioNumberForRedemption")
    Call<AssetsPojo> GetRedeemFolio();

    @POST("/api/Transaction/GetSchemeAmount")
    Call<AssetsPojo> GetRedeemAmount();

    @POST("/api/Transaction/InvestToBSESwitch")
    Call<Purchase_Buy_POJO> GetPurchase_Buy_Switch();



    @POST("/api/Transaction/GetClientSchemesForSwitch")
    Call<AssetsPojo> GetSwitchSchemes();

    @POST("/api/Transaction/GetFolioNumberForSwitch")
    Call<AssetsPojo> GetSwitchFolioNumber();

    // Reports API

    @POST("/api/ClientHoldingReport/GetClientHoldingReportDetails")
    Call<AssetsPojo> GetHoldingReport();


    /**
     * Like geturl and getPortfolio, this path has no leading slash and resolves under the base
     * URL's path.
     */
    @POST("api/DistributorLogin/DistributorClientList")
    Call<Client_Detail_Pojo> GetCLientData();

    /**
     * Uses the same InvestToBSECartSummary action name as GetPurchase_Buy but under a different
     * controller path, so the two reach different endpoints.
     */
    @POST("/api/TransactionInvestToBSELumpsum/InvestToBSECartSummary")
    Call<Purchase_Buy_POJO> GetPurchase_Buy_API();



    @POST("/api/SIPReport/GetSIPEndDate")
    Call<AssetsPojo> GetExpirySIP();

    @POST("/api/ELocker/GetClientDocuments")
    Call<AssetsPojo> GetElockerDoc();

    @POST("/api/Transaction/GetInvestmentFrequency")
    Call<AssetsPojo> GetInvFrequency();

    @POST("/api/Transaction/GetAllBanks")
    Call<AssetsPojo> GetBankName();

    @POST("/api/Transaction/GetDividentOption")
    Call<AssetsPojo> GetSchemeDividend();

    @POST("/api/Transaction/GetDividentOptionFlag")
    Call<AssetsPojo> GetSchemeDividendOptionFlag();

    /**
     * GetDocType is overloaded: this form fetches document types, while the form taking
     * Upload_Doc_Pojo posts to SaveDocument.
     */
    @POST("/api/GetDocumentType/GetDocumentType")
    Call<AssetsPojo> GetDocType();
    @POST("/api/SIPReport/GetSIPReport")
    Call<AssetsPojo> GetActiveSIPReports();

    @POST("/api/SIPReport/GetSIPTermination")
    Call<AssetsPojo> GETTerminatedSIP();

    @POST("/api/SIPReport/GetSIPBounceReport")
    Call<AssetsPojo> GetBouncedSIP();

    /**
     * The upload object is serialized into the request body by the converter configured on the
     * Retrofit instance.
     */
    @POST("/api/GetDocumentType/SaveDocument")
    Call<AssetsPojo> GetDocType(@Body Upload_Doc_Pojo upload_doc_pojo);


    @GET("/api/Transaction/GetDate")
    Call<AssetsPojo> GetAllowedDates();
    /**
     * Both query parameters are appended in declaration order. For a client id 42 and mode m the
     * request ends in ?ClientBasicInfoId=42&SIPMode=m.
     */
    @GET("/api/ClientMandate/CheckMandateGeneratedOrNot")
    Call<NachMandate_ResponsePojo> getNachMandateResponse(@Query("ClientBasicInfoId") String ClientID,@Query("SIPMode") String sipmode);

    @POST("/api/CapitalGain/SendCapitalGainMail")
    Call<AssetsPojo> GetCapitalGainMail();

    @GET("api/ClientHoldingReportGroupwise")
    Call<AssetsPojo> getPortfolio();

    @POST("/api/ForgotPassword/SendLink")
    Call<GenerateOTPPojo> ForgotPassword();


    @POST("/api/GetDocumentType/DeleteDocument")
    Call<DeleteDocument_Pojo> deleteDocument();

    @GET("/api/Login/GetRelationshipID")
    Call<CheckUserRelationID_Pojo> getUserRelationship_ID();

}
