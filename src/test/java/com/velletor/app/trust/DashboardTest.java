/*
 * Robolectric tests of the Dashboard that MainActivity puts in main_frame: fragment tiles swap in
 * their screen and set the title, one tile starts an activity, and network tiles check
 * connectivity. shown() reads whichever fragment main_frame holds at that moment. Back on the
 * Dashboard asks before exiting.
 */
package com.velletor.app.trust;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velletor.app.trust.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private MainActivity main;

    @Before
    public void openDashboard() {
        // A fresh MainActivity for each test, which starts on the Dashboard.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    @Test
    public void tilesOpenTheirScreensWithTitles() {
        assertTrue(shown() instanceof Dashboard);

        // The Reports tile swaps Report in and sets its title.
        click(main, R.id.rel7);
        assertTrue(shown() instanceof Report);
        assertEquals("Reports", main.getSupportActionBar().getTitle().toString());

        // Popping the back stack brings the Dashboard back, which shows that tile swaps are added
        // to the back stack.
        main.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shown() instanceof Dashboard);
        click(main, R.id.rel1);
        assertTrue(shown() instanceof Portfolio);
        assertEquals("Portfolio", main.getSupportActionBar().getTitle().toString());

        main.getSupportFragmentManager().popBackStackImmediate();
        // rel6 starts Marketview_activity instead of swapping a fragment.
        click(main, R.id.rel6);
        assertEquals(Marketview_activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkTilesShowTheConnectionDialogOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // rel5 checks the network and stays on the Dashboard with the dialog, while rel8 opens
        // Alerts even offline.
        click(main, R.id.rel5);
        assertEquals("Please Check Internet Connection", dialogMessage());
        assertTrue(shown() instanceof Dashboard);

        click(main, R.id.rel8);
        assertTrue(shown() instanceof Alerts);
    }

    @Test
    public void backOnTheDashboardAsksBeforeExiting() {
        // The back key goes to the Dashboard's view, and the exit question appears once the main
        // looper has run.
        shown().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("Are you sure you want to exit?", dialogMessage());
    }
}
