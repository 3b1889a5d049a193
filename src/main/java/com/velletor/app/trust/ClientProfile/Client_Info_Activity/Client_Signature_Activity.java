/*
 * Lets a client draw a signature, or shows one already on file, and sends it back to the server
 * together with the client's whole profile. On creation the activity asks for storage permissions
 * and calls getClientSignature, which copies the first profile record into the str_ fields and
 * decides whether the drawing pad or the stored-signature preview is shown. Tapping the done
 * button with a non-empty drawing and storage permission granted runs addPngSignatureToGallery,
 * which puts the drawing into str_base64Image as Base64 and writes a PNG file, and then runs
 * upDateClientDetails, which posts every str_ field. When the server returns a success flag,
 * getClient_Data reloads the client's asset totals into the local database and opens MainActivity.
 * The str_ fields are state shared by these steps: the update sends whatever they hold, so it
 * relies on the profile fetch having filled them first.
 */
package com.velletor.app.trust.ClientProfile.Client_Info_Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.kyanogen.signatureview.SignatureView;
import com.velletor.app.trust.ClientOnBoarding.FinalOnBoarding_Request_Pojo;
import com.velletor.app.trust.ClientOnBoarding.Final_OnBoarding_Response_Pojo;
import com.velletor.app.trust.ClientOnBoarding.OnBoarding_RetrofitInterface;
import com.velletor.app.trust.ClientOnBoarding.OnBoarding_constant_Class;
import com.velletor.app.trust.ClientProfile.PojoClass.GetClientData_Response;
import com.velletor.app.trust.Constant_Class;
import com.velletor.app.trust.DatabaseHandler;
import com.velletor.app.trust.GenerateOTPPojo;
import com.velletor.app.trust.MainActivity;
import com.velletor.app.trust.R;
import com.velletor.app.trust.RetrofitInterface;
import com.velletor.app.trust.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * Retrofit's enqueue delivers every callback below on the main thread, so the callbacks can
 * dismiss dialogs, change view visibility and start activities directly.
 */
public class Client_Signature_Activity extends Activity {

    /**
     * Two separate SessionManager instances: sessionManager is only used to read the UCC flag,
     * while session supplies the client id for requests and stores the family status.
     */
    SessionManager session, sessionManager;
    DatabaseHandler db;
    SignatureView signature_view;
    /**
     * imgView_done submits the drawing, imgView_doneSign leaves for MainActivity without sending
     * anything, imgView_refresh clears the pad, and imageView_setSignature shows a signature that
     * is already stored on the server.
     */
    ImageView imgView_refresh, imgView_done, imgView_goBack, imgView_doneSign, imageView_setSignature;
    RetrofitInterface retrofitInterface;
    /**
     * Both containers start hidden, and a successful profile fetch makes exactly one of them
     * visible.
     */
    LinearLayout linear_signaturePad, linearClient_signaturePreview;

    /**
     * Request code for the CALL_PHONE permission. It differs from REQUEST_ID_MULTIPLE_PERMISSIONS
     * so that onRequestPermissionsResult can tell the two requests apart.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL = 1002;  // contact us
    /**
     * Request code for the storage permissions requested together in checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;


    /**
     * Profile values copied from the server response and sent back as they are by
     * upDateClientDetails. The empty defaults are what gets sent for any field the fetch never
     * filled.
     */
    String str_Password = "", str_FullName = "", str_MobileNo = "", str_EmailID = "", str_PanNo = "", str_gender = "", str_state = "";
    String str_state_code = "", str_nominee_type = "", str_nominee_id = "", str_dob = "", str_aadhar = "",str_check_status="1";
    String str_address = "", str_address2 = "", str_address3 = "", str_pincode = "", str_city = "", str_nominee_name = "", str_nominee_dob = "";
    String str_nominee_pan = "", str_guardian_name = "", str_MandateAmount = "", str_AccountType = "", str_AccountNo = "";
    String str_MICRCode = "", str_IFSCCODE = "", str_TaxResident = "", str_PoliticallyExp = "", str_IdentificationType = "", str_Occupation = "";
    /**
     * str_base64Image holds either the server's stored signature or the newly drawn one, whichever
     * was set last. The refresh button empties it.
     */
    String str_GrossAnnualIncome = "", str_BankName = "", str_base64Image = "", str_DocName = "",str_Bank_Branch="",str_Bank_Address="";
    String str_Bank_PINCODE="",str_Bank_City="",str_Bank_State="",str_Bank_Country="";

