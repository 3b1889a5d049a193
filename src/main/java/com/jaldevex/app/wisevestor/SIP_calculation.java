/*
 * Shows the result of a monthly SIP projection. It reads the monthly amount, the month count and
 * the annual rate as strings from the fragment's arguments, and computes the maturity value with
 * fvmaturity. It then displays maturity, total invested and earnings as whole-rupee amounts. The
 * invested and earnings figures become the two slices of a PieChart that is built in code and
 * added to the layout, and tapping a slice shows its label and amount in a toast.
 */
package com.jaldevex.app.wisevestor;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SIP_calculation extends Fragment {
    private PieChart mChart;
    private double[] yData;
    private String[] xData ;
    private RelativeLayout mainLayout;
    String sip;
    String month;
    String rate;
    TextView tv4;
    TextView tv5;
    TextView tv6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root =inflater.inflate(R.layout.sip_calculation, container,false);

        tv4 =(TextView)root.findViewById(R.id.textView101);
        tv5 =(TextView)root.findViewById(R.id.textView102);
        tv6 =(TextView)root.findViewById(R.id.textView103);

        // Expects the arguments Bundle set by the opening fragment, with the string keys sip,
        // month and rate.
        Bundle bundle =getArguments();
        sip = bundle.getString("sip");
        month=bundle.getString("month");
        rate = bundle.getString("rate");



        // pmt is passed negated as money paid out, and fvmaturity negates its result again, so d
        // comes out positive. Example: sip 1000, month 12, rate 12 gives a monthly rate of 0.01
        // and (1.01^12 − 1) / 0.01 ≈ 12.6825, so d ≈ 12,682.50.
        double d = fvmaturity(Double.parseDouble(rate),Double.parseDouble(month),-Double.parseDouble(sip),0);
        double m = Double.parseDouble(sip);
        double c=Double.parseDouble(month);
        // e is the total paid in: 1000 × 12 = 12,000, which leaves earnings of 682.50 in the
        // example above.
        double e = m*c;


        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        // HALF_DOWN with no fraction digits rounds exact halves down, so 12,682.5 shows as 12,682
        // and 682.5 as 682, while 682.51 shows as 683.
        format.setRoundingMode(RoundingMode.HALF_DOWN);
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        tv4.setText(format.format(d));
        tv4.setSelected(true);
        tv5.setText(format.format(e));
        tv5.setSelected(true);
        tv6.setText(format.format(d-e));
        tv6.setSelected(true);



        // yData and xData must be filled before addData runs, because it builds the chart entries
        // from both arrays.
        double f=d-e;
        yData = new double[] {e,f};
        xData = new String[] {"investment","Earnings"};

        mainLayout = (RelativeLayout) root.findViewById(R.id.piechat_layout);
        mChart = new PieChart(getActivity());
        mainLayout.addView(mChart);
        mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        mChart.spin(2000, 0, 360f, Easing.EasingOption.EaseInOutCirc);
        // Slices show percentages of the total. With 12,000 and 682.5 they read about 94.6 % and
        // 5.4 %.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColorTransparent(true);

        mChart.setHoleRadius(70);
        mChart.setTransparentCircleRadius(0);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setDrawSliceText(false);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {
                if (e == null) {
                    return;
                }

                NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                format.setRoundingMode(RoundingMode.HALF_DOWN);
                format.setMaximumFractionDigits(0);
                format.setMinimumFractionDigits(0);




                // The entry's x index selects its label in xData, 0 for investment and 1 for
                // earnings. getVal is the raw amount, not the percentage drawn on the slice.
                Toast.makeText(getActivity(), xData[e.getXIndex()] + " = " + format.format(e.getVal()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        addData();

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(10f);
        l.setTextColor(Color.parseColor("#034ea2"));
        l.setYEntrySpace(5f);
        l.setTextSize(13f);

        return root;
    }


    private void addData() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // Each entry's x index is its array position, which keeps values, labels and the toast
        // lookup aligned.
        for (int i = 0; i < yData.length; i++)
            yVals1.add(new Entry((float) yData[i], i));

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < xData.length; i++)
            xVals.add(xData[i]);

        // create pie data set
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3);
        dataSet.setSelectionShift(10);

        dataSet.setValueTextColor(Color.parseColor("#002d60"));
        // Passing the Activity lets the chart resolve these color resource ids. With two slices
        // only the first two colors are used.
        dataSet.setColors(new int[] { R.color.piechat1, R.color.piechat2, R.color.piechat3, R.color.piechat4, R.color.piechat5 }, getActivity());


        // instantiate pie data object now
        PieData data = new PieData(xVals,dataSet );



        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.BLACK);

        mChart.setData(data);

        mChart.highlightValues(null);

        mChart.invalidate();
    }

    // Future value of a monthly SIP; rate is the annual percentage, nper the number of months
    public double fvmaturity(double rate, double nper, double pmt, double pv) {
        double ret = 0.0;
        // A zero rate sums the payments, which keeps the division by rate from dividing by zero.
        // A negative rate or a month count of zero or less returns 0.
        if (rate > 0 && nper > 0) {
           // Converts the annual percentage to a monthly fraction: 12 becomes 0.01.
           rate = (rate / 100) / 12;
           // End-of-month future value, FV = −(pv·(1+r)^n + pmt·((1+r)^n − 1)/r), in the usual
           // cash-flow sign convention where outgoing payments are negative.
           ret = -((pv * Math.pow((1 + rate), nper)) + ((pmt * (Math.pow((1 + rate), nper) - 1)) / rate));
        } else if (rate == 0) {
           // With pmt −1000 over 12 months this gives 12,000.
           ret = -(pv + pmt * nper);
        }
        return ret;
    }



}
