/*
 * Opens the SIP calculator from MainActivity's dashboard and drives its input form, which on valid
 * input replaces itself in the main frame with a result fragment. The tests check the maturity,
 * investment and earnings strings, which inputs keep the form shown, the same behaviour in three
 * copies of the form, and the toast from tapping a pie slice.
 */
package com.velletor.app.trust;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.velletor.app.trust.Calculator.Calculator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.velletor.app.trust.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SipCalculatorTest {
    private MainActivity main;

    @Before
    public void openSipCalculatorFromTheDashboard() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dashboard item opens the calculators list and sets the action bar title before the
        // SIP button is pressed.
        click(main, R.id.rel10);
        assertTrue(shown() instanceof Calculator);
        assertEquals("Calculators", main.getSupportActionBar().getTitle().toString());
        click(main, R.id.btn_sip_calculator);
        assertTrue(shown() instanceof SIP_enterdata);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private void calculate(String sip, String months, String rate) {
        type(main, R.id.editText25, sip);
        type(main, R.id.editText26, months);
        type(main, R.id.editText27, rate);
        click(main, R.id.calculator_button);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void goodInputShowsMaturityInvestedAndEarnings() {
        calculate("1000", "12", "12");
        assertTrue(shown() instanceof SIP_calculation);
        // 1000 a month at 1% a month: 1000 x (1.01^12 - 1) / 0.01 = 12682.503
        assertEquals("₹12,683", text(R.id.textView101));
        assertEquals("₹12,000", text(R.id.textView102));
        // Invested is 1000 x 12 months, and earnings are 12683 - 12000 = 683.
        assertEquals("₹683", text(R.id.textView103));

    }

    @Test
    public void emptyFieldOrRateOutsideOneToHundredStays() {
        // Rates of 0 and 101 are refused, while 100 is accepted.
        calculate("1000", "", "12");
        assertTrue(shown() instanceof SIP_enterdata);
        calculate("1000", "12", "0");
        assertTrue(shown() instanceof SIP_enterdata);
        calculate("1000", "12", "101");
        assertTrue(shown() instanceof SIP_enterdata);
        calculate("1000", "12", "100");
        assertTrue(shown() instanceof SIP_calculation);
    }

    @Test
    public void decimalRateIsCalculatedAndTextThatIsNoNumberStays() {
        for (Fragment form : new Fragment[]{new SIP_enterdata(), new com.jaldevex.app.wisevestor.SIP_enterdata(),
                new com.valmetec.app.krishnafinstock.SIP_enterdata()}) {
            // commitNow swaps in each copy synchronously, so its views exist before typing starts.
            main.getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, form).commitNow();
            // A lone dot is not a number, so the same form instance must stay shown.
            calculate("1000", "12", ".");
            assertSame(form, shown());
            calculate("1000", "12", "7.5");
            // The copies' result fragments are matched by simple name, because each package has
            // its own class.
            assertEquals("SIP_calculation", shown().getClass().getSimpleName());
            // 1000 a month at 0.625% a month: 1000 x (1.00625^12 - 1) / 0.00625 = 12421.22
            assertEquals("₹12,421", text(R.id.textView101));
        }
    }

    @Test
    public void tappedSliceToastsItsAmount() {
        calculate("1000", "12", "12");
        ViewGroup pie = main.findViewById(R.id.piechat_layout);
        PieChart chart = (PieChart) pie.getChildAt(0);
        // A rotation of zero puts the slices where the tap position below expects them.
        chart.setRotationAngle(0);
        // Investment is the first slice, clockwise from 3 o'clock: tap the ring just below that.
        float radius = Math.min(chart.getWidth() * 0.3f, chart.getHeight() / 2f) * 0.9f;
        float x = chart.getWidth() * 0.3f + radius * 0.85f, y = chart.getHeight() / 2f + 3;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same point, 50 ms apart, register as a tap on the
        // chart.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("investment = ₹12,000", ShadowToast.getTextOfLatestToast());
    }
}
