/*
 * Each method returns a Call that sends nothing until execute or enqueue runs it. The paths start
 * with "/", so they resolve from the base URL's host root.
 */
package com.velletor.app.trust.ClientOnBoarding;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service declarations for signing up a new client.
 */
public interface OnBoarding_RetrofitInterface {

    /**
     * Whether the value is free to use: Type names the field (EmailId, MobileNo or PANNO).
     */
    @GET("/api/ClientCreation/CheckValidations")
    Call<OnBoarding_Validation_Pojo> checkInputValidations(@Query("Value") String value, @Query("Type") String type, @Query("Flag") String flag);

    /**
     * This POST sends no body; every value goes in the query string.
     */
    @POST("/api/OTP/SendOTPForOnBoarding")
    Call<OnBoarding_OTP_Response> sendOTP_email_mobile(@Query("MobileNo") String mobileNo, @Query("EmailId") String emailId,
                                                       @Query("Name") String name, @Query("LoginType") String loginType);

    /**
     * Gson serializes the request object as the JSON body, leaving out its null fields.
     */
    @POST("/api/ClientCreation/CreateClient")
    Call<ClientCreation_Response> createClient(@Body OnBoardingCreate_client_Pojo onBoardingCreate_client_pojo);

    /**
     * Takes no input; the reply carries only a Flag.
     */
    @GET("/api/ClientCreation/CheckBSECredentials")
    Call<CheckBSEPassword_pojo> checkBSECredeitnails();

    @POST("/api/ClientCreation/UpdateClientInfo")
    Call<Final_OnBoarding_Response_Pojo> sendClientDatatoServer(@Body FinalOnBoarding_Request_Pojo finalOnBoarding_request_pojo);
}
