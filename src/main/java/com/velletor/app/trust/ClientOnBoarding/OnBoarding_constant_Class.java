/*
 * The three public getters return identically configured services. Each call builds a new
 * OkHttpClient and Retrofit, so they share no connection pool.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.velletor.app.trust.Constant_Class;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit builders for the sign-up calls.
 */
public class OnBoarding_constant_Class {

    public static OnBoarding_RetrofitInterface getRetrofitInterfaceValidation() {
        return getRetrofitInterface();
    }

    public static OnBoarding_RetrofitInterface getRetrofitInterface_send_OTP() {
        return getRetrofitInterface();
    }

    public static OnBoarding_RetrofitInterface getRetrofitInterface_createClient() {
        return getRetrofitInterface();
    }

    private static OnBoarding_RetrofitInterface getRetrofitInterface() {
        // Five-minute connect and read timeouts let a slow server hold a call that long before it
        // fails. The logging interceptor writes full bodies to the log.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(Constant_Class.getHttpLoggingInterceptor()).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant_Class.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // create makes a proxy that turns each interface method into an HTTP call.
        return retrofit.create(OnBoarding_RetrofitInterface.class);
    }
}
