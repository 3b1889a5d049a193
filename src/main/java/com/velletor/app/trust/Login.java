/*
 * Runs the login screen: it checks that both fields are filled, then makes two server calls in
 * turn, first a relationship check and then the login itself, and routes the user to PIN setup,
 * PIN entry or mobile-number registration. Only a relationship response with flag "0" and
 * relationship ID 1 leads on to callLoginAPI; every other outcome ends in a dialog. Forgot
 * Password sends the typed username in a header and opens the OTP screen when the server asks for
 * a code. The typed credentials live in fields that the header interceptors read when each request
 * runs, so they must be set before a call is enqueued. The pdialog field holds whichever progress
 * dialog is current, and each network method replaces it.
 */
package com.velletor.app.trust;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velletor.app.trust.ClientOnBoarding.SignUp_Page;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Login Module
 **/

public class Login extends AppCompatActivity {
    /**
     * Sender name taken from the login response and stored in the session for both client and
     * distributor logins.
     */
    String SMS_Sender;
    /**
     * Set to true on a successful client or distributor login; being static, it keeps that value
     * across Login instances for the life of the process.
     */
    public static boolean flag = false;
    EditText username_edtxt,password_edtxt;
    Button login_btn;
    /**
     * Username and Password hold what the user typed and feed the login headers; str_username
     * feeds the forgot-password header; username holds the name the server returns.
     */
    String username,Username,str_username,Password;
    ImageView eye;
    /**
     * False means the password is masked, which matches the crossed-eye icon set in onCreate; the
     * eye click handler flips it.
     */
    Boolean eyeflag = false;
    SessionManager session;
    /**
     * One shared progress dialog; each network method assigns a new instance here, so a callback's
     * dismiss() acts on the most recently shown dialog.
     */
    Dialog pdialog;
    RetrofitInterface retrofitInterface;
    RelativeLayout relative_onBoard_client;
    TextView textView_appVersion, textView_SignUp;
    /**
     * Only the client login branch writes this field (fixed at 1); the local of the same name in
     * onCreate shadows it and leaves it unchanged.
     */
    int versionCode;
    /**
     * PIN value and PIN flag from the login response; a flag of "N" sends the user to Set_Pin, any
     * other value to Verify_pin.
     */
    String client_pin, client_pin_flag;
    String basicinfoid,clientmobileNo, login_type;
    /**
     * Redeem and switch permissions from a client login response, copied into the session before
     * any navigation.
     */
    String str_ClientCanREDEEM = "", str_ClientCanSWITCH = "";
    TextView Forgot_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        // Session storage used for the on-board flag here and for every value saved after login.
        session = new SessionManager(getApplicationContext());
        username_edtxt  = (EditText) findViewById(R.id.edtText_userId);
        password_edtxt = (EditText) findViewById(R.id.edtText_userPass);
        login_btn = (Button) findViewById(R.id.button);
        relative_onBoard_client = (RelativeLayout)findViewById(R.id.relative_onBoard_client);
        textView_appVersion = (TextView) findViewById(R.id.textView_appVersion);
        eye = (ImageView) findViewById(R.id.imageView2);
        // Starting icon for the masked state, so icon and eyeflag agree before the first tap.
        eye.setBackgroundResource(R.drawable.ic_action_eye_line);
        Forgot_password =(TextView)findViewById(R.id.tv_forgot_pass);
        textView_SignUp = (TextView)findViewById(R.id.textView_SignUp);

        /**clear errors on input fields**/
        username_edtxt.setError(null);
        password_edtxt.setError(null);