    OnBoarding_RetrofitInterface onBoarding_retrofitInterface;
    /**
     * These ids are the text form of the server's ids. upDateClientDetails turns them back into
     * numbers with Integer.valueOf, so they must hold decimal digits by then. The empty default
     * would throw NumberFormatException at that point.
     */
    String str_ClientBankDetailId="",str_ClientOtherInfoId="",str_FATKADetailsId="",str_AddressInfoId="",str_ProfileID="";
    /**
     * The storage permissions that hasPermissions checks before the done button is allowed to save
     * the drawing.
     */
    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Only the Cancel button in explain writes this flag, and it sets it to false.
     */
    Boolean permission_result = false;

    /**
     * Read once in onCreate. A stored signature can be previewed only when this equals
     * "ucc_code_found" exactly.
     */
    String str_uccCode_flag="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(Client_Signature_Activity.this);
        setContentView(R.layout.client_signature_fragment);
        // The permission request starts before the views are wired. Its result arrives later in
        // onRequestPermissionsResult, while the profile fetch may still be running.
        checkAndRequestPermissions();

        session = new SessionManager(this);
        db = new DatabaseHandler(this);
        signature_view = findViewById(R.id.signature_view);
        imgView_refresh = findViewById(R.id.imgView_refresh);
        imgView_done = findViewById(R.id.imgView_done);
        imgView_goBack = findViewById(R.id.imgView_goBack);
        imgView_doneSign = findViewById(R.id.imgView_doneSign);
        imageView_setSignature = findViewById(R.id.imageView_setSignature);
        linear_signaturePad = findViewById(R.id.linear_signaturePad);
        linearClient_signaturePreview = findViewById(R.id.linearClient_signaturePreview);

        str_uccCode_flag = sessionManager.GetUccCode_Flag();
        // Both panes stay hidden until getClientSignature decides which one to show, or for good
        // if the fetch fails.
        linear_signaturePad.setVisibility(View.GONE);
        linearClient_signaturePreview.setVisibility(View.GONE);

