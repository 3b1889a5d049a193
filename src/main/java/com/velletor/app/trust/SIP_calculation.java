/*
 * Shows the outcome of a monthly SIP: it reads the amount, months and annual percent rate from its
 * arguments, gets the maturity value from fvmaturity, and derives the invested total and the
 * earnings. The three figures are shown as whole amounts in Indian currency format. The invested
 * total and the earnings also become a two-slice pie chart, built by addData from the
 * index-aligned xData and yData arrays and drawn as percentages. Tapping a slice toasts its label
 * and amount. A missing argument or text that is not a number throws while the view is built.
 */
package com.velletor.app.trust;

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
    String sip;
    String month;
    String rate;
    TextView tv4, tv5, tv6;
    private PieChart mChart;
    /**
     * Labels and values are index-aligned: xData[k] names yData[k], and the selection listener
     * finds the label through the entry's x-index.
     */
    private String[] xData;
    private double[] yData;
    private RelativeLayout mainLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sip_calculation, container, false);


        tv4 = (TextView) v.findViewById(R.id.textView101);
        tv5 = (TextView) v.findViewById(R.id.textView102);
        tv6 = (TextView) v.findViewById(R.id.textView103);

        // getArguments() must be non-null and hold these three keys, as SIP_enterdata supplies
        // them.
        sip = getArguments().getString("sip");
        month = getArguments().getString("month");
        rate = getArguments().getString("rate");

        double p = Double.parseDouble(sip);
        double i = Double.parseDouble(rate);
        double n = Double.parseDouble(month);

        // The payment goes in negated and fvmaturity negates its total, so ans comes back
        // positive; 1000 a month for 12 months at 12% gives a monthly rate of 0.01, a factor of
        // about 12.6825 and ans ≈ 12682.50.
        double ans = fvmaturity(i, n, (-p), 0);
        double a = p * n;

        // Earnings are FV minus invested, e.g. 12682.50 − 12000 = 682.50. At a zero rate they are 0.
        double ans2 = ans - a;


        // Zero fraction digits with HALF_DOWN means a value exactly halfway, such as 682.5, is
        // shown as 682 rather than 683.
        final NumberFormat formatter1 = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        formatter1.setRoundingMode(RoundingMode.HALF_DOWN);
        formatter1.setMaximumFractionDigits(0);
        formatter1.setMinimumFractionDigits(0);
        String finalAns1 = formatter1.format(ans);
        tv4.setText(finalAns1);
        tv4.setSelected(true);

        String finalAns2 = formatter1.format(a);
        tv5.setText(finalAns2);
        tv5.setSelected(true);

        String finalAns3 = formatter1.format(ans2);
        tv6.setText(finalAns3);
        tv6.setSelected(true);

        // Earnings are non-negative only for a rate of 0 or more, since fvmaturity returns 0 for a
        // negative rate and ans2 then becomes −a.
        yData = new double[]{a, ans2};
        xData = new String[]{"investment", "Earnings"};


        mainLayout = (RelativeLayout) v.findViewById(R.id.piechat_layout);
        mChart = new PieChart(getActivity());
        mainLayout.addView(mChart);

        mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mChart.spin(2000, 0, 360, Easing.EasingOption.EaseInOutCirc);
        // Slices show each value's share of the total, so 12000 and 682.50 appear as about 94.6%
        // and 5.4%.
        mChart.setUsePercentValues(true);

        mChart.setDescription("");//to remove descrption from piechat

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColorTransparent(true);

        mChart.setHoleRadius(70);
        mChart.setTransparentCircleRadius(0);


        mChart.setRotationAngle(0);// initial rotation

        mChart.setRotationEnabled(true); // enable rotation of the chart by touch

        mChart.setDrawSliceText(false);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (e == null)
                    return;

                final NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                formatter.setRoundingMode(RoundingMode.HALF_DOWN);
                formatter.setMaximumFractionDigits(0);
                formatter.setMinimumFractionDigits(0);
                // getVal() is the raw entry amount, not the slice's percentage, so the toast shows
                // a currency figure.
                String finalAns = formatter.format(e.getVal());
                Toast.makeText(getActivity(),
                        xData[e.getXIndex()] + " = " + finalAns, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {


            }
        });

        // addData reads yData and xData, so it has to follow their assignment above.
        addData();
        Legend l = mChart.getLegend();


        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(10f);
        l.setTextColor(Color.parseColor("#034ea2"));
        l.setYEntrySpace(5f);
        l.setTextSize(13f);


        return v;
    }


    /**
     * Each Entry gets x-index i, the same position its label takes in xVals, which is how slice,
     * legend text and toast label line up.
     */
    private void addData() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < yData.length; i++)
            yVals1.add(new Entry((float) yData[i], i));

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < xData.length; i++)
            xVals.add(xData[i]);

        // create pie data set
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3);
        dataSet.setSelectionShift(10f);


        dataSet.setValueTextColor(Color.parseColor("#002d60"));

        // add many colors
        dataSet.setColors(new int[]{
                R.color.piechat1, R.color.piechat2, R.color.piechat3, R.color.piechat4,
                R.color.piechat5
        }, getActivity());

        PieData data = new PieData(xVals, dataSet);


        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);

        // Set after the data set's own value color, so black is what shows.
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    // Future value of monthly payments at an annual rate given in percent
    public double fvmaturity(double RATE, double NPER, double PMT, double PV) {
        double ans = 0;
        double sum = 0;
        // At a zero rate the payments are only summed; a negative rate or no periods returns 0.
        // The annual percent is divided by 12 to get a monthly rate.
        if (RATE > 0 && NPER > 0) {
            ans = PV * Math.pow((1 + RATE / 100 / 12), NPER);
            // Payment times the annuity factor ((1+r)^n − 1)/r; with r = 0.01 and n = 12 this is
            // −1000 × 12.6825 = −12682.5.
            sum = PMT * ((Math.pow((1 + RATE / 100 / 12), NPER) - 1) / (RATE / 100 / 12));
            ans = ans + sum;
            // Negated so a negative payment yields a positive value, here 12682.5.
            ans = -(ans);
            return ans;
        } else if (RATE == 0)
            return -(PV + PMT * NPER);
        else
            return 0;
    }
}