        /**GET APP VERSION NAME **/
        try {
            // Flags of 0 request only the basic package info; the version name is displayed and
            // both values are logged.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            int versionCode = pinfo.versionCode;
            textView_appVersion.setText(versionName);
            Log.e("App Version Name",versionName);
            Log.e("App Version Code",String.valueOf(versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version label keeps whatever text the layout gives it.
            e.printStackTrace();
        }

        /**set onBoard client flag**/
        if (session.GetOnBoardFlag().equals("show_onBoard")){
            relative_onBoard_client.setVisibility(View.VISIBLE);
        }else if (session.GetOnBoardFlag().equals("hide_onBoard")){
            relative_onBoard_client.setVisibility(View.GONE);
        }

        /**textView SIGN-UP **/
        textView_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign-up screen opens only when a network is available; offline, the user
                // gets the connection dialog instead.
                if (Constant_Class.isNetworkAvailable(Login.this)){
                    startActivity(new Intent(Login.this, SignUp_Page.class));
                }else {
                   connectionfail();
                }

            }
        });

        /**onClick LOGIN BUTTON **/
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty username stops here with focus and an inline error; the password check
                // is reached only when a username is present, so at most one field error appears
                // per tap.
                if(username_edtxt.getText().length() == 0 || username_edtxt.getText().toString().equals("") ) {
                    username_edtxt.requestFocus();
                    username_edtxt.setError("Please Enter Username");
                    login_btn.setEnabled(true);
                } else {
                    // An empty password likewise stops the flow before any request is made.
                    if(password_edtxt.getText().length() == 0 || password_edtxt.getText().toString().equals(""))
                    {
                        password_edtxt.requestFocus();
                        password_edtxt.setError("Please Enter Password.",null);
                        login_btn.setEnabled(true);
                    }else{
                        /**CHECK USER RELATIONSHIP BEFORE LOGIN **/
                        Username = username_edtxt.getText().toString();
                        Password = password_edtxt.getText().toString();

                        username_edtxt.setError(null);
                        password_edtxt.setError(null);
                        // Starts the two-step flow; the login call itself happens only from inside
                        // this method's response callback.
                        checkUserRelationship();

                    }
                }
            }
        });
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: the first tap shows the password in plain text with the open-eye icon;
                // the next tap masks it again and restores the crossed icon.
                if(!eyeflag)
                {
                    eyeflag = true;

                    Drawable d = getResources().getDrawable(R.drawable.ic_action_eye);
                    eye.setBackgroundDrawable(d);
                    eye.invalidate();

                    // HideReturnsTransformationMethod leaves characters unmasked, so the password
                    // becomes readable.
                    password_edtxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                else if(eyeflag)
                {
                    eyeflag = false;

                    Drawable d = getResources().getDrawable(R.drawable.ic_action_eye_line);
                    eye.setBackgroundDrawable(d);
                    eye.invalidate();

                    // PasswordTransformationMethod masks the characters again.
                    password_edtxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        /**TEXTVIEW FORGOT PASSWORD **/
        Forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The progress dialog is shown before the username check, so every branch below
                // dismisses it: the empty-username path, the offline path, and both callbacks.
                pdialog = new Dialog(Login.this);
                pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pdialog.setContentView(R.layout.progress_bar);
                pdialog.setCancelable(false);
                pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pdialog.show();
                if (username_edtxt.getText().length() != 0 && !username_edtxt.getText().toString().equals("")) {
                    /* Post Call for Forgot Password and send otp back to client Mobile Number */
                    str_username = username_edtxt.getText().toString();
                    retrofitInterface = getRetrofitInterface_Header();
                    if (Constant_Class.isNetworkAvailable(getApplicationContext())){
                        // Retrofit runs the call in the background and delivers onResponse or
                        // onFailure on the main thread, which is why the callbacks can touch
                        // dialogs and views directly.
                        retrofitInterface.getForgotPasswordResponse().enqueue(new Callback<Forgot_Password_Pojo>() {
                            @Override
                            public void onResponse(Call<Forgot_Password_Pojo> call, Response<Forgot_Password_Pojo> response) {
                                pdialog.dismiss();
                                try{
                                    SessionManager sessionManager = new SessionManager(Login.this);
                                    // Success is recognised only by this exact message text in the
                                    // first response entry; any other text shows the
                                    // not-registered dialog, and a null body or empty list throws
                                    // into the catch below.
                                    if ((response.body().getResponseObject().get(0).getMessage().equals("Please enter OTP code to verify."))){
                                        String Forgot_ID = response.body().getResponseObject().get(0).getID().toString();
                                        String loginType = response.body().getResponseObject().get(0).getLoginType();
                                        String clientIntfoId = response.body().getResponseObject().get(0).getClientBasicinfoId();
                                        // The client info ID and login type go into the session,
                                        // while the username and the reset ID travel to the OTP
                                        // screen as extras.
                                        sessionManager.PutForgetPasswordClientInfoId(clientIntfoId);
                                        sessionManager.PutForgetPasswordLoginType(loginType);
                                        Intent otp = new Intent(Login.this, OTP_Forgot_Password.class);
                                        otp.putExtra("username",str_username);
                                        otp.putExtra("ID",Forgot_ID);
                                        startActivity(otp);
                                    }else {
                                        // Offers to call support or to retry; the dialog can't be
                                        // dismissed by tapping outside, so the user must pick a
                                        // button.
                                        AlertDialog.Builder altdial = new AlertDialog.Builder(Login.this);
                                        altdial.setMessage("Oops! Mobile number not registered for this username.\nPlease enter a valid username and try again.");
                                        altdial.setTitle(null);
                                        altdial.setCancelable(false);
                                        altdial.setNegativeButton("Call Us", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Contact_us();
                                                dialog.dismiss();
                                            }
                                        });
                                        altdial.setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        // Showing Alert Message
                                        android.support.v7.app.AlertDialog alert = altdial.create();
                                        alert.show();
                                        // The buttons and message view are styled after show(),
                                        // once the dialog has built its views.
                                        Button negative = alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
                                        Button positive = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                                        negative.setTextColor(getResources().getColor(R.color.half_black));
                                        negative.setTextSize(14.5f);
                                        positive.setTextColor(getResources().getColor(R.color.Bluetext));
                                        positive.setTextSize(14.5f);
                                        TextView textView = (TextView)alert.findViewById(android.R.id.message);
                                        textView.setTextSize(14.5f);
                                    }
                                }catch (Exception e){
                                    // Any parsing error ends in Something_wrong, whose OK button
                                    // sends the user to the home screen and finishes this
                                    // activity.
                                    pdialog.dismiss();
                                    e.printStackTrace();
                                    Something_wrong();
                                }
                            }
                            @Override
                            public void onFailure(Call<Forgot_Password_Pojo> call, Throwable t) {
                                t.printStackTrace();
                                pdialog.dismiss();
                                connectionfail();

                            }
                        });
                    }else {
                        // Offline: no request is sent, and the progress dialog is closed before
                        // the connection message appears.
                        pdialog.dismiss();
                      connectionfail();
                    }
                }else {
                    // No username typed: no request is made, and only the inline field error is
                    // shown.
                    pdialog.dismiss();
                    username_edtxt.setError("Please Enter Username");
                }

            }
        });

    }
    /**
     * Shows a progress dialog and sends the relationship check with the typed credentials as
     * headers. Decision table: flag "0" with relationship ID 1 goes on to callLoginAPI, and flag
     * "0" with any other ID shows the family-head error. Flag "1" with exactly one entry whose ID
     * isn't 1 also shows that error; otherwise it shows the invalid-credentials dialog. For
     * example, flag "1" with two entries always gives the invalid-credentials dialog. Any other
     * flag value gives the invalid-credentials dialog too.
     */
    private void checkUserRelationship(){
        pdialog = new Dialog(Login.this);
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pdialog.setContentView(R.layout.progress_bar);
        pdialog.setCancelable(false);
        pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pdialog.show();

        if (Constant_Class.isNetworkAvailable(this)){
            // A new client is built per call; its interceptor adds the UserID and Password headers
            // from the current field values.
            retrofitInterface = getRetrofitInterface_Header_Login();
            retrofitInterface.getUserRelationship_ID().enqueue(new Callback<CheckUserRelationID_Pojo>() {
                @Override
                public void onResponse(Call<CheckUserRelationID_Pojo> call, Response<CheckUserRelationID_Pojo> response) {
                    pdialog.dismiss();

                    try {
                        if (response.body().getFlag().equals("0")){
                            // equals(1) boxes 1 to an Integer, so this matches only when the first
                            // entry's ID is an Integer equal to 1.
                            if (response.body().getArrayOfResponse().get(0).getRelationshipId().equals(1)){
                                callLoginAPI();
                            }else {
                                showErrorDialog();
                            }

                        }else if (response.body().getFlag().equals("1")){
                            // Example: one entry with ID 2 shows the family-head error, while one
                            // entry with ID 1 falls through to the invalid-credentials dialog.
                            if (response.body().getArrayOfResponse().size() == 1 && !response.body().getArrayOfResponse().get(0).getRelationshipId().equals(1)){
                                showErrorDialog();
                            }else {
                                showAlertDialog();
                            }
                        }else {
                            showAlertDialog();
                        }
                    }catch (Exception e){
                        // A null body or empty response list throws here and leads to the exit
                        // dialog.
                        e.printStackTrace();
                        Something_wrong();
                    }
                }
                @Override
                public void onFailure(Call<CheckUserRelationID_Pojo> call, Throwable t) {
                    t.printStackTrace();
                    pdialog.dismiss();
                    connectionfail();

                }
            });
        }else {
            // Offline: the dialog shown above is closed and no request is sent.
            pdialog.dismiss();
            connectionfail();
        }

    }

    /**LOGIN CALL METHOD **/
    private void callLoginAPI() {
        // Replaces pdialog with a fresh progress dialog; the relationship dialog was already
        // dismissed in the callback that led here.
        pdialog = new Dialog(Login.this);
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pdialog.setContentView(R.layout.progress_bar);
        pdialog.setCancelable(false);
        pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pdialog.show();
        if (Constant_Class.isNetworkAvailable(getApplicationContext())){
            retrofitInterface = getRetrofitInterface_Header_Login();
            retrofitInterface.GetLoginCommon().enqueue(new Callback<AssetsPojo>() {
                @Override
                public void onResponse(Call<AssetsPojo> call, Response<AssetsPojo> response) {
                    pdialog.dismiss();
                    try {
                        // Only the exact text "Login Successful." counts as success; any other
                        // message shows the invalid-credentials dialog.
                        if (response.body().getMessage().equals("Login Successful.")) {
                            // Routing depends on the first entry's login type; a successful
                            // response with a type other than these two does nothing beyond
                            // closing the progress dialog.
                            if (response.body().getArrayOfResponse().get(0).getLoginType().equals("Client Login")) {
                                flag = true;
                                // Stores the credentials as typed on this screen, not values from
                                // the response.
                                session.createLoginSession(Username, Password);
                                versionCode = 1;
                                // Client logins always store version code 1 here.
                                session.PutVersionCode(versionCode);
                                basicinfoid = response.body().getArrayOfResponse().get(0).getClientbasicinfoid();
                                username = response.body().getArrayOfResponse().get(0).getUsername();
                                clientmobileNo = response.body().getArrayOfResponse().get(0).getMobileNo();
                                client_pin = response.body().getArrayOfResponse().get(0).getPIN();
                                client_pin_flag = response.body().getArrayOfResponse().get(0).getFlagPIN();
                                SMS_Sender = response.body().getArrayOfResponse().get(0).getSmssendername();
                                str_ClientCanREDEEM = response.body().getArrayOfResponse().get(0).getClientCanREDEEM();
                                str_ClientCanSWITCH = response.body().getArrayOfResponse().get(0).getClientCanSWITCH();
                                // The redeem and switch flags are saved only on the client path,
                                // before any branch on the mobile number.
                                session.PutClientSwitchFlag(str_ClientCanSWITCH);
                                session.PutClientRedeemFlag(str_ClientCanREDEEM);
                                session.PutSMSSender(SMS_Sender);
                                Log.e("Pin Flag", ":" + client_pin_flag);
                                login_type = response.body().getArrayOfResponse().get(0).getLoginType();

                                // Routing: a mobile number with PIN flag "N" goes to Set_Pin, a
                                // mobile number with any other flag goes to Verify_pin, and a null
                                // mobile number shows the registration prompt. A null PIN flag
                                // with a mobile number throws into the catch below.
                                if (clientmobileNo != null) {
                                    if (client_pin_flag.equals("N")) {
                                        // Both PIN branches write the same six session values
                                        // before starting the next screen.
                                        session.Putbasicinfoid(basicinfoid);
                                        session.PutUsername(username);
                                        session.PutLoginType(login_type);
                                        session.PutClientMobileNumber(clientmobileNo);
                                        session.PutServerPin(client_pin);
                                        session.PutPinFlag(client_pin_flag);
                                        startActivity(new Intent(Login.this, Set_Pin.class));
                                    } else {
                                        session.Putbasicinfoid(basicinfoid);
                                        session.PutUsername(username);
                                        session.PutLoginType(login_type);
                                        session.PutClientMobileNumber(clientmobileNo);
                                        session.PutServerPin(client_pin);
                                        session.PutPinFlag(client_pin_flag);
                                        startActivity(new Intent(Login.this, Verify_pin.class));
                                    }
                                } else {
                                    // The prompt can't be cancelled; the six session values are
                                    // written only when OK is tapped, just before MobileNumber
                                    // opens.
                                    final AlertDialog.Builder altalertdial = new AlertDialog.Builder(Login.this);
                                    altalertdial.setTitle(null);
                                    altalertdial.setMessage("For future updates please register your mobile number.");
                                    altalertdial.setCancelable(false);
                                    altalertdial.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            session.Putbasicinfoid(basicinfoid);
                                            session.PutUsername(username);
                                            session.PutLoginType(login_type);
                                            session.PutClientMobileNumber(clientmobileNo);
                                            session.PutServerPin(client_pin);
                                            session.PutPinFlag(client_pin_flag);
                                            startActivity(new Intent(Login.this, MobileNumber.class));
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog alertDialog = altalertdial.create();
                                    alertDialog.show();
                                }

                            } else if (response.body().getArrayOfResponse().get(0).getLoginType().equals("Distributor Login")) {
                                // Distributor path: the stored basic info ID comes from the
                                // employee ID rather than the client basic info ID.
                                flag = true;
                                session.createLoginSession(Username, Password);
                                session.PutLoginType(login_type);
                                basicinfoid = response.body().getArrayOfResponse().get(0).getEmployeeid();
                                username = response.body().getArrayOfResponse().get(0).getUsername();
                                clientmobileNo = response.body().getArrayOfResponse().get(0).getMobileNo();
                                client_pin = response.body().getArrayOfResponse().get(0).getPIN();
                                client_pin_flag = response.body().getArrayOfResponse().get(0).getFlagPIN();
                                login_type = response.body().getArrayOfResponse().get(0).getLoginType();
                                SMS_Sender = response.body().getArrayOfResponse().get(0).getSmssendername();
                                session.PutSMSSender(SMS_Sender);
                                // Same three-way routing as the client path, keyed on the mobile
                                // number and the PIN flag.
                                if (clientmobileNo != null) {
                                    if (client_pin_flag.equals("N")) {
                                        // show set new pin
                                        startActivity(new Intent(Login.this, Set_Pin.class));
                                        session.Putbasicinfoid(basicinfoid);
                                        session.PutUsername(username);
                                        session.PutLoginType(login_type);
                                        session.PutClientMobileNumber(clientmobileNo);
                                        session.PutServerPin(client_pin);
                                        session.PutPinFlag(client_pin_flag);
                                    } else {
                                        // show enter pin dialog
                                        startActivity(new Intent(Login.this, Verify_pin.class));
                                        session.Putbasicinfoid(basicinfoid);
                                        session.PutUsername(username);
                                        session.PutLoginType(login_type);
                                        session.PutClientMobileNumber(clientmobileNo);
                                        session.PutServerPin(client_pin);
                                        session.PutPinFlag(client_pin_flag);
                                    }

                                } else {
                                    // In the distributor case, tapping OK saves only the basic
                                    // info ID and login type before opening MobileNumber.
                                    final AlertDialog.Builder altalertdial = new AlertDialog.Builder(Login.this);
                                    altalertdial.setTitle(null);
                                    altalertdial.setMessage("For future updates please register your mobile number.");
                                    altalertdial.setCancelable(false);
                                    altalertdial.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();

                                            startActivity(new Intent(Login.this, MobileNumber.class));
                                            session.Putbasicinfoid(basicinfoid);
                                            session.PutLoginType(login_type);
                                        }
                                    });
                                    AlertDialog alert = altalertdial.create();
                                    alert.show();
                                    // Styled after show(), once the positive button exists.
                                    Button positive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                    positive.setTextColor(getResources().getColor(R.color.Bluetext));
                                    positive.setTextSize(14.5f);
                                    TextView textView = (TextView) alert.findViewById(android.R.id.message);
                                    textView.setTextSize(14f);
                                }
                            }
                        } else {
                            // A non-success message means the server rejected the credentials.
                            showAlertDialog();
                            login_btn.setEnabled(true);
                        }
                    } catch (Exception e) {
                        // Parsing errors, such as a null body or an empty list, re-enable the
                        // button and end in the exit dialog.
                        login_btn.setEnabled(true);
                        e.printStackTrace();
                        Something_wrong();
                    }
                }

                @Override
                public void onFailure(Call<AssetsPojo> call, Throwable t) {
                    // Network failure: closes the progress dialog and shows the connection
                    // message.
                    pdialog.dismiss();
                    t.printStackTrace();
                    login_btn.setEnabled(true);
                    connectionfail();
                }
            });
        }else {
            // Offline before the login request: nothing is sent.
            pdialog.dismiss();
            login_btn.setEnabled(true);
            connectionfail();
        }

    }

    /**
     * Shown when the relationship check rejects the account; "Call Us" goes through Contact_us,
     * and "Try Again" only closes the dialog.
     */
    private void showErrorDialog() {
        AlertDialog.Builder altdial = new AlertDialog.Builder(Login.this);
        altdial.setMessage("Sorry! Cannot login.\nPermission to your login is denied.\nOnly head members of the family group can login.\nPlease contact us for more info.\n");
        altdial.setTitle(null);
        altdial.setCancelable(false);
        altdial.setNegativeButton("Call Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Contact_us();
                dialog.dismiss();
            }
        });
        altdial.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        altdial.setCancelable(false);
        // Showing Alert Message
        android.support.v7.app.AlertDialog alert = altdial.create();
        alert.show();
        // The buttons exist only after show(), so styling follows it.
        Button negative = alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
        negative.setTextColor(getResources().getColor(R.color.half_black));
        negative.setTextSize(14.5f);
        Button positive = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        positive.setTextColor(getResources().getColor(R.color.Bluetext));
        positive.setTextSize(14.5f);
    }

    /**INVALID CREDENTIALS ALERTDIALOG **/
    private void showAlertDialog() {
        // Invalid-credentials message shared by the relationship check and the login response
        // paths.
        AlertDialog.Builder altdial = new AlertDialog.Builder(Login.this);
        altdial.setMessage("Oops! Invalid Username or Password. \nPlease enter valid details and try again.\n" +
                "\nTo retrieve password use Forgot Password.\n" +
                "To know your Username Call Us.\n");
        altdial.setTitle(null);
        altdial.setCancelable(false);
        altdial.setNegativeButton("Call Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Contact_us();
                dialog.dismiss();
            }
        });
        altdial.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        altdial.setCancelable(false);
        // Showing Alert Message
        android.support.v7.app.AlertDialog alert = altdial.create();
        alert.show();
        Button negative = alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
        negative.setTextColor(getResources().getColor(R.color.half_black));
        negative.setTextSize(14.5f);
        Button positive = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        positive.setTextColor(getResources().getColor(R.color.Bluetext));
        positive.setTextSize(14.5f);
        TextView textView = (TextView)alert.findViewById(android.R.id.message);
        // The message text is resized to match the buttons.
        textView.setTextSize(14.5f);
    }
    /**CALL PERMISSION **/
    private final int MY_PERMISSIONS_REQUEST_CALL = 1002;
    /**
     * Without CALL_PHONE permission, explains the need and requests it on OK; with permission,
     * ACTION_CALL places the call directly to the fixed support number, without opening the dialer
     * first.
     */
    private void Contact_us() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Login.this);
            alertDialog.setMessage("Please grant permission to make a call.");
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(Login.this, new String[]
                            {Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL);
                }
            });
            alertDialog.show();


        } else{
            Intent intent=new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:5550100000"));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the call-permission request code is handled; any other code is ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL: {

                // An empty result array counts as a denial; on a grant, Contact_us runs again, now
                // passes the permission check and starts the call.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent=new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:5550100000"));

                    Contact_us();
                } else {
                    // On denial, a dialog says so and the call isn't placed.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Login.this);
                    alertDialog.setMessage("Oops! Permission Denied.");
                    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;
            }
        }
    }
    /**OVERIDE BACK BUTTON **/
    @Override
    public void onBackPressed() {

        // Back doesn't close this screen directly; the user must confirm in the exit dialog.
        AskOption().show();
    }
    /**
     * Builds the exit confirmation without showing it; onBackPressed calls show().
     */
    private android.app.AlertDialog AskOption()
    {
        android.app.AlertDialog myQuittingDialogBox =new android.app.AlertDialog.Builder(this)
                // set title and message
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")


                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton)
                    {

                        // "Yes" opens the home screen in a new task, which moves the app to the
                        // background without finishing this activity.
                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addCategory( Intent.CATEGORY_HOME );
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeIntent);

                    }

                })



                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                })
                .create();
        return myQuittingDialogBox;

    }

    /**No Internet Connection dialog**/
    private android.app.AlertDialog connectionfail()
    {
        // Cancellable connection-failure dialog, shown before it is returned; callers ignore the
        // return value.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Login.this);
        builder.setMessage("Please Check Internet Connection")
                .setCancelable(true)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });


        android.app.AlertDialog alert = builder.create();

        alert.show();
        return alert;


    }

    /**Retrofit with UserID/Password Header Interceptor (relationship check and login) **/
    public RetrofitInterface getRetrofitInterface_Header_Login() {
        // Builds a fresh OkHttp client whose interceptor copies each request with UserID and
        // Password headers; the field values are read when each request runs.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("UserID",Username)
                        .addHeader("Password",Password)
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);

            }
        });

        // Five-minute connect and read timeouts. The logging interceptor is added after the header
        // interceptor, so OkHttp runs it second and it sees the added headers.
        OkHttpClient client = httpClient.connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(Constant_Class.getHttpLoggingInterceptor()).build();

        // Gson turns JSON responses into the response classes used by the callbacks above.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.fundportal.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(RetrofitInterface.class);
    }
    /**Retrofit For FORGOT PASSWORD API with UserName Header Interceptor **/
    public RetrofitInterface getRetrofitInterface_Header() {
        // Same client setup as the login variant, but the only added header is UserName, read from
        // str_username.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("UserName",str_username)
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);

            }
        });

        OkHttpClient client = httpClient.connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(Constant_Class.getHttpLoggingInterceptor()).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.fundportal.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(RetrofitInterface.class);
    }

    /**ERROR DIALOG, THEN EXIT APPLICATION **/
    private AlertDialog Something_wrong()
    {
        // Non-cancellable; OK opens the home screen and finishes this activity, so the next launch
        // starts a fresh Login.
        AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
        builder.setMessage("Sorry, something went wrong.")
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                                homeIntent.addCategory( Intent.CATEGORY_HOME );
                                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(homeIntent);
                                finish();

                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    /**Retrofit For FORGOT PASSWORD API with UserName Header Interceptor **/
    private RetrofitInterface getForgotPasswordOTP() {
        // Builds the same UserName-header client as getRetrofitInterface_Header, reading
        // str_username when each request runs.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("UserName",str_username)
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);

            }
        });

        OkHttpClient client = httpClient.connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(Constant_Class.getHttpLoggingInterceptor()).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.fundportal.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(RetrofitInterface.class);
    }

}
