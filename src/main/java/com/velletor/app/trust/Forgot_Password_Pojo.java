package com.velletor.app.trust;

/**
 * The forgot-password reply: its ResponseObject list, shaped like GenerateOTPPojo.
 */
public class Forgot_Password_Pojo extends GenerateOTPPojo {
}
