/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit builds an
 * implementation from it, and each method returns a Call that is sent with execute() or enqueue().
 * The configured converter maps each response body to the named response class. Most endpoints are
 * POSTs without parameters; the few that carry data use a @Body object or @Query parameters. Paths
 * resolve against the base URL given when the Retrofit instance is built, so the interface serves
 * whichever host that instance points at.
 */
package com.valmetec.app.krishnafinstock;

import com.velletor.app.trust.ClientProfile.PojoClass.GetClientData_Response;
import com.velletor.app.trust.distributor.Client_Detail_Pojo;

import com.velletor.app.trust.*;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A Call returned by any of these methods can be executed only once; clone() gives a fresh one for
 * a retry.
 */
public interface RetrofitInterface  {


    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * resolving it from the host root. The same holds for VerifyOTP, OTPGenerate, SavePIN,
     * DistributorClientList and the GET ClientHoldingReportGroupwise.
     */
    @POST("api/getmasterdata/getcompanyurlinfo")
    Call<GetUrlPojo> geturl();

    @POST("/api/Login/GetLoginStatus")
    Call<GenerateOTPPojo> GetLogin();

    @POST("api/OTP/VerifyOTP")
    Call<OTP_Request_Pojo> checkOTPNumber();

    @POST("api/OTP/OTPGenerate")
    Call<OTP_Request_Pojo> getOTPNumber();

    @POST("api/OTP/SavePIN")
    Call<Pin_Response_Pojo> getPinResponse();

    @POST("/api/DistributorLogin/Login")
    Call<AssetsPojo> GetLoginCommon();

    @GET("api/ClientHoldingReportGroupwise")
    Call<AssetsPojo> getPortfolio();

    @POST("/api/TotalAmountInvestFund/GetTotalAmountInvestFund")
    Call<GenerateOTPPojo> GetTotalAssets();

    @POST("/api/GetDocumentType/GetDocumentType")
    Call<AssetsPojo> GetDocType();

    /**
     * Overloads the parameterless GetDocType but targets SaveDocument; the converter serializes
     * the Upload_Doc_Pojo as the request body.
     */
    @POST("/api/GetDocumentType/SaveDocument")
    Call<AssetsPojo> GetDocType(@Body Upload_Doc_Pojo pojo);

    @POST("/api/GetDocumentType/DeleteDocument")
    Call<DeleteDocument_Pojo> deleteDocument();

    @POST("/api/ELocker/GetClientDocuments")
    Call<AssetsPojo> GetElockerDoc();

    @POST("api/DistributorLogin/DistributorClientList")
    Call<Client_Detail_Pojo> GetCLientData();

    @POST("/api/Recommendation/GetAllFundClass")
    Call<AssetsPojo> GetAseetsTypeRecommend();

    @POST("/api/Recommendation/GetAllRecommendations")
    Call<AssetsPojo> GetRecommendFunds();

    @POST("/api/GetSchemeDetails/GetAssetType")
    Call<AssetsPojo> GetAssetsType();

    @POST("/api/GetSchemeDetails/MutualFundDetails")
    Call<AssetsPojo> GetFundDetails();

    @POST("/api/GetSchemeDetails/NAVHistory")
    Call<AssetsPojo> GetNavHistory();

    @POST("/api/GetSchemeDetails/GetSectorHolding")
    Call<AssetsPojo> GetSectorHolding();

    @POST("/api/GetSchemeDetails/GetStockHoldingData")
    Call<AssetsPojo> GetStockHolding();

    @POST("/api/GetSchemeDetails/GetFactsheetData")
    Call<AssetsPojo> GetFactsheetData();

    @POST("/api/Transaction/GetFolioNumber")
    Call<AssetsPojo> GetFolioNumber();

    @POST("/api/Transaction/GetInvestmentFrequency")
    Call<AssetsPojo> GetInvFrequency();

    @POST("/api/Transaction/GetMinInvAndAdditionalAmount")
    Call<AssetsPojo> GetMinAmounts();

    /**
     * Differs from GetMinAmounts in both path and response type, mapping to TransactionPojo rather
     * than AssetsPojo.
     */
    @POST("/api/Transaction/GetMinInvestmentAmountANDMinAdditionalAmount")
    Call<TransactionPojo> GetMin_Pur_Additional_Amounts();

    @POST("/api/Transaction/CheckUCCCodeExists")
    Call<AssetsPojo> GetUccValidate();

    @POST("/api/Transaction/GetAllAMCs")
    Call<AssetsPojo> GetAllAMC();

    @POST("/api/Transaction/GetAllBanks")
    Call<AssetsPojo> GetBankName();

    @POST("/api/Transaction/GetAMCForRedemption")
    Call<AssetsPojo> GetRedeemAMC();

    @POST("/api/Transaction/GetFolioNumberForRedemption")
    Call<AssetsPojo> GetRedeemFolio();

    @POST("/api/Transaction/GetSchemesForRedemption")
    Call<AssetsPojo> GetRedeemScheme();

    @GET("/api/Transaction/GetDate")
    Call<AssetsPojo> GetAllowedDates();

