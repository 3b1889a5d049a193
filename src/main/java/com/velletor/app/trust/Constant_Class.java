/*
 * Gathers helpers used across screens: a connectivity check, an OK dialog for failed connections,
 * and factories for the main RetrofitInterface. Each factory call builds a fresh OkHttpClient
 * whose first interceptor adds the given headers and whose second logs the whole exchange. It then
 * wraps that client in Retrofit with a default Gson converter. The two named factories differ only
 * in the header map they pass.
 */
package com.velletor.app.trust;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network check, the connection-failure dialog and the Retrofit builders shared by the screens.
 */
public class Constant_Class {

    /**
     * Service paths begin with "/", so Retrofit resolves them from this host's root, and any path
     * added here would be dropped.
     */
    public static final String BASE_URL = "http://api.fundportal.example";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // This only reports that the device has an active, connected network; it does not check
        // that the server is reachable. Reading it needs the ACCESS_NETWORK_STATE permission.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**No Internet Connection dialog**/
    public static void connectionfail(Context context) {
        // The builder needs a context that can show a window, such as an Activity. The dialog can
        // be cancelled, and OK just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Please Check Internet Connection")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**The same dialog, for the dashboard tiles**/
    public static void connectionfail_tiles(Context context) {
        connectionfail(context);
    }

    public static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**Retrofit with no extra header**/
    public static RetrofitInterface getRetrofitInterface_Header_Common() {
        return getRetrofitInterface_Headers(Collections.<String, String>emptyMap());
    }

    /**Retrofit with the SchemeCode header for the scheme details calls**/
    public static RetrofitInterface getRetrofitInterface_Header_Scheme_details(String scheme_code) {
        return getRetrofitInterface_Headers(Collections.singletonMap("SchemeCode", scheme_code));
    }

    /**Retrofit that adds each of the given headers to every request**/
    public static RetrofitInterface getRetrofitInterface_Headers(final Map<String, String> headers) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // addHeader appends rather than replaces, so a header already on the request
                    // is sent twice. With the empty map, no header is added.
                    requestBuilder.addHeader(header.getKey(), header.getValue());
                }
                return chain.proceed(requestBuilder.build());
            }
        });

        // OkHttp runs application interceptors in the order they were added, so the logger sees
        // the headers added above.
        OkHttpClient client = httpClient.connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(getHttpLoggingInterceptor()).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(RetrofitInterface.class);
    }
}
