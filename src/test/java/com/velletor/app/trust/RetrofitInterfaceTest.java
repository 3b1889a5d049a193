/*
 * Builds each of three RetrofitInterface copies with one Retrofit instance and invokes every
 * declared method by reflection. Each request it would send must target the base URL's host under
 * an /api/ path.
 */
package com.velletor.app.trust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RetrofitInterfaceTest {

    /** Every declared call of each copy of the interface builds a request to a backend path. */
    @Test
    public void everyCallBuildsAgainstTheBackendPaths() throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant_Class.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        for (Class<?> service : new Class<?>[]{RetrofitInterface.class, com.jaldevex.app.wisevestor.RetrofitInterface.class,
                com.valmetec.app.krishnafinstock.RetrofitInterface.class}) {
            Object calls = retrofit.create(service);
            for (Method method : service.getDeclaredMethods()) {
                Object[] args = new Object[method.getParameterCount()];
                // A first parameter that is not a String is filled from its no-argument
                // constructor, so calls that take a body get an object. Every other argument stays
                // null.
                if (args.length > 0 && method.getParameterTypes()[0] != String.class) args[0] = method.getParameterTypes()[0].newInstance();
                Request request = ((Call<?>) method.invoke(calls, args)).request();
                assertEquals("api.fundportal.example", request.url().host());
                // The method name is the failure message, so a failure names the call that broke.
                assertTrue(method.getName(), request.url().encodedPath().startsWith("/api/"));
            }
        }
        // One call is checked in full: its argument becomes the ClientBasicInfoId query value.
        assertEquals("/api/ClientCreation/GetClientInfoForOnBoarding?ClientBasicInfoId=101", retrofit.create(RetrofitInterface.class)
                .getClientProfileDetails("101").request().url().toString().replace(Constant_Class.BASE_URL, ""));
    }
}