    @POST("/api/Transaction/GetDividentOption")
    Call<AssetsPojo> GetSchemeDividend();

    @POST("/api/Transaction/GetDividentOptionFlag")
    Call<AssetsPojo> GetSchemeDividendOptionFlag();

    @POST("/api/SIPReport/GetSIPReport")
    Call<AssetsPojo> GetActiveSIPReports();

    @POST("/api/SIPReport/GetSIPEndDate")
    Call<AssetsPojo> GetExpirySIP();

    @POST("/api/SIPReport/GetSIPBounceReport")
    Call<AssetsPojo> GetBouncedSIP();

    @POST("/api/SIPReport/GetSIPTermination")
    Call<AssetsPojo> GETTerminatedSIP();

    @POST("/api/TopTenClientMF/GetClientTopTenMutualFundCurrentTranRecord")
    Call<AssetsPojo> GetRecentPurchase();

    /**
     * Posts to the same path as GetRecentPurchase with no parameters, so both methods send
     * identical requests.
     */
    @POST("/api/TopTenClientMF/GetClientTopTenMutualFundCurrentTranRecord")
    Call<AssetsPojo> GetRecentRedeem();

    @POST("/api/CapitalGain/SendCapitalGainMail")
    Call<AssetsPojo> GetCapitalGainMail();

    @POST("/api/Transaction/GetSchemeAmount")
    Call<AssetsPojo> GetRedeemAmount();

    @POST("/api/Transaction/InvestToBSECartSummary")
    Call<Purchase_Buy_POJO> GetPurchase_Buy();

    /**
     * Lumpsum variant under a different controller path from GetPurchase_Buy; both map to
     * Purchase_Buy_POJO.
     */
    @POST("/api/TransactionInvestToBSELumpsum/InvestToBSECartSummary")
    Call<Purchase_Buy_POJO> GetPurchase_Buy_API();

    @POST("/api/Transaction/InvestToBSESIP")
    Call<Purchase_Buy_POJO> GetSIP_Buy();

    @POST("/api/Transaction/GetFolioNumberForSwitch")
    Call<AssetsPojo> GetSwitchFolioNumber();

    @POST("/api/Transaction/GetClientSchemesForSwitch")
    Call<AssetsPojo> GetSwitchSchemes();

    @POST("/api/Transaction/InvestToBSESwitch")
    Call<Purchase_Buy_POJO> GetPurchase_Buy_Switch();

    @POST("/api/Transaction/GetAMCSchemeWiseClientData")
    Call<AssetsPojo> GetAMCSchemewise();

    @POST("/api/AMCWiseGrouping/GetSchemedetails")
    Call<AssetsPojo> GetAMC();

    @POST("/api/ClientHoldingReport/GetClientHoldingReportDetails")
    Call<AssetsPojo> GetHoldingReport();

    @POST("/api/Transaction/GetPaymentURL")
    Call<Purchase_Buy_POJO> GetPaymenturl();

    @POST("/api/Transaction/GetAMCSchemes")
    Call<AssetsPojo> GetAMCSchemes();

    @POST("/api/ForgotPassword/SendLink")
    Call<GenerateOTPPojo> ForgotPassword();

    @POST("/api/ForgotPassword/SendOTP")
    Call<Forgot_Password_Pojo> getForgotPasswordResponse();

    @POST("/api/ForgotPassword/UpdatePassword")
    Call<Update_Password_Pojo> updateForgotPassword();

    /**
     * The header annotation adds an explicit JSON content type, even though a GET here carries no
     * body.
     */
    @GET("/api/PaymentRenewal/PaymentRenewal")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<OnBoard_Response> checkOnBoardFlag();

    /**
     * Retrofit appends the value as ?ClientBasicInfoId=... and URL-encodes it; a null argument
     * leaves the parameter out.
     */
    @GET("/api/ClientCreation/GetClientInfoForOnBoarding")
    Call<GetClientData_Response> getClientProfileDetails(@Query("ClientBasicInfoId") String ClientBasicInfoId);

    @GET("/api/Login/GetRelationshipID")
    Call<CheckUserRelationID_Pojo> getUserRelationship_ID();

    @GET("/api/FinancialYears/GetFinancialYears")
    Call<FinancialYear_Pojo> getFinancialYearData();

    /**
     * Both values are sent as query parameters in declaration order, and each is left out when
     * null.
     */
    @GET("/api/ClientMandate/CheckMandateGeneratedOrNot")
    Call<NachMandate_ResponsePojo> getNachMandateResponse(@Query("ClientBasicInfoId") String ClientBasicInfoId, @Query("SIPMode") String SIPMode);

    @POST("/api/CommonURL/GetCommonURL")
    Call<ArrayOfResponse> getWebUrl();

    /**
     * Maps to its own GetNewSchemes_Response type, unlike GetAMCSchemes above, which maps to
     * AssetsPojo.
     */
    @POST("/api/Transaction/GetAMCSchemesMobile")
    Call<GetNewSchemes_Response> getUpdatedSchemesforTransactNow();
}
