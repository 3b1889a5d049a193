/*
 * Robolectric tests of the factsheet flow, run against a FundBackend that is started fresh for
 * each test. Each test opens MainActivity and taps rel5, which must show the Scheme Factsheet
 * title. pickScheme waits for the list, taps one scheme and returns its objective text; pressBack
 * sends back through the shown screen's root. The tests cover per-scheme objectives and the stored
 * code, moving between objective and performance, the recommended-funds path, and an objective
 * request that fails or runs offline.
 */
package com.velletor.app.trust;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import backend.FundBackend;

import static com.velletor.app.trust.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FactsheetTest {
    private FundBackend backend;
    private MainActivity main;

    @Before
    public void openFactsheetFromTheDashboard() throws Exception {
        backend = new FundBackend().start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rel5);
        assertEquals("Scheme Factsheet", title());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private String title() {
        return main.getSupportActionBar().getTitle().toString();
    }

    private String pickScheme(int position) {
        // The list fills from an asynchronous reply; the test backend is expected to return three
        // schemes.
        waitFor(() -> shown() instanceof Factsheet && ((ListView) main.findViewById(R.id.listView_schemes)).getCount() == 3);
        ListView list = main.findViewById(R.id.listView_schemes);
        // performItemClick passes the position as both position and id, which reaches Factsheet's
        // click listener.
        list.performItemClick(null, position, position);
        idle();
        assertTrue(shown() instanceof Factsheet_Investment_Objective);
        TextView objective = main.findViewById(R.id.textView67);
        // The objective text also arrives asynchronously, so the test waits until it is non-empty.
        waitFor(() -> objective.getText().length() > 0);
        return objective.getText().toString();
    }

    /** The back key reaches the screen's root, which holds the focus in touch mode. */
    private void pressBack() {
        idle();
        shown().getView().requestFocus();
        shown().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void eachSchemeShowsItsOwnObjective() {
        assertEquals("To generate long term capital growth from a portfolio of large cap companies.", pickScheme(0));
        // The first scheme's code is the value stored in the session by the tap.
        assertEquals("EQ101", new SessionManager(main).Get_TransactSchemecode());
        // Back returns to the list, so a second scheme can be picked in the same test.
        pressBack();
        assertEquals("To provide regular income through a portfolio of debt and money market instruments.", pickScheme(1));
    }

    @Test
    public void sectionButtonsMoveBetweenObjectiveAndPerformance() {
        pickScheme(2);
        // button8 opens the performance screen with three tabs, the third for the 52-week high and
        // low NAV.
        click(main, R.id.button8);
        assertTrue(shown() instanceof Factsheet_Fund_Performance);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("52 Weeks High & Low Nav", tabs.getTabAt(2).getText().toString());

        click(main, R.id.button7);
        assertTrue(shown() instanceof Factsheet_Investment_Objective);
        // The performance pages went with their screen.
        assertEquals(Collections.singletonList(shown()), main.getSupportFragmentManager().getFragments());
        pressBack();
        assertTrue(shown() instanceof Factsheet);
        assertEquals("Scheme Factsheet", title());
    }

    @Test
    public void recommendedFundsFlagSetsTitleAndBack() {
        // Pops the factsheet so that the Dashboard is shown before rel2 is tapped.
        main.getSupportFragmentManager().popBackStackImmediate();
        click(main, R.id.rel2);
        // The objective screen is put in directly, not through a tap; commitNow makes the swap
        // synchronous so the title can be checked at once.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, new Factsheet_Investment_Objective()).commitNow();
        assertEquals("Focused Funds", title());
        pressBack();
        assertTrue(shown() instanceof Recommended_Funds);
        assertEquals("Recommended Funds", title());
    }

    @Test
    public void objectiveErrorStatusClosesTheProgressDialog() {
        // With the objective path failing, the progress dialog must still close and leave the
        // objective text empty.
        backend.setFailing("/api/GetSchemeDetails/MutualFundDetails", true);
        waitFor(() -> ((ListView) main.findViewById(R.id.listView_schemes)).getCount() == 3);
        ((ListView) main.findViewById(R.id.listView_schemes)).performItemClick(null, 0, 0);
        waitFor(() -> !latestDialog().isShowing());
        assertEquals("", ((TextView) main.findViewById(R.id.textView67)).getText().toString());
    }

    @Test
    public void objectiveOfflineShowsTheConnectionDialog() {
        waitFor(() -> ((ListView) main.findViewById(R.id.listView_schemes)).getCount() == 3);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is cut only after the list has loaded, so only the objective request meets
        // the offline check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((ListView) main.findViewById(R.id.listView_schemes)).performItemClick(null, 0, 0);
        idle();
        assertEquals("Please Check Internet Connection", dialogMessage());
        assertEquals("", ((TextView) main.findViewById(R.id.textView67)).getText().toString());
    }
}