        imgView_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying str_base64Image along with the canvas means it no longer holds an
                // earlier drawing or the server's stored image.
                str_base64Image = "";
                signature_view.clearCanvas();
                Log.e("Sign Clear", str_base64Image);
            }
        });

        imgView_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imgView_doneSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() takes this screen off the back stack, so pressing Back in MainActivity
                // does not return here.
                startActivity(new Intent(Client_Signature_Activity.this, MainActivity.class));
                finish();
            }
        });

        imgView_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank pad is rejected before any permission check, file write or network call
                // happens.
                if (signature_view.isBitmapEmpty()) {
                    Toast.makeText(Client_Signature_Activity.this, "Please do signature within box.",
                            Toast.LENGTH_SHORT).show();
                } else {

                    // hasPermissions only checks the permissions and never requests them. When
                    // they are missing, the dialog below offers the app's settings page instead.
                    if (hasPermissions(Client_Signature_Activity.this, perms)) {
                        // addPngSignatureToGallery encodes str_base64Image and writes the file.
                        // The upload starts only when it returns true, meaning the file write did
                        // not throw IOException.
                        if (addPngSignatureToGallery(signature_view.getSignatureBitmap())) {

                           upDateClientDetails();

                        } else {
                            Toast.makeText(Client_Signature_Activity.this, "Unable to store the signature", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Client_Signature_Activity.this);
                        builder.setMessage("Please grant permissions to save the signature.");
                        builder.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: Uri for this
                                // app opens this app's details page in system settings, where the
                                // user can turn on the permissions.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }

                }
            }
        });

        // Called after all listeners are wired. The non-cancelable progress dialog it shows blocks
        // taps until the profile has been loaded.
        getClientSignature();
    }

    /**
     * Loads the profile for session.Getbasicinfoid(), keeps only the first record, changes the
     * dates from year-month-day to month/day/year, and then picks the pad or the preview.
     */
    private void getClientSignature() {

        // A transparent dialog with no title that cannot be cancelled. It blocks input, and the
        // callback dismisses it in both onResponse and onFailure.
        final Dialog pDialog = new Dialog(Client_Signature_Activity.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pDialog.show();

        retrofitInterface = Constant_Class.getRetrofitInterface_Header_Common();
        Call<GetClientData_Response> call = retrofitInterface.getClientProfileDetails(session.Getbasicinfoid());
        call.enqueue(new Callback<GetClientData_Response>() {
            @Override
            public void onResponse(Call<GetClientData_Response> call, Response<GetClientData_Response> response) {
                pDialog.dismiss();

                try {
                    // For a non-2xx reply, Retrofit's response.body() is null, so the
                    // NullPointerException lands in the catch below and shows the error dialog. An
                    // empty list copies nothing and leaves both panes hidden.
                    if (response.body().getArrayOfResponse().size() > 0) {

                        str_Password = response.body().getArrayOfResponse().get(0).getPassword();
                        str_FullName = response.body().getArrayOfResponse().get(0).getFullName();
                        str_MobileNo = response.body().getArrayOfResponse().get(0).getMobileNo();
                        str_EmailID = response.body().getArrayOfResponse().get(0).getEmailId();
                        str_PanNo = response.body().getArrayOfResponse().get(0).getPANNo();
                        str_gender = response.body().getArrayOfResponse().get(0).getGender();
                        str_dob = response.body().getArrayOfResponse().get(0).getDateOfBrith();
                        str_aadhar = response.body().getArrayOfResponse().get(0).getAadharNo();
                        str_address = response.body().getArrayOfResponse().get(0).getAddress();

                        str_address2 = response.body().getArrayOfResponse().get(0).getAddress2();
                        str_address3 = response.body().getArrayOfResponse().get(0).getAddress3();
                        str_pincode = response.body().getArrayOfResponse().get(0).getPinCode();
                        str_city = response.body().getArrayOfResponse().get(0).getCity();
                        str_state_code = response.body().getArrayOfResponse().get(0).getState();

                        str_nominee_name = response.body().getArrayOfResponse().get(0).getNomineeName();
                        str_nominee_dob = response.body().getArrayOfResponse().get(0).getNomineeDOB();
                        str_nominee_pan = response.body().getArrayOfResponse().get(0).getNomineePanNo();
                        str_guardian_name = response.body().getArrayOfResponse().get(0).getNomineeGardianName();

                        str_nominee_id = response.body().getArrayOfResponse().get(0).getNomineeRelationshipId();
                        str_MandateAmount = String.valueOf(response.body().getArrayOfResponse().get(0).getMandateAmount());

                        str_AccountType = response.body().getArrayOfResponse().get(0).getAccountType();
                        str_AccountNo = response.body().getArrayOfResponse().get(0).getAccountNo();
                        str_MICRCode = response.body().getArrayOfResponse().get(0).getMICRCode();
                        str_IFSCCODE = response.body().getArrayOfResponse().get(0).getIFSCCODE();
                        str_TaxResident = response.body().getArrayOfResponse().get(0).getTaxResident();
                        str_PoliticallyExp = response.body().getArrayOfResponse().get(0).getPoliticallyExp();
                        str_IdentificationType = response.body().getArrayOfResponse().get(0).getIdentificationType();
                        str_Occupation = response.body().getArrayOfResponse().get(0).getOccupation();
                        str_GrossAnnualIncome = response.body().getArrayOfResponse().get(0).getGrossAnnualIncome();
                        str_BankName = response.body().getArrayOfResponse().get(0).getBankName();

                        str_Bank_Branch = response.body().getArrayOfResponse().get(0).getBankBranch();
                        str_Bank_Address = response.body().getArrayOfResponse().get(0).getBankAddress();
                        str_Bank_PINCODE = response.body().getArrayOfResponse().get(0).getBankPINCODE();
                        str_Bank_City = response.body().getArrayOfResponse().get(0).getBankCity();
                        str_Bank_State = response.body().getArrayOfResponse().get(0).getBankState();
                        str_Bank_Country = response.body().getArrayOfResponse().get(0).getBankCountry();

                        str_base64Image = response.body().getArrayOfResponse().get(0).getBase64Image();
                        str_DocName = response.body().getArrayOfResponse().get(0).getDocName();

                        str_ClientBankDetailId = String.valueOf(response.body().getArrayOfResponse().get(0).getClientBankDetailId());
                        str_ClientOtherInfoId = String.valueOf(response.body().getArrayOfResponse().get(0).getClientOtherInfoId());
                        str_FATKADetailsId = String.valueOf(response.body().getArrayOfResponse().get(0).getFATKADetailsId());
                        str_AddressInfoId = String.valueOf(response.body().getArrayOfResponse().get(0).getAddressInfoId());


                        // An empty nominee date, or the placeholder value "1900-01-01 12:00:00",
                        // means there is no nominee date, and the update sends "". In both
                        // branches the client's own date of birth is reformatted.
                        if (str_nominee_dob.equals("1900-01-01 12:00:00") || str_nominee_dob.equals("")) {

                            str_nominee_dob = "";

                            // For example, "1985-07-23T00:00:00" is cut to "1985-07-23", split on
                            // '-' into 1985, 07 and 23, and rebuilt as "07/23/1985". A value
                            // shorter than 10 characters throws here and is caught below.
                            str_dob = str_dob.substring(0, 10);
                            String[] separated_dob = str_dob.split("-");
                            String year = separated_dob[0];
                            String month = separated_dob[1];
                            String date = separated_dob[2];
                            str_dob = month + "/" + date + "/" + year;

                        } else {
                            str_dob = str_dob.substring(0, 10);
                            String[] separated_dob = str_dob.split("-");
                            String year = separated_dob[0];
                            String month = separated_dob[1];
                            String date = separated_dob[2];
                            str_dob = month + "/" + date + "/" + year;

                            // Same conversion for the nominee date. For example, "2010-02-05
                            // 00:00:00" becomes "02/05/2010".
                            str_nominee_dob = str_nominee_dob.substring(0, 10);
                            String[] separated_nominee_dob = str_nominee_dob.split("-");
                            String year_nominee = separated_nominee_dob[0];
                            String month_nominee = separated_nominee_dob[1];
                            String date_nominee = separated_nominee_dob[2];
                            str_nominee_dob = month_nominee + "/" + date_nominee + "/" + year_nominee;

                        }

                        str_base64Image = response.body().getArrayOfResponse().get(0).getBase64Image();

                        // The preview appears only when the UCC flag matches and the server has a
                        // non-empty stored image. In every other case the drawing pad is shown.
                        if(str_uccCode_flag.equals("ucc_code_found")){
                            if(!str_base64Image.equals("")){
                                linear_signaturePad.setVisibility(View.GONE);
                                linearClient_signaturePreview.setVisibility(View.VISIBLE);
                                // The server string is decoded with DEFAULT flags. Text that is
                                // not Base64 throws IllegalArgumentException, which the catch
                                // below reports. Bytes that are not an image make decodeByteArray
                                // return null, and the ImageView then shows nothing.
                                byte[] b = Base64.decode(str_base64Image,Base64.DEFAULT );
                                Bitmap bitmap = BitmapFactory.decodeByteArray( b,0,b.length );
                                imageView_setSignature.setImageBitmap( bitmap );

                            }else{
                                str_base64Image="";
                                linear_signaturePad.setVisibility(View.VISIBLE);
                                linearClient_signaturePreview.setVisibility(View.GONE);
                            }
                        }else{
                            // Without the matching flag the pad is shown even if the server has a
                            // stored image. str_base64Image keeps that image until a new drawing
                            // replaces it or refresh clears it.
                            linear_signaturePad.setVisibility(View.VISIBLE);
                            linearClient_signaturePreview.setVisibility(View.GONE);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After an error dialog both panes stay hidden, so nothing on this screen can
                    // be signed until it is opened again.
                    Something_wrong();
                }
            }

            @Override
            public void onFailure(Call<GetClientData_Response> call, Throwable t) {
                t.printStackTrace();
                pDialog.dismiss();
                Something_wrong();
            }
        });
    }


    /**
     * Shows a Base64 signature in a dialog for confirmation. Done dismisses it and runs
     * upDateClientDetails, and Sign Again only dismisses it so the pad can be used again.
     */
    private void createImageAlertDialog(String imgBase64) {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.layout_signature, null);

        ImageView imgSign = alertLayout.findViewById(R.id.img_View_signature);

        byte[] b = Base64.decode(imgBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        imgSign.setImageBitmap(bitmap);

        AlertDialog.Builder builder = new AlertDialog.Builder(Client_Signature_Activity.this);
        builder.setView(alertLayout);
        builder.setNegativeButton("Sign Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                upDateClientDetails();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

        // getButton returns the buttons only after show() has created the dialog, so the styling
        // has to come after alert.show().
        Button button_Cancel = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        button_Cancel.setTextColor(getResources().getColor(R.color.half_black));
        button_Cancel.setTextSize(14.5f);

        Button button_Done = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        button_Done.setTextColor(getResources().getColor(R.color.Bluetext));
        button_Done.setTextSize(14.5f);
    }

    /**
     * Collects only the storage permissions not yet granted and requests them in one batch under
     * REQUEST_ID_MULTIPLE_PERMISSIONS. Returns true when nothing needed requesting, and false
     * after issuing a request.
     */
    private boolean checkAndRequestPermissions() {
        int externalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (externalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (readCameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // A correctly sized String array is passed so that toArray fills it rather than
            // allocating a new one.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_ID_MULTIPLE_PERMISSIONS: {

                // Each entry starts at 0, which equals PackageManager.PERMISSION_GRANTED. A
                // permission missing from the returned arrays therefore counts as granted when it
                // is checked below.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, 0);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                // An empty grantResults array skips all handling, so nothing is shown to the user.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }

                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        Log.d("LOGIN PAGE", "sms & location services permission granted");

                    } else {
                        Log.d("LOGIN PAGE", "Some permissions are not granted ask again ");
                        // shouldShowRequestPermissionRationale is true after a plain denial. In
                        // that case the user is asked again through showDialogOK. Otherwise the
                        // system will not prompt again, so explain offers the settings page.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showDialogOK("Service Permissions are required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // showDialogOK attaches this one listener to both
                                            // buttons, so which tells OK, which asks again, apart
                                            // from Cancel, which does nothing.
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            explain("You need to give some mandatory permissions to continue. Do you want to go to app settings?");
                        }
                    }
                }
            }
            break;

            case MY_PERMISSIONS_REQUEST_CALL: {

                // When the call permission is granted, Contact_us runs again and, because the
                // permission now passes its check, places the call itself.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:5550100000"));
                    Contact_us();

                } else {
                    // Any denial, or an empty result, only shows a message. The call is not
                    // retried.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Client_Signature_Activity.this);
                    builder.setMessage("Oops! Permission Denied. ");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        }

    }

    /**
     * Writes the drawing to Pictures/<app name>/Signature_<millis>.png, for example
     * Signature_1700000000000.png, and reports success as a boolean. Because convertToBase64 runs
     * before the write, str_base64Image already holds the new drawing even when the write throws
     * IOException and false is returned.
     */
    private boolean addPngSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            File photo = new File(getAlbumStorageDir(getResources().getString(R.string.app_name)),
                    String.format("Signature_%d.png", System.currentTimeMillis()));
            Log.e("Photo", String.valueOf(photo));

            convertToBase64(signature);

            saveBitmapToPNG(signature, photo);
            scanMediaFile(photo);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * mkdirs() also returns false when the folder already exists, so this log line appears on
     * every save after the first. The File is returned either way.
     */
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * Stores the drawing in str_base64Image. PNG ignores the quality value 100 because it is
     * lossless. NO_WRAP leaves out line breaks and NO_PADDING leaves out trailing '=' characters.
     * This uses the original bitmap, not the white-backed copy written to the file, so transparent
     * areas stay transparent in the upload.
     */
    private void convertToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        str_base64Image = Base64.encodeToString(byteArray, Base64.NO_WRAP | Base64.NO_PADDING);
        Log.e("Base 64 Sign ", str_base64Image);
    }

    /**
     * Draws the signature over a white ARGB_8888 canvas of the same size, so the saved PNG has a
     * white background instead of transparent pixels.
     */
    public void saveBitmapToPNG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
        stream.close();
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the file's Uri so that the new PNG is indexed
     * and can show up in gallery apps.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        Client_Signature_Activity.this.sendBroadcast(mediaScanIntent);
    }


    /**
     * Builds the full onboarding request from the cached profile fields and the current
     * str_base64Image, then posts it. Fixed values are APIFlag 0, ProfileID 0, UpdateFlag
     * "FinalUpdate" and DocName "Signature", so str_DocName from the fetch is not sent.
     */
    private void upDateClientDetails() {

        final Dialog pDialog = new Dialog(Client_Signature_Activity.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pDialog.show();

        // The connection is checked before the request is built. When offline, the progress dialog
        // is dismissed and connectionFailDialog is shown, and no call is made.
        if (Constant_Class.isNetworkAvailable(Client_Signature_Activity.this)) {

            FinalOnBoarding_Request_Pojo finalOnBoarding_request_pojo = new FinalOnBoarding_Request_Pojo();
            finalOnBoarding_request_pojo.setPassword(str_Password);
            finalOnBoarding_request_pojo.setFullName(str_FullName);
            finalOnBoarding_request_pojo.setMobileNo(str_MobileNo);
            finalOnBoarding_request_pojo.setEmailId(str_EmailID);
            finalOnBoarding_request_pojo.setPANNo(str_PanNo);
            finalOnBoarding_request_pojo.setAPIFlag(0);
            finalOnBoarding_request_pojo.setClientId(session.Getbasicinfoid());

            finalOnBoarding_request_pojo.setGender(str_gender);
            finalOnBoarding_request_pojo.setDateOfBrith(str_dob);
            finalOnBoarding_request_pojo.setAadharNo(str_aadhar);

            finalOnBoarding_request_pojo.setAddress(str_address);
            finalOnBoarding_request_pojo.setAddress2(str_address2);
            finalOnBoarding_request_pojo.setAddress3(str_address3);
            finalOnBoarding_request_pojo.setPinCode(str_pincode);
            finalOnBoarding_request_pojo.setCity(str_city);
            finalOnBoarding_request_pojo.setState(str_state_code);

            finalOnBoarding_request_pojo.setNomineeName(str_nominee_name);
            finalOnBoarding_request_pojo.setNomineeDOB(str_nominee_dob);
            finalOnBoarding_request_pojo.setNomineeGuardianName(str_guardian_name);
            finalOnBoarding_request_pojo.setNomineePanNo(str_nominee_pan);
            finalOnBoarding_request_pojo.setNomineeRelationshipId(str_nominee_id);
            finalOnBoarding_request_pojo.setMandateAmount(str_MandateAmount);

            finalOnBoarding_request_pojo.setAccountType(str_AccountType);
            finalOnBoarding_request_pojo.setAccountNo(str_AccountNo);
            finalOnBoarding_request_pojo.setMICRCode(str_MICRCode);
            finalOnBoarding_request_pojo.setIFSCCODE(str_IFSCCODE);
            finalOnBoarding_request_pojo.setTaxResident(str_TaxResident);
            finalOnBoarding_request_pojo.setPoliticallyExp(str_PoliticallyExp);
            finalOnBoarding_request_pojo.setIdentificationType(str_IdentificationType);
            finalOnBoarding_request_pojo.setOccupation(str_Occupation);
            finalOnBoarding_request_pojo.setGrossAnnualIncome(str_GrossAnnualIncome);
            finalOnBoarding_request_pojo.setBankName(str_BankName);

            finalOnBoarding_request_pojo.setBankBranch(str_Bank_Branch);
            finalOnBoarding_request_pojo.setBankAddress(str_Bank_Address);
            finalOnBoarding_request_pojo.setBankPINCODE(str_Bank_PINCODE);
            finalOnBoarding_request_pojo.setBankCity(str_Bank_City);
            finalOnBoarding_request_pojo.setBankState(str_Bank_State);
            finalOnBoarding_request_pojo.setBankCountry(str_Bank_Country);

            finalOnBoarding_request_pojo.setBase64Image(str_base64Image);

            finalOnBoarding_request_pojo.setDocName("Signature");

            // These conversions run before the call and outside any try, so ids that are not
            // decimal text throw NumberFormatException here instead of reaching the error dialog.
            finalOnBoarding_request_pojo.setClientOtherInfoId(Integer.valueOf(str_ClientOtherInfoId));
            finalOnBoarding_request_pojo.setAddressInfoId(Integer.valueOf(str_AddressInfoId));
            finalOnBoarding_request_pojo.setClientBankDetailId(Integer.valueOf(str_ClientBankDetailId));
            finalOnBoarding_request_pojo.setFATKADetailsId(Integer.valueOf(str_FATKADetailsId));
            finalOnBoarding_request_pojo.setProfileID(0);
            finalOnBoarding_request_pojo.setUpdateFlag("FinalUpdate");

            onBoarding_retrofitInterface = OnBoarding_constant_Class.getRetrofitInterface_createClient();
            Call<Final_OnBoarding_Response_Pojo> call = onBoarding_retrofitInterface.sendClientDatatoServer(finalOnBoarding_request_pojo);
            call.enqueue(new Callback<Final_OnBoarding_Response_Pojo>() {
                @Override
                public void onResponse(Call<Final_OnBoarding_Response_Pojo> call, Response<Final_OnBoarding_Response_Pojo> response) {

                    pDialog.dismiss();
                    try {
                        // A flag of "0" in the first record means success. Any other flag, a null
                        // body or an empty list goes to the error dialog.
                        if (response.body().getArrayOfResponse().get(0).getFlag().equals("0")) {

                            Toast.makeText(Client_Signature_Activity.this, "Client Details Updated Successfully",
                                    Toast.LENGTH_SHORT).show();

                             // The next step is to refresh the local client list. getClient_Data
                             // is also what moves the user on to MainActivity.
                             getClient_Data();

                        } else {
                            Something_wrong();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Something_wrong();
                    }
                }

                @Override
                public void onFailure(Call<Final_OnBoarding_Response_Pojo> call, Throwable t) {
                    t.printStackTrace();
                    pDialog.dismiss();
                }
            });

        } else {
            pDialog.dismiss();
            connectionFailDialog();
        }
    }


    /**
     * Fetches asset totals for the client and their family members, records whether the account is
     * single or family, saves each member in DatabaseHandler, and then opens MainActivity.
     */
    private void getClient_Data() {

        final Dialog pDialog = new Dialog(Client_Signature_Activity.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pDialog.show();

        // Uses this class's own factory, which adds the ClientBasicInfoId header, instead of
        // Constant_Class.
        retrofitInterface = getRetrofitInterface_Header_GetTotalAssests();
        Call<GenerateOTPPojo> call = retrofitInterface.GetTotalAssets();
        call.enqueue(new Callback<GenerateOTPPojo>() {
            @Override
            public void onResponse(Call<GenerateOTPPojo> call, Response<GenerateOTPPojo> response) {
                pDialog.dismiss();
                try {

                    // One record stores "single" and more than one stores "family". Zero records
                    // leave the stored status unchanged.
                    if (response.body().getResponseObject().size() == 1) {
                        session.PutClientFamilyStatus("single");

                    } else if (response.body().getResponseObject().size() > 1) {
                        session.PutClientFamilyStatus("family");
                    }

                    if (response.body().getResponseObject().size() > 0) {

                        // The totals arrive as text and are parsed with Double.parseDouble. A
                        // value that is null or not a number throws, which skips navigation and
                        // shows the error dialog, and any rows already inserted stay in the
                        // database.
                        for (int i = 0; i < response.body().getResponseObject().size(); i++) {
                            Integer str_clientBasicInfoId = response.body().getResponseObject().get(i).getClientBasicInfoId();
                            String str_ClientName = response.body().getResponseObject().get(i).getClientName();
                            Integer str_RelationshipId = response.body().getResponseObject().get(i).getRelationshipId();
                            double str_TotalRealEstate = Double.parseDouble(response.body().getResponseObject().get(i).getTotalRealEstate());
                            double str_TotalCommodities = Double.parseDouble(response.body().getResponseObject().get(i).getTotalCommodities());

                            double str_TotalMutualFund = Double.parseDouble(response.body().getResponseObject().get(i).getTotalMutualFund());
                            double str_TotalStock = Double.parseDouble(response.body().getResponseObject().get(i).getTotalStock());
                            double str_TotalSavingSchemes = Double.parseDouble(response.body().getResponseObject().get(i).getTotalSavingSchemes());
                            double str_TotalBankDeposites = Double.parseDouble(response.body().getResponseObject().get(i).getTotalBankDeposites());
                            double str_TotalLiquidAssets = Double.parseDouble(response.body().getResponseObject().get(i).getTotalLiquidAssets());

                            double str_TotalPPF = Double.parseDouble(response.body().getResponseObject().get(i).getTotalPPF());
                            double str_TotalGISumAssured = Double.parseDouble(response.body().getResponseObject().get(i).getTotalGISumAssured());
                            double str_TotalGIPrimium = Double.parseDouble(response.body().getResponseObject().get(i).getTotalGIPrimium());
                            double str_TotalLISumAssured = Double.parseDouble(response.body().getResponseObject().get(i).getTotalLISumAssured());
                            double str_TotalLIPrimium = Double.parseDouble(response.body().getResponseObject().get(i).getTotalLIPrimium());
                            double str_TotalCREtoCPPF = Double.parseDouble(response.body().getResponseObject().get(i).getTotalCREtoCPPF());
                            String str_uccCode = response.body().getResponseObject().get(i).getUccCode();

                            db.insertClientDetail(str_clientBasicInfoId, str_ClientName, str_RelationshipId, str_TotalRealEstate, str_TotalCommodities,
                                    str_TotalMutualFund, str_TotalStock, str_TotalSavingSchemes, str_TotalBankDeposites,
                                    str_TotalLiquidAssets, str_TotalPPF, str_TotalGISumAssured, str_TotalGIPrimium, str_TotalLISumAssured,
                                    str_TotalLIPrimium, str_TotalCREtoCPPF, str_uccCode);

                        }

                        // MainActivity opens whether or not any records came back, and finish()
                        // takes this screen off the back stack.
                        startActivity(new Intent(Client_Signature_Activity.this,MainActivity.class));
                        finish();

                    }else{
                        startActivity(new Intent(Client_Signature_Activity.this,MainActivity.class));
                        finish();
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                    Something_wrong();
                }
            }

            @Override
            public void onFailure(Call<GenerateOTPPojo> call, Throwable t) {
                pDialog.dismiss();
                t.printStackTrace();
                Something_wrong();
            }
        });

    }


    /**
     * Builds a new OkHttp client and Retrofit instance on each call. Each request gets a
     * ClientBasicInfoId header taken from the session.
     */
    public RetrofitInterface getRetrofitInterface_Header_GetTotalAssests() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // The id is read when each request is sent, not when this factory runs, so it
                // reflects the session at that moment.
                String str_clientBasicInfoId = session.Getbasicinfoid();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("ClientBasicInfoId", str_clientBasicInfoId)
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        // Five-minute connect and read timeouts apply. Application interceptors run in the order
        // they are added, so the logging interceptor sees the request after the header has been
        // added.
        OkHttpClient client = httpClient
                .connectTimeout(5L, TimeUnit.MINUTES)
                .readTimeout(5L, TimeUnit.MINUTES)
                .addInterceptor(Constant_Class.getHttpLoggingInterceptor())
                .build();

        // Gson turns the JSON reply into the response types declared on RetrofitInterface, such as
        // GenerateOTPPojo.
        Retrofit retro = new Retrofit.Builder()
                .baseUrl("http://api.company.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        RetrofitInterface orderservice = retro.create(RetrofitInterface.class);
        return orderservice;

    }

    /**
     * The error dialog can only be closed with its OK button, because setCancelable(false) blocks
     * Back and outside taps. builder.show() builds and shows the dialog and returns it.
     */
    private AlertDialog Something_wrong() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Client_Signature_Activity.this);
        builder.setMessage("Sorry, something went wrong.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        return builder.show();
    }

    /**
     * Without CALL_PHONE, explains why and requests it under MY_PERMISSIONS_REQUEST_CALL, and the
     * result handler calls this method again when it is granted. With the permission, ACTION_CALL
     * dials the fixed number directly.
     */
    private void Contact_us() {
        if (ActivityCompat.checkSelfPermission(Client_Signature_Activity.this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            AlertDialog.Builder builder = new AlertDialog.Builder(Client_Signature_Activity.this);

            builder.setMessage("Please grant permission to make a call.");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(Client_Signature_Activity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL);
                }
            });
            builder.show();

        } else {

            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:5550100000"));
            startActivity(callIntent);
        }
    }


    /**
     * An offline notice that cannot be cancelled and is closed with OK. It does not retry the
     * update.
     */
    public void connectionFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Client_Signature_Activity.this);
        builder.setMessage("No Internet Connection.");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Attaches the same listener to OK and Cancel, so the caller's listener has to check which
     * button was pressed.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(Client_Signature_Activity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Yes opens this app's system settings page so permissions can be granted there. Cancel
     * dismisses the dialog and sets permission_result to false.
     */
    private void explain(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(Client_Signature_Activity.this);
        dialog.setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent();
                        intent.setAction(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package",
                                getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        permission_result = false;
                    }
                });
        dialog.show();
    }

    /**
     * Returns false as soon as any listed permission is not granted. Below API 23 (M), where
     * runtime permissions do not exist, or when the context or array is null, it returns true
     * without checking anything.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only hands over to the default Back behaviour, which finishes this activity. The back arrow
     * uses the same path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
