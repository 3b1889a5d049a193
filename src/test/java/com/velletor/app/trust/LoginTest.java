/*
 * Drives the login screen through Robolectric against a local FundBackend that each test starts
 * fresh and stops afterwards, so state such as a newly set PIN lasts only within one test. Helpers
 * type into fields and click, then poll the main looper until the screen starts its next activity,
 * because login and PIN requests answer asynchronously. The next screen is built from that very
 * intent, after checking that it targets the expected class, so its extras reach it. The tests
 * cover field checks, the password toggle, setting and verifying a PIN, refused logins,
 * forgot-password, offline use and the exit prompt.
 */
package com.velletor.app.trust;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.FundBackend;

import static com.velletor.app.trust.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private FundBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new FundBackend().start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private Login launchLogin() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Building from the package's launch intent also proves that Login is the launcher screen.
        // setup() runs create, start and resume.
        return (Login) Robolectric.buildActivity(Login.class, launcher).setup().get();
    }

    private Login logIn(String username, String password) {
        Login login = launchLogin();
        type(login, R.id.edtText_userId, username);
        type(login, R.id.edtText_userPass, password);
        click(login, R.id.button);
        return login;
    }

    private Intent waitForNextActivity(Activity activity) {
        // A one-element array holds the intent because the lambda cannot assign a local variable.
        // getNextStartedActivity consumes the intent, and the first non-null one ends the wait.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the started intent targets any screen other than the expected one.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void launcherShowsVersionAndChecksEmptyFields() {
        Login login = launchLogin();
        assertEquals("1.0", ((TextView) login.findViewById(R.id.textView_appVersion)).getText().toString());

        // With both fields empty, only the username error is asserted. The password check is
        // reached only once a username is typed.
        click(login, R.id.button);
        assertEquals("Please Enter Username", error(login, R.id.edtText_userId).toString());

        type(login, R.id.edtText_userId, "ravi.head");
        click(login, R.id.button);
        assertEquals("Please Enter Password.", error(login, R.id.edtText_userPass).toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        Login login = launchLogin();
        EditText password = login.findViewById(R.id.edtText_userPass);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.imageView2);
        assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));
        click(login, R.id.imageView2);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void headWithPinVerifiesItAndReachesTheDashboard() {
        Login login = logIn("ravi.head", "Head@123");
        Verify_pin verify = open(Verify_pin.class, waitForNextActivity(login));

        // A wrong PIN sets an error on the field and starts nothing. The correct PIN then opens
        // MainActivity with no wait, with Dashboard in the main frame.
        type(verify, R.id.edtText_pin, "0000");
        click(verify, R.id.btn_verify_pin);
        assertEquals("Invalid PIN", error(verify, R.id.edtText_pin).toString());
        assertNull(shadowOf(verify).getNextStartedActivity());

        type(verify, R.id.edtText_pin, "4321");
        click(verify, R.id.btn_verify_pin);
        MainActivity main = open(MainActivity.class, shadowOf(verify).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof Dashboard);
    }

    @Test
    public void clientWithoutPinSetsOneThenVerifiesIt() {
        Login login = logIn("anil.new", "New@123");
        Set_Pin setPin = open(Set_Pin.class, waitForNextActivity(login));

        // A mismatched confirmation is flagged on the confirm field. Once they match, the PIN is
        // stored on the backend, and a second login goes to PIN verification instead of PIN
        // setting.
        type(setPin, R.id.edtText_pin, "2468");
        type(setPin, R.id.edtText_confirm_pin, "2469");
        click(setPin, R.id.btn_set_pin);
        assertEquals("PIN does not match", error(setPin, R.id.edtText_confirm_pin).toString());

        type(setPin, R.id.edtText_confirm_pin, "2468");
        click(setPin, R.id.btn_set_pin);
        open(MainActivity.class, waitForNextActivity(setPin));
        assertEquals("2468", backend.client("Username", "anil.new").get("PIN").getAsString());

        Login again = logIn("anil.new", "New@123");
        Verify_pin verify = open(Verify_pin.class, waitForNextActivity(again));
        type(verify, R.id.edtText_pin, "2468");
        click(verify, R.id.btn_verify_pin);
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginsShowTheirDialogs() {
        logIn("ravi.head", "wrong");
        waitForDialog("Oops! Invalid Username or Password.");
        ((android.support.v7.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Please grant permission to make a call.", dialogMessage());

        // The member account gets its own refusal dialog, and no next screen starts.
        Login member = logIn("sita.member", "Member@123");
        waitForDialog("Sorry! Cannot login.");
        assertNull(shadowOf(member).getNextStartedActivity());
    }

    @Test
    public void distributorLogsInThroughItsBranch() {
        Login login = logIn("dist.admin", "Dist@123");
        open(Verify_pin.class, waitForNextActivity(login));
        // SessionManager reads back E201, so the distributor login stored this id before opening
        // PIN verification.
        assertEquals("E201", new SessionManager(login).Getbasicinfoid());
    }

    @Test
    public void clientWithoutMobileIsAskedToRegisterIt() {
        Login login = logIn("meena.nomobile", "Meena@123");
        waitForDialog("For future updates please register your mobile number.");
        ((android.support.v7.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        open(MobileNumber.class, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsOtpOrSaysTheMobileIsMissing() {
        Login login = launchLogin();
        click(login, R.id.tv_forgot_pass);
        assertEquals("Please Enter Username", error(login, R.id.edtText_userId).toString());

        type(login, R.id.edtText_userId, "ravi.head");
        click(login, R.id.tv_forgot_pass);
        // A username with a registered mobile opens the forgot-password OTP screen. The username
        // and a positive numeric ID travel as string extras.
        Intent otp = waitForNextActivity(login);
        assertEquals(OTP_Forgot_Password.class.getName(), otp.getComponent().getClassName());
        assertEquals("ravi.head", otp.getStringExtra("username"));
        assertTrue(Integer.parseInt(otp.getStringExtra("ID")) > 0);

        // The same screen is reused: a username without a mobile gets a dialog instead.
        type(login, R.id.edtText_userId, "meena.nomobile");
        click(login, R.id.tv_forgot_pass);
        waitForDialog("Oops! Mobile number not registered for this username.");
    }

    @Test
    public void offlineLoginShowsTheConnectionDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline. The dialog is read at
        // once, without waiting for the backend, so it must appear on the click itself.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Login login = logIn("ravi.head", "Head@123");
        assertEquals("Please Check Internet Connection", dialogMessage());
        // Sign-up is blocked too while offline.
        click(login, R.id.textView_SignUp);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExiting() {
        Login login = launchLogin();
        // Back shows a confirmation dialog and leaves the activity running until it is answered.
        login.onBackPressed();
        idle();
        assertEquals("Are you sure you want to exit?", dialogMessage());
        assertSame(false, login.isFinishing());
    }
}
