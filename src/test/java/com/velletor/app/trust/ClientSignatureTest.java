/*
 * Robolectric tests of Client_Signature_Activity, run against a FundBackend that is started fresh
 * for each test. The session holds client id 101 unless a test puts another one.
 * openFromProfileMenu reaches the screen through MainActivity's Profile item, as the app does, and
 * drawSignature sends one stroke to the pad. The tests cover an empty or cleared pad, the upload
 * and the stored family totals, a client without a nominee, failing calls, and missing storage
 * permissions.
 */
package com.velletor.app.trust;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import com.velletor.app.trust.ClientProfile.Client_Info_Activity.Client_Signature_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import backend.FundBackend;

import static com.velletor.app.trust.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClientSignatureTest {
    private FundBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend; client 101 is stored so that later lookups of that
        // client's record in the backend match what the screen handled.
        backend = new FundBackend().start();
        new SessionManager(RuntimeEnvironment.getApplication()).Putbasicinfoid("101");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the screen from MainActivity's Profile menu item and waits for the client's profile. */
    private Client_Signature_Activity openFromProfileMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu is built by hand in a RoboMenu, and its first item must be Profile before it is
        // selected.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("Profile", menu.getItem(0).getTitle().toString());
        main.onOptionsItemSelected(menu.getItem(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The screen is built from the intent that MainActivity started, so it gets the same
        // launch data as in the app.
        Client_Signature_Activity screen = Robolectric.buildActivity(Client_Signature_Activity.class, next).setup().get();
        // A visible signature pad is taken as the sign that the profile has arrived; interacting
        // before that would race the reply.
        waitFor(() -> screen.findViewById(R.id.linear_signaturePad).getVisibility() == View.VISIBLE);
        return screen;
    }

    private void drawSignature(Client_Signature_Activity screen) {
        View pad = screen.findViewById(R.id.signature_view);
        long now = SystemClock.uptimeMillis();
        // One stroke: down at (20,20), a move to (80,60) and an up at (140,30), spaced 10 ms
        // apart, so the pad holds drawn points.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 140, 30, 0));
    }

    @Test
    public void emptyOrClearedPadAsksForASignature() {
        // Storage permissions are granted first; withoutStoragePermissionsOffersTheSettings shows
        // the dialog that appears without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Client_Signature_Activity screen = openFromProfileMenu();
        // Done on an untouched pad only shows the toast.
        click(screen, R.id.imgView_done);
        assertEquals("Please do signature within box.", ShadowToast.getTextOfLatestToast());

        drawSignature(screen);
        // Refresh clears the stroke; the toast record is reset so the next assertion sees a new
        // toast and not the first one.
        click(screen, R.id.imgView_refresh);
        ShadowToast.reset();
        click(screen, R.id.imgView_done);
        assertEquals("Please do signature within box.", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.imgView_goBack);
        // Go back closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signatureIsUploadedAndFamilyTotalsStored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Client_Signature_Activity screen = openFromProfileMenu();
        drawSignature(screen);
        click(screen, R.id.imgView_done);
        // The upload is asynchronous, so the test waits until the screen starts its next activity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The backend record for client 101 shows the upload: a non-empty image under the doc name
        // Signature, plus the mandate amount and birth date it received.
        assertFalse(backend.client("ClientBasicInfoId", "101").get("Base64Image").getAsString().isEmpty());
        assertEquals("Signature", backend.client("ClientBasicInfoId", "101").get("DocName").getAsString());
        assertEquals("100000", backend.client("ClientBasicInfoId", "101").get("MandateAmount").getAsString());
        assertEquals("05/17/1980", backend.client("ClientBasicInfoId", "101").get("DateOfBrith").getAsString());
        // The local client_detail table gets two family rows; ordering by id makes the first row
        // client 101's, checked for name and mutual fund total.
        try (Cursor rows = new DatabaseHandler(screen).getReadableDatabase().rawQuery(
                "SELECT ClientName, TotalMutualFund FROM client_detail ORDER BY ClientBasicInfoId", null)) {
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals("Ravi Sharma", rows.getString(0));
            assertEquals(845000.50, rows.getDouble(1), 0.001);
        }
    }

    @Test
    public void clientWithoutNomineeSendsTheBirthDateInTheSameOrder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Client 102 replaces the 101 put by startBackend before the screen opens, so 102's
        // profile is loaded and sent.
        new SessionManager(RuntimeEnvironment.getApplication()).Putbasicinfoid("102");
        Client_Signature_Activity screen = openFromProfileMenu();
        drawSignature(screen);
        click(screen, R.id.imgView_done);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("02/09/1983", backend.client("ClientBasicInfoId", "102").get("DateOfBrith").getAsString());
    }

    @Test
    public void profileOrTotalsThatFailSaySomethingWentWrong() {
        // With the onboarding profile path failing, the screen opened directly, without the menu
        // or permissions, ends in the error dialog; failing is switched off before the second
        // half.
        backend.setFailing("/api/ClientCreation/GetClientInfoForOnBoarding", true);
        Robolectric.buildActivity(Client_Signature_Activity.class).setup();
        waitForDialog("Sorry, something went wrong.");
        backend.setFailing("/api/ClientCreation/GetClientInfoForOnBoarding", false);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A non-numeric TotalStock on client 102 while 101 is signed in makes the step after done
        // end in the same error dialog.
        backend.client("ClientBasicInfoId", "102").addProperty("TotalStock", "n/a");
        Client_Signature_Activity screen = openFromProfileMenu();
        drawSignature(screen);
        click(screen, R.id.imgView_done);
        waitForDialog("Sorry, something went wrong.");
    }

    @Test
    public void withoutStoragePermissionsOffersTheSettings() {
        // No permissions are granted here, so done leads to the settings dialog instead of an
        // upload.
        Client_Signature_Activity screen = openFromProfileMenu();
        drawSignature(screen);
        click(screen, R.id.imgView_done);
        assertEquals("Please grant permissions to save the signature.", dialogMessage());
    }
}
