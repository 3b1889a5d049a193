/*
 * Collects a new client's name, email, mobile number, PAN number and password, checks them on the
 * device, then asks the server whether the mobile, PAN and email are already registered before
 * sending an OTP. The mobile and PAN checks start as soon as those fields reach ten characters.
 * Their results are kept in mobile_flag, pan_flag and the matching message fields, which the
 * Get-OTP handler reads to decide whether to run a check again, report a duplicate, or go on to
 * the email check. A free email leads to sendOTP_for_verification. When the typed code matches the
 * one the server returned, sendDataToServer posts the client record, saves it to
 * OnBoarding_SessionManager and opens a success dialog whose buttons run checkBSECredentials.
 * Leaving through back or the home arrow clears that session and returns to Login.
 */
package com.velletor.app.trust.ClientOnBoarding;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velletor.app.trust.Constant_Class;
import com.velletor.app.trust.Login;
import com.velletor.app.trust.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp_Page extends AppCompatActivity {

    EditText edtText_signup_name, edtText_signup_email, edtText_signup_mobile, edtText_signup_pannumber;
    EditText edtText_signup_password, edtText_signup_conf_password;
    TextInputLayout textinput_password;
    Button btn_get_otp;
    /**
     * Snapshots of the form that the later network steps read instead of the views. The Get-OTP
     * handler rewrites all six on each tap, and the mobile and PAN text watchers also rewrite
     * their two values on every edit.
     */
    String str_name, str_emailId, str_mobileNumber, str_panNumber, str_password, str_confPassword;
    /**
     * Code returned by the most recent successful OTP send. A resend overwrites it, so only the
     * latest code is accepted in the OTP dialog.
     */
    String otp_number;
    /**
     * Set by the resend link so that the next successful send shows a toast instead of opening a
     * second OTP dialog. It is cleared again after that toast.
     */
    boolean resend_otp_flag = false;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}";
    /**
     * Five uppercase letters, four digits and one uppercase letter, ten characters in all.
     * "ABCDE1234F" matches, but "abcde1234f" does not, because the classes accept only A-Z.
     */
    Pattern pan_pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
    boolean email_flag;
    OnBoarding_RetrofitInterface onBoarding_retrofitInterface;
    ImageView eye;
    /**
     * True while both password fields show plain text. The eye listener flips it together with the
     * icon.
     */
    Boolean eyeflag = false;
    OnBoarding_SessionManager onBoarding_sessionManager;
    /**
     * Each message stays empty until the server reports that value as taken. The Get-OTP handler
     * uses the empty message to tell "check not yet passed" apart from "duplicate found".
     */
    String pan_message = "", email_message = "", mobile_message = "";
    // Set by the server-side availability checks for the mobile and PAN numbers; a check that
    // could not run leaves its flag false and its message empty
    boolean mobile_flag = false, pan_flag = false;
    /**
     * Request code passed with the CALL_PHONE request and matched in onRequestPermissionsResult to
     * recognise the reply.
     */
    public static final int MY_PERMISSIONS_REQUEST_CALL = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because the back, home and client-creation paths all write
        // to or clear this session.
        onBoarding_sessionManager = new OnBoarding_SessionManager(this);
        setContentView(R.layout.activity_signup_page);
        // Assumes the activity theme supplies an action bar; otherwise getSupportActionBar returns
        // null and the next line throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Open An Account");
        actionBar.setDisplayHomeAsUpEnabled(true);
        edtText_signup_name = (EditText) findViewById(R.id.edtText_signup_name);
        edtText_signup_email = (EditText) findViewById(R.id.edtText_signup_email);
        edtText_signup_mobile = (EditText) findViewById(R.id.edtText_signup_mobile);
        edtText_signup_pannumber = (EditText) findViewById(R.id.edtText_signup_pannumber);
        edtText_signup_password = (EditText) findViewById(R.id.edtText_signup_password);
        edtText_signup_conf_password = (EditText) findViewById(R.id.edtText_signup_conf_password);
        textinput_password = (TextInputLayout) findViewById(R.id.textinput_password);
        eye = (ImageView) findViewById(R.id.imageView2);
        // The crossed-eye icon matches the starting state, where eyeflag is false and the
        // passwords are masked.
        eye.setBackgroundResource(R.drawable.ic_action_eye_line);
        btn_get_otp = (Button) findViewById(R.id.btn_get_otp);


        edtText_signup_name.setError(null);
        edtText_signup_email.setError(null);
        edtText_signup_mobile.setError(null);
        edtText_signup_pannumber.setError(null);
        edtText_signup_password.setError(null);
        edtText_signup_conf_password.setError(null);

        // Switches both password fields together. HideReturnsTransformationMethod shows the
        // characters and PasswordTransformationMethod masks them, so the fields never differ in
        // mode.
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eyeflag == false) {
                    eyeflag = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_action_eye);
                    eye.setBackgroundDrawable(drawable);
                    eye.invalidate();
                    edtText_signup_password
                            .setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());

                    edtText_signup_conf_password
                            .setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                } else if (eyeflag == true) {
                    eyeflag = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_action_eye_line);
                    eye.setBackgroundDrawable(drawable);
                    eye.invalidate();
                    edtText_signup_password
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());

                    edtText_signup_conf_password
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());

                }
            }
        });



        // Runs after every edit, including the first keystroke. At exactly ten characters it
        // starts a server check; at any other length it marks the field. Each edit that lands on
        // ten starts a new request, for example deleting the tenth digit and typing it again.
        edtText_signup_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                str_mobileNumber = edtText_signup_mobile.getText().toString();
                // Counts characters, not digits. This check alone would send ten letters to the
                // server; only the layout's input type can keep them out.
                if (str_mobileNumber.length() == 10) {
                    checkMobileNumber(str_mobileNumber);
                } else {
                    edtText_signup_mobile.requestFocus();
                    edtText_signup_mobile.setError("Enter a valid 10 digit Mobile Number");
                }
            }
        });

        // Tests the value only when it reaches ten characters. A value matching pan_pattern is
        // sent to the server, and one that does not gets an error. Shorter or longer text clears
        // the error so partial input is not flagged while typing.
        edtText_signup_pannumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                str_panNumber = edtText_signup_pannumber.getText().toString();
                Matcher pan_matcher = pan_pattern.matcher(str_panNumber);
                if (str_panNumber.length() == 10) {
                    if (pan_matcher.matches()) {
                        checkPANNumber(str_panNumber);
                    } else {
                        edtText_signup_pannumber.requestFocus();
                        edtText_signup_pannumber.setError("Enter valid PAN Number.");
                    }
                } else {
                    edtText_signup_pannumber.setError(null);
                }
            }
        });

        // Clears all errors and focus, rereads every field, then checks in a fixed order: name,
        // email, email format, mobile, PAN, PAN format, password, confirmation, and whether the
        // two passwords match. The first failure marks its field and ends the tap. Only when every
        // local check passes does it look at the server-check state.
        btn_get_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtText_signup_name.setError(null);
                edtText_signup_email.setError(null);
                edtText_signup_mobile.setError(null);
                edtText_signup_pannumber.setError(null);
                edtText_signup_password.setError(null);
                edtText_signup_conf_password.setError(null);
                edtText_signup_name.clearFocus();
                edtText_signup_email.clearFocus();
                edtText_signup_mobile.clearFocus();
                edtText_signup_pannumber.clearFocus();
                edtText_signup_password.clearFocus();
                edtText_signup_conf_password.clearFocus();

                str_name = edtText_signup_name.getText().toString();
                str_emailId = edtText_signup_email.getText().toString();
                str_mobileNumber = edtText_signup_mobile.getText().toString();
                str_panNumber = edtText_signup_pannumber.getText().toString();
                str_password = edtText_signup_password.getText().toString();
                str_confPassword = edtText_signup_conf_password.getText().toString();

                // Text is not trimmed, so a name made only of spaces counts as filled in.
                if (str_name.length() != 0 && !str_name.equals("")) {
                    if (str_emailId.length() != 0 && !str_emailId.equals("")) {
                        if (str_emailId.matches(emailPattern)) {
                            if (str_mobileNumber.length() != 0 && !str_mobileNumber.equals("")) {
                                // A length of ten is all that is required here; the mobile watcher
                                // has normally already started the server check by this point.
                                if (str_mobileNumber.length() == 10) {
                                    if (str_panNumber.length() != 0 && !str_panNumber.equals("")) {
                                        if (str_panNumber.length() == 10) {
                                            Matcher pan_matcher = pan_pattern.matcher(str_panNumber);
                                            if (pan_matcher.matches()) {
                                                if (str_password.length() != 0 && !str_password.equals("")) {
                                                    if (str_confPassword.length() != 0 && !str_confPassword.equals("")) {
                                                        if (str_password.equals(str_confPassword)) {
                                                            // Example: mobile_flag is true, pan_flag is false
                                                            // and pan_message is "" because the PAN request
                                                            // failed to connect. The PAN check is then run again
                                                            // and the tap ends, so the user must tap once more
                                                            // after it succeeds. Only with both flags true does
                                                            // the email check start, and only that check can
                                                            // lead to sending an OTP.
                                                            if (mobile_flag == true) {
                                                                if (pan_flag == true) {
                                                                    checkEmailId(str_emailId);
                                                                } else if (pan_message.equals("")) {
                                                                    checkPANNumber(str_panNumber);
                                                                } else {
                                                                    edtText_signup_pannumber.requestFocus();
                                                                    edtText_signup_pannumber.setError("PAN Number already exist");
                                                                }
                                                            } else if (mobile_message.equals("")) {
                                                                checkMobileNumber(str_mobileNumber);
                                                            } else {
                                                                edtText_signup_mobile.requestFocus();
                                                                edtText_signup_mobile.setError("Mobile Number already exist");
                                                            }
                                                        } else {
                                                            edtText_signup_conf_password.requestFocus();
                                                            // Passing a null icon shows the message without the
                                                            // default error icon.
                                                            edtText_signup_conf_password.setError("Password does not match", null);
                                                        }
                                                    } else {
                                                        edtText_signup_conf_password.requestFocus();
                                                        edtText_signup_conf_password.setError("Enter Confirm Password", null);
                                                    }
                                                } else {
                                                    edtText_signup_password.requestFocus();
                                                    edtText_signup_password.setError("Enter Password", null);
                                                }
                                            } else {
                                                edtText_signup_pannumber.requestFocus();
                                                edtText_signup_pannumber.setError("Enter valid PAN number");
                                            }
                                        } else {
                                            edtText_signup_pannumber.requestFocus();
                                            edtText_signup_pannumber.setError("Enter valid PAN number");
                                        }
                                    } else {
                                        edtText_signup_pannumber.requestFocus();
                                        edtText_signup_pannumber.setError("Enter PAN Number");
                                    }
                                } else {
                                    edtText_signup_mobile.requestFocus();
                                    edtText_signup_mobile.setError("Enter a valid 10 digit Mobile Number");
                                }
                            } else {
                                edtText_signup_mobile.requestFocus();
                                edtText_signup_mobile.setError("Enter Mobile Number");
                            }
                        } else {
                            edtText_signup_email.requestFocus();
                            edtText_signup_email.setError("Enter a valid Email ID");
                        }
                    } else {
                        edtText_signup_email.requestFocus();
                        edtText_signup_email.setError("Enter Email ID");
                    }
                } else {
                    edtText_signup_name.requestFocus();
                    edtText_signup_name.setError("Enter Full Name");
                }
            }
        });
    }

    /**
     * Shows a non-cancelable transparent progress dialog and asks the validation endpoint about
     * the email, using type "EmailId". A verification flag of "0" means the email is free, and the
     * OTP send starts; any other flag marks the email field. A null body or an empty list throws
     * inside the try and ends in the generic alert. No result is stored, so this check runs again
     * on every tap.
     */
    private void checkEmailId(String str_emailId) {
        final Dialog pDialog = new Dialog(SignUp_Page.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pDialog.show();
        // When the device is offline, the progress dialog is closed at once and no request is
        // made.
        if (Constant_Class.isNetworkAvailable(this)) {
            onBoarding_retrofitInterface = OnBoarding_constant_Class
                    .getRetrofitInterfaceValidation();

            Call<OnBoarding_Validation_Pojo> call = onBoarding_retrofitInterface.checkInputValidations(str_emailId, "EmailId", "0");
            call.enqueue(new Callback<OnBoarding_Validation_Pojo>() {
                @Override
                public void onResponse(Call<OnBoarding_Validation_Pojo> call, Response<OnBoarding_Validation_Pojo> response) {
                    pDialog.dismiss();
                    try {
                        OnBoarding_ArrayOfResponse onBoarding_arrayOfResponse = response.body().getArrayOfResponse().get(0);
                        if (onBoarding_arrayOfResponse.getVerificationFlag().equals("0")) {
                            sendOTP_for_verification();
                        } else {
                            edtText_signup_email.requestFocus();
                            edtText_signup_email.setError("Email ID already exists.");
                        }
                    } catch (Exception e) {
                        ClientAlertDialog("Something went wrong");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<OnBoarding_Validation_Pojo> call, Throwable t) {
                    pDialog.dismiss();
                    t.printStackTrace();
                    connectionFailDialog();
                }
            });
        } else {
            pDialog.dismiss();
            connectionFailDialog();
        }
    }


    /**
     * Resets the flag and message before asking, so a result for an earlier number cannot stand
     * while this request is pending. If the request fails or throws, both stay reset, and the
     * Get-OTP handler treats that as "check again". Only a "0" verification flag sets mobile_flag
     * to true.
     */
    private void checkMobileNumber(String mobileNumber) {
        mobile_flag = false;
        mobile_message = "";
        final Dialog pDialog = new Dialog(SignUp_Page.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_dialog);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pDialog.show();
        if (Constant_Class.isNetworkAvailable(this)) {
            onBoarding_retrofitInterface = OnBoarding_constant_Class
                    .getRetrofitInterfaceValidation();

            Call<OnBoarding_Validation_Pojo> call = onBoarding_retrofitInterface.checkInputValidations(mobileNumber, "MobileNo", "0");
            call.enqueue(new Callback<OnBoarding_Validation_Pojo>() {
                @Override
                public void onResponse(Call<OnBoarding_Validation_Pojo> call, Response<OnBoarding_Validation_Pojo> response) {
                    pDialog.dismiss();
                    try {
                        OnBoarding_ArrayOfResponse onBoarding_arrayOfResponse = response.body().getArrayOfResponse().get(0);
                        if (onBoarding_arrayOfResponse.getVerificationFlag().equals("0")) {
                            mobile_flag = true;
                        } else {
                            // Filling the message is what makes the Get-OTP handler report a
                            // duplicate instead of repeating the request.
                            mobile_message = "Mobile number already exists.";
                            edtText_signup_mobile.requestFocus();
                            edtText_signup_mobile.setError("Mobile number already exists.");
                            mobile_flag = false;
                        }
                    } catch (Exception e) {
                        ClientAlertDialog("Something went wrong");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<OnBoarding_Validation_Pojo> call, Throwable t) {
                    pDialog.dismiss();
                    t.printStackTrace();
                    connectionFailDialog();
                }
            });
        } else {
            pDialog.dismiss();
            connectionFailDialog();
        }
    }


    /**
     * Works like checkMobileNumber but with type "PANNO": it resets pan_flag and pan_message
     * first, then sets the flag on "0" or the message and field error on any other verification
     * flag.
     */
    private void checkPANNumber(String str_panNumber) {
        pan_flag = false;
        pan_message = "";
        final Dialog pDialog = new Dialog(SignUp_Page.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pDialog.show();
        if (Constant_Class.isNetworkAvailable(this)) {
            onBoarding_retrofitInterface = OnBoarding_constant_Class
                    .getRetrofitInterfaceValidation();

            Call<OnBoarding_Validation_Pojo> call = onBoarding_retrofitInterface.checkInputValidations(str_panNumber, "PANNO", "0");
            call.enqueue(new Callback<OnBoarding_Validation_Pojo>() {
                @Override
                public void onResponse(Call<OnBoarding_Validation_Pojo> call, Response<OnBoarding_Validation_Pojo> response) {
                    pDialog.dismiss();
                    try {
                        OnBoarding_ArrayOfResponse onBoarding_arrayOfResponse = response.body().getArrayOfResponse().get(0);
                        if (onBoarding_arrayOfResponse.getVerificationFlag().equals("0")) {
                            pan_flag = true;
                        } else {
                            pan_message = "PAN number already exists.";
                            edtText_signup_pannumber.requestFocus();
                            edtText_signup_pannumber.setError("PAN number already exists.");
                            pan_flag = false;
                        }
                    } catch (Exception e) {
                        ClientAlertDialog("Something went wrong");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<OnBoarding_Validation_Pojo> call, Throwable t) {
                    pDialog.dismiss();
                    t.printStackTrace();
                    connectionFailDialog();
                }
            });
        } else {
            pDialog.dismiss();
            connectionFailDialog();
        }
    }

    /**
     * Sends the mobile, email and name snapshots with the fixed label "Client Login" to the OTP
     * service. The same method handles the first send and every resend, and resend_otp_flag
     * decides whether a successful reply opens the OTP dialog or only shows a toast. Any other
     * reply shows a one-button "OTP not sent" alert.
     */
    private void sendOTP_for_verification() {
        final Dialog pDialog = new Dialog(SignUp_Page.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pDialog.show();
        if (Constant_Class.isNetworkAvailable(this)) {
            onBoarding_retrofitInterface = OnBoarding_constant_Class
                    .getRetrofitInterface_send_OTP();

            Call<OnBoarding_OTP_Response> call =
                    onBoarding_retrofitInterface.sendOTP_email_mobile(str_mobileNumber, str_emailId, str_name, "Client Login");
            call.enqueue(new Callback<OnBoarding_OTP_Response>() {
                @Override
                public void onResponse(Call<OnBoarding_OTP_Response> call, Response<OnBoarding_OTP_Response> response) {
                    pDialog.dismiss();
                    // The order of these tests matters: the body is checked for null and the list
                    // for emptiness before get(0) is called, so a blank reply reaches the alert
                    // instead of throwing.
                    if (response.body() != null && !response.body().getResponseObject().isEmpty()
                            && response.body().getResponseObject().get(0).getFlag().equals("0")) {
                        // Kept as a string so that it can be compared directly with the text typed
                        // into the dialog.
                        otp_number = response.body().getResponseObject().get(0).getCode().toString();

                        if (!resend_otp_flag) {
                            showOTPDialog();
                        } else {
                            Toast.makeText(SignUp_Page.this, "OTP sent again.", Toast.LENGTH_SHORT).show();
                            resend_otp_flag = false;
                            Log.e("OTP Resend Flag", "");
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignUp_Page.this);
                        builder.setMessage("OTP not sent.\n Please try again later.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog dialog_ = builder.create();
                        dialog_.show();
                    }
                }

                @Override
                public void onFailure(Call<OnBoarding_OTP_Response> call, Throwable t) {
                    pDialog.dismiss();
                    t.printStackTrace();
                    connectionFailDialog();
                }
            });
        } else {
            pDialog.dismiss();
            connectionFailDialog();
        }
    }

    /**
     * Builds a non-cancelable OTP dialog that closes only through its dismiss icon or a correct
     * code. The resend link leaves the dialog open and replaces otp_number through
     * sendOTP_for_verification, so a code from an earlier send stops matching.
     */
    private void showOTPDialog() {
        final Dialog otp_dialog = new Dialog(SignUp_Page.this);
        otp_dialog.setContentView(R.layout.verify_otp_dialog);
        Button btn_verify_otp = (Button) otp_dialog.findViewById(R.id.btn_verify_otp);
        final EditText editText1 = (EditText) otp_dialog.findViewById(R.id.editText1);
        ImageView img_dismiss_dialog = (ImageView) otp_dialog.findViewById(R.id.img_dismiss_dialog);
        TextView textView_resendOTP = (TextView) otp_dialog.findViewById(R.id.textView_resendOTP);
        textView_resendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resend_otp_flag = true;
                sendOTP_for_verification();
            }
        });
        img_dismiss_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp_dialog.dismiss();
            }
        });
        btn_verify_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String entered_otp_number = editText1.getText().toString();
                if (!entered_otp_number.equals("")) {
                    // Exact string equality with no trimming, so a code typed with a trailing
                    // space is rejected.
                    if (entered_otp_number.equals(otp_number)) {
                        otp_dialog.dismiss();
                        // The dialog is closed before the client record is posted, so a failed
                        // post leaves the user on the form and a new OTP round is needed.
                        sendDataToServer();
                    } else {
                        Toast.makeText(SignUp_Page.this, "Please enter valid OTP Number.",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SignUp_Page.this, "Enter OTP Number.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        otp_dialog.setCancelable(false);
        otp_dialog.show();
    }

    /**
     * Builds the client record from the snapshots, with APIFlag set to 0. The password comes from
     * the confirmation field, which the Get-OTP handler has already required to equal the password
     * field. A "0" result flag leads to storing the returned client id and the entered values in
     * the session, then the success dialog. Any other flag shows a retry alert.
     */
    private void sendDataToServer() {
        final Dialog pDialog = new Dialog(SignUp_Page.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pDialog.show();
        if (Constant_Class.isNetworkAvailable(this)) {
            OnBoardingCreate_client_Pojo onBoardingCreate_client_pojo = new OnBoardingCreate_client_Pojo();
            onBoardingCreate_client_pojo.setPassword(str_confPassword);
            onBoardingCreate_client_pojo.setFullName(str_name);
            onBoardingCreate_client_pojo.setMobileNo(str_mobileNumber);
            onBoardingCreate_client_pojo.setEmailId(str_emailId);
            onBoardingCreate_client_pojo.setPANNo(str_panNumber);
            onBoardingCreate_client_pojo.setAPIFlag(0);

            onBoarding_retrofitInterface = OnBoarding_constant_Class
                    .getRetrofitInterface_createClient();

            Call<ClientCreation_Response> call =
                    onBoarding_retrofitInterface.createClient(onBoardingCreate_client_pojo);
            call.enqueue(new Callback<ClientCreation_Response>() {
                @Override
                public void onResponse(Call<ClientCreation_Response> call, Response<ClientCreation_Response> response) {
                    pDialog.dismiss();
                    try {
                        // A null body or an empty list throws here and is handled by the catch,
                        // which shows the generic alert.
                        ClientCreation_ArrayOfResponse clientCreation_arrayOfResponse = response.body().getArrayOfResponse().get(0);
                        if (clientCreation_arrayOfResponse.getFlag().equals("0")) {
                            String clientId =  clientCreation_arrayOfResponse.getClientId();
                            // These session values are what the following onboarding screens can
                            // read. They are cleared again if the user leaves through back or the
                            // home arrow.
                            onBoarding_sessionManager.PutOnBoard_BasicInfoID(clientId);
                            onBoarding_sessionManager.PutOnBoard_FullName(str_name);
                            onBoarding_sessionManager.PutOnBoard_MobileNo(str_mobileNumber);
                            onBoarding_sessionManager.PutOnBoard_EmailID(str_emailId);
                            onBoarding_sessionManager.PutOnBoard_PAN(str_panNumber);
                            onBoarding_sessionManager.PutOnBoard_Password(str_confPassword);
                            openSuccessDialog();
                        } else {
                            ClientAlertDialog("Please try again later.");
                        }
                    } catch (Exception e) {
                        ClientAlertDialog("Something went wrong");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ClientCreation_Response> call, Throwable t) {
                    pDialog.dismiss();
                    t.printStackTrace();
                    connectionFailDialog();
                }
            });
        } else {
            pDialog.dismiss();
            connectionFailDialog();
        }
    }

    /**
     * Both the dismiss icon and the button close the dialog and then run the same step:
     * checkBSECredentials when online, or the connection alert when offline. Since the dialog
     * cannot be cancelled, one of these two is the only way forward.
     */
    private void openSuccessDialog() {
        final Dialog success_dialog = new Dialog(SignUp_Page.this);
        success_dialog.setContentView(R.layout.success_dialog);
        Button btn_success = (Button) success_dialog.findViewById(R.id.btn_success);
        ImageView img_dismiss_dialog = (ImageView) success_dialog.findViewById(R.id.img_dismiss_dialog);
        img_dismiss_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                success_dialog.dismiss();
                if(Constant_Class.isNetworkAvailable(SignUp_Page.this)){
                    checkBSECredentials();
                }else{
                    connectionFailDialog();
                }
            }
        });
        btn_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                success_dialog.dismiss();
                if(Constant_Class.isNetworkAvailable(SignUp_Page.this)){
                    checkBSECredentials();
                }else {
                    connectionFailDialog();
                }

            }
        });
        success_dialog.setCancelable(false);
        success_dialog.show();
    }

    /**
     * Has no network check of its own because its only caller, the success dialog, checks before
     * calling. A "0" flag opens BasicDetails without finishing this activity, so this activity
     * stays below it on the back stack. Any other flag shows the message with call and login
     * choices. A failed request only closes the progress dialog.
     */
    private void checkBSECredentials() {
        final Dialog pDialog = new Dialog(SignUp_Page.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pDialog.show();
        onBoarding_retrofitInterface = OnBoarding_constant_Class
                .getRetrofitInterface_createClient();

        Call<CheckBSEPassword_pojo> call = onBoarding_retrofitInterface.checkBSECredeitnails();
        call.enqueue(new Callback<CheckBSEPassword_pojo>() {
            @Override
            public void onResponse(Call<CheckBSEPassword_pojo> call, Response<CheckBSEPassword_pojo> response) {
                pDialog.dismiss();
                try{
                    // A null body throws here, and the catch only logs it, so the user stays on
                    // this screen.
                    if(response.body().getFlag().equals("0")){
                        startActivity(new Intent(SignUp_Page.this, BasicDetails.class));
                    }else{
                        showBSEPassword_ExpiredMessage();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CheckBSEPassword_pojo> call, Throwable t) {
                t.printStackTrace();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Non-cancelable, so the user must choose: "CALL NOW" goes to Contact_us, and "NOT NOW" opens
     * Login and finishes this activity.
     */
    public void showBSEPassword_ExpiredMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Sorry!\nUnable to access BSE StAR MF account.\n" +
                "Please consult admin and check if BSE account can be " +
                "signed in and is working properly.\n \n" +
                " However you can still sign in to this app with your " +
                "app login credentials and use the app. Visit the Profile " +
                "option in this app to update your profile and enable " +
                "transaction facility.");
        builder.setPositiveButton("CALL NOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Contact_us();
            }
        });
        builder.setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(SignUp_Page.this, Login.class));
                SignUp_Page.this.finish();
            }
        });
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns null until the dialog has been shown, so the buttons are styled only
        // after show().
        Button negative_button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negative_button.setTextColor(getResources().getColor(R.color.half_black));
        negative_button.setTextSize(14.5f);
        Button positive_button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positive_button.setTextColor(getResources().getColor(R.color.Bluetext));
        positive_button.setTextSize(14.5f);
    }

    /**
     * Without CALL_PHONE, it explains why and lets the OK button request the permission; the
     * answer arrives in onRequestPermissionsResult. With the permission, ACTION_CALL places the
     * call directly instead of opening the dialer.
     */
    private void Contact_us() {

        if (ActivityCompat.checkSelfPermission(SignUp_Page.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SignUp_Page.this);
            builder.setMessage("Please grant permission to make a call.");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(SignUp_Page.this,
                            new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL);
                }
            });
            builder.show();
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:5550100000"));
            startActivity(callIntent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL: {
                // An empty grantResults array means the request was interrupted, so it is handled
                // like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:5550100000"));
                    // Calls back into Contact_us, which now finds the permission granted and
                    // places the call.
                    Contact_us();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignUp_Page.this);
                    builder.setMessage("Oops! Permission Denied. ");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                return;
            }
        }
    }

    /**
     * Used both when the device is found offline and for every Retrofit onFailure, so a timeout or
     * a transport error also reads "No Internet Connection."
     */
    public void connectionFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("No Internet Connection.");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Non-cancelable single-button alert used for server replies that could not be read or that
     * reported a failure.
     */
    public void ClientAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A window token is needed to hide the keyboard, and it comes from the focused view, so
     * nothing happens when no view has focus.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    /**
     * Handles the up arrow the same way as back. It returns true for every item, so this activity
     * consumes all menu selections.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBoarding_sessionManager.clearsession();
            startActivity(new Intent(SignUp_Page.this, Login.class));
            finish();
        }
        return true;
    }

    /**
     * Replaces the default back behaviour: it discards any onboarding data already saved to the
     * session and opens Login instead of just closing this screen.
     */
    @Override
    public void onBackPressed() {
        onBoarding_sessionManager.clearsession();
        startActivity(new Intent(SignUp_Page.this, Login.class));
        finish();
    }
}
