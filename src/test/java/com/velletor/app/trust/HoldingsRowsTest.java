/*
 * Checks that two list adapters render the same two holdings as identical rows. One adapter is fed
 * '#'-separated report strings and the other a Gson-parsed list of response objects. Both hand
 * their adapter to one shared assertion helper, so a change to row formatting must keep both
 * inputs in step.
 */
package com.velletor.app.trust;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HoldingsRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int xirrColor(View row) {
        return ((TextView) row.findViewById(R.id.textView12)).getCurrentTextColor();
    }

    /** Both adapters show the same row: scheme, en-IN whole amounts, XIRR red only when negative. */
    private static void assertRows(BaseAdapter adapter) {
        assertEquals(2, adapter.getCount());
        // Passing null for the recycled view and the parent makes each call build a fresh row.
        View gain = adapter.getView(0, null, null);
        assertEquals("Bluechip Equity Fund", text(gain, R.id.textView4));
        assertEquals("12,500", text(gain, R.id.textView6));
        // 14832.4 is expected as a whole number with en-IN grouping, and 12.3456 as 12.35% after
        // rounding to two places.
        assertEquals("14,832", text(gain, R.id.textView10));
        assertEquals("12.35%", text(gain, R.id.textView12));
        assertEquals(Color.parseColor("#0e7508"), xirrColor(gain));

        View loss = adapter.getView(1, null, null);
        // -3.456 rounds to -3.46%, and a negative XIRR turns the text red instead of the first
        // row's green.
        assertEquals("-3.46%", text(loss, R.id.textView12));
        assertEquals(Color.RED, xirrColor(loss));
    }

    @Test
    public void reportStringsBecomeRows() {
        // Fields run scheme, purchase, current, then current minus purchase, then XIRR. The fourth
        // field is never checked against the row.
        ArrayList<String> reports = new ArrayList<>(Arrays.asList(
                "Bluechip Equity Fund#12500#14832.4#2332.4#12.3456",
                "Short Term Debt Fund#50000#48270#-1730#-3.456"));
        assertRows(new CustomAdapter(context, reports, false));
    }

    @Test
    public void responsesBecomeRows() {
        // The numbers arrive as JSON strings. The TypeToken keeps the list's element type, which
        // plain generics would erase.
        List<ArrayOfResponse> responses = new Gson().fromJson("["
                + "{\"SchemeName\":\"Bluechip Equity Fund\",\"PurchaseAmount\":\"12500\",\"CurrentAmount\":\"14832.4\",\"XIRR\":\"12.3456\"},"
                + "{\"SchemeName\":\"Short Term Debt Fund\",\"PurchaseAmount\":\"50000\",\"CurrentAmount\":\"48270\",\"XIRR\":\"-3.456\"}]",
                new TypeToken<List<ArrayOfResponse>>() { }.getType());
        assertRows(new CustomAdapterNew(context, responses, false));
    }
}
