package com.velletor.app.trust.ClientOnBoarding;

/**
 * The profile update's reply, shaped like the client creation reply: a Flag per entry.
 */
public class Final_OnBoarding_Response_Pojo extends ClientCreation_Response {
}
