/*
 * Exercises client sign-up against a local FundBackend, from the Login screen's sign-up link
 * through field checks, OTP, client creation and the screens that follow. The setup opens sign-up
 * from Login and keeps it in a field that every helper acts on; tests that cover all three sign-up
 * copies replace that field with each screen in turn. Mobile and PAN are checked with the server
 * as they are typed, so the helpers wait until the latest dialog is gone before moving on. The
 * backend can be told to fail a path or refuse credentials, to reach the error branches.
 */
package com.velletor.app.trust;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.velletor.app.trust.ClientOnBoarding.BasicDetails;
import com.velletor.app.trust.ClientOnBoarding.SignUp_Page;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.FundBackend;

import static com.velletor.app.trust.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Path of the server-side mobile and PAN checks, switched to fail so that those checks have to
     * be run again.
     */
    private static final String CHECK_PATH = "/api/ClientCreation/CheckValidations";
    /** The app's sign-up screen and the two packages' screens that repeat it. */
    private static final Class<?>[] SIGN_UP_SCREENS = {SignUp_Page.class,
            com.jaldevex.app.wisevestor.ClientOnBoarding.SignUp_Page.class,
            com.valmetec.app.krishnafinstock.ClientOnBoarding.SignUp_Page.class};
    private FundBackend backend;
    private Activity signUp;

    @Before
    public void openSignUpFromLogin() throws Exception {
        backend = new FundBackend().start();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.textView_SignUp);
        // The click starts sign-up at once, so the intent is read without waiting and then used to
        // build the screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SignUp_Page.class.getName(), next.getComponent().getClassName());
        signUp = Robolectric.buildActivity(SignUp_Page.class, next).setup().get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Types a field whose value is checked with the server as it is typed, and waits for the answer. */
    private void typeChecked(int id, String text) {
        type(signUp, id, text);
        waitFor(() -> !latestDialog().isShowing());
    }

    private void fill(String name, String email, String mobile, String pan, String password, String confirm) {
        type(signUp, R.id.edtText_signup_name, name);
        type(signUp, R.id.edtText_signup_email, email);
        // Mobile and PAN go through the waiting helper, and the other fields are set directly. The
        // final click submits the form.
        typeChecked(R.id.edtText_signup_mobile, mobile);
        typeChecked(R.id.edtText_signup_pannumber, pan);
        type(signUp, R.id.edtText_signup_password, password);
        type(signUp, R.id.edtText_signup_conf_password, confirm);
        click(signUp, R.id.btn_get_otp);
    }

    private String errorOf(int id) {
        CharSequence error = error(signUp, id);
        return error == null ? null : error.toString();
    }

    private Dialog waitForDialogWith(int viewId) {
        waitFor(() -> latestDialog().isShowing() && latestDialog().findViewById(viewId) != null);
        return latestDialog();
    }

    /** Goes through OTP and client creation, up to the success dialog's button. */
    private void signUpAs(String email, String mobile, String pan) {
        fill("Kiran Rao", email, mobile, pan, "Kiran@123", "Kiran@123");
        Dialog otp = waitForDialogWith(R.id.btn_verify_otp);
        ((EditText) otp.findViewById(R.id.editText1)).setText("000");
        otp.findViewById(R.id.btn_verify_otp).performClick();
        // A short code is refused by a toast while the OTP dialog stays open. The real code is
        // then read from the backend for this mobile.
        assertEquals("Please enter valid OTP Number.", ShadowToast.getTextOfLatestToast());
        assertTrue(otp.isShowing());

        ((EditText) otp.findViewById(R.id.editText1)).setText(String.valueOf(backend.lastSignUpOtp(mobile)));
        otp.findViewById(R.id.btn_verify_otp).performClick();
        waitForDialogWith(R.id.btn_success).findViewById(R.id.btn_success).performClick();
    }

    @Test
    public void eachFieldCheckShowsItsError() {
        // Each fill breaks one field of an otherwise valid form, and the expected error lands on
        // that field.
        fill("", "a@b.co", "9000011111", "PQRST1234U", "x", "x");
        assertEquals("Enter Full Name", errorOf(R.id.edtText_signup_name));
        fill("Kiran", "not-an-email", "9000011111", "PQRST1234U", "x", "x");
        assertEquals("Enter a valid Email ID", errorOf(R.id.edtText_signup_email));
        fill("Kiran", "a@b.co", "90000", "PQRST1234U", "x", "x");
        assertEquals("Enter a valid 10 digit Mobile Number", errorOf(R.id.edtText_signup_mobile));
        fill("Kiran", "a@b.co", "9000011111", "PQRST12", "x", "x");
        assertEquals("Enter valid PAN number", errorOf(R.id.edtText_signup_pannumber));
        fill("Kiran", "a@b.co", "9000011111", "PQRST1234U", "x", "y");
        assertEquals("Password does not match", errorOf(R.id.edtText_signup_conf_password));
        // These mobile and PAN values already exist on the backend, so the server checks set the
        // errors. The email check answers later, hence the wait.
        fill("Kiran", "a@b.co", "9876543210", "PQRST1234U", "x", "x");
        assertEquals("Mobile Number already exist", errorOf(R.id.edtText_signup_mobile));
        fill("Kiran", "a@b.co", "9000011111", "ABCDE1234F", "x", "x");
        assertEquals("PAN Number already exist", errorOf(R.id.edtText_signup_pannumber));
        fill("Kiran", "ravi@example.com", "9000011111", "PQRST1234U", "x", "x");
        waitFor(() -> "Email ID already exists.".equals(errorOf(R.id.edtText_signup_email)));
    }

    @Test
    public void otpErrorStatusSaysOtpNotSent() {
        // Set before the loop, so the OTP send fails for every screen. Each screen is built fresh
        // without an intent and put into the field that the helpers use.
        backend.setFailing("/api/OTP/SendOTPForOnBoarding", true);
        for (Class<?> screen : SIGN_UP_SCREENS) {
            signUp = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            fill("Kiran Rao", "kiran@example.com", "9000011111", "PQRST1234U", "Kiran@123", "Kiran@123");
            waitForDialog("OTP not sent.");
        }
    }

    @Test
    public void mobileAndPanChecksThatFailedAreRunAgainOnSubmit() {
        for (Class<?> screen : SIGN_UP_SCREENS) {
            signUp = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // Failing is switched on for each screen because each pass ends with it off.
            backend.setFailing(CHECK_PATH, true);
            type(signUp, R.id.edtText_signup_mobile, "9000011111");
            waitForDialog("Something went wrong");
            latestDialog().dismiss();
            type(signUp, R.id.edtText_signup_pannumber, "PQRST1234U");
            waitForDialog("Something went wrong");
            latestDialog().dismiss();
            backend.setFailing(CHECK_PATH, false);

            type(signUp, R.id.edtText_signup_name, "Kiran Rao");
            type(signUp, R.id.edtText_signup_email, "kiran@example.com");
            type(signUp, R.id.edtText_signup_password, "Kiran@123");
            type(signUp, R.id.edtText_signup_conf_password, "Kiran@123");
            // Each submit reruns one failed check, mobile first and then PAN, and clears its
            // error. Only the third submit, with both checks passed, opens the OTP dialog.
            click(signUp, R.id.btn_get_otp);
            waitFor(() -> !latestDialog().isShowing());
            assertNull(errorOf(R.id.edtText_signup_mobile));
            click(signUp, R.id.btn_get_otp);
            waitFor(() -> !latestDialog().isShowing());
            assertNull(errorOf(R.id.edtText_signup_pannumber));
            click(signUp, R.id.btn_get_otp);
            waitForDialogWith(R.id.btn_verify_otp);
        }
    }

    @Test
    public void newClientIsCreatedThenOpensBasicDetailsAndCanLogIn() {
        signUpAs("kiran@example.com", "9000011111", "PQRST1234U");
        // peek leaves the intent in place, so the next line can take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        assertEquals(BasicDetails.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(backend.client("EmailId", "kiran@example.com"));
        // The onboarding preferences keep the new mobile number until back is pressed, which
        // clears them and returns to Login.
        assertEquals("9000011111", signUp.getSharedPreferences("OnBoardingSession", Context.MODE_PRIVATE).getString("OnBoard_MobileNo", null));

        signUp.onBackPressed();
        assertTrue(signUp.getSharedPreferences("OnBoardingSession", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(Login.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());

        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The new client logs in by email and, having no PIN yet, is sent to set one.
        type(login, R.id.edtText_userId, "kiran@example.com");
        type(login, R.id.edtText_userPass, "Kiran@123");
        click(login, R.id.button);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Set_Pin.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bseMessageNotNowReturnsToLogin() {
        // With the backend's credential check failing, a dialog follows client creation. Its
        // negative button returns to Login and finishes sign-up.
        backend.setBSECredentialsWorking(false);
        signUpAs("lata@example.com", "9000022222", "QRSTU2345V");
        waitForDialog("Sorry!\nUnable to access BSE StAR MF account.");
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Login.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signUp.isFinishing());
    }
}
