/*
 * Computes and displays a SIP projection from the amount, months and annual rate strings passed in
 * the fragment arguments. onCreateView parses them, gets the maturity value from fvmaturity, and
 * derives the invested total and the earnings. It shows all three as whole-unit en-IN currency,
 * then stores invested and earnings in yData with matching labels in xData. addData turns those
 * two arrays into the pie chart's data, and the selection listener reads them back by slice index
 * to toast the tapped amount.
 */
package com.valmetec.app.krishnafinstock;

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

public class SIP_calculation extends Fragment  {

    private PieChart mChart;
    private RelativeLayout mainLayout;
    /**
     * Slice values: index 0 is invested and index 1 is earnings. The order must match xData,
     * because addData and the listener pair the two arrays by index.
     */
    private double yData[];
    private String xData[];
    String sip,month,rate;
    TextView tv4,tv5,tv6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.sip_calculation, container, false);
        tv4=(TextView)v.findViewById(R.id.textView101);
        tv5=(TextView)v.findViewById(R.id.textView102);
        tv6=(TextView)v.findViewById(R.id.textView103);

        sip=getArguments().getString("sip");
        month=getArguments().getString("month");
        rate=getArguments().getString("rate");

        // The monthly amount is made negative (a cash outflow), so the outer negation in
        // fvmaturity yields a positive maturity value. For example, sip 1000, month 12 and rate 12
        // give pmt -1000 and fv ≈ 12,683. A non-numeric amount or month count throws
        // NumberFormatException here.
        double pmt = -Double.parseDouble(sip);
        double r = Double.parseDouble(rate);
        double N = Double.parseDouble(month);
        double fv = fvmaturity(r,N,pmt,0);
        // amount invested = monthly SIP * number of months
        double tv5_double = -(N * pmt);
        // When fvmaturity returns 0 (rate below 0 or months ≤ 0), earnings come out as minus the
        // invested amount.
        double tv6_double = (fv-tv5_double);
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        // HALF_DOWN with zero fraction digits rounds to whole units, and an exact .5 goes toward
        // zero. In the example, invested shows 12,000 and earnings about 683.
        formatter.setRoundingMode(RoundingMode.HALF_DOWN);
        formatter.setMaximumFractionDigits(0);
        formatter.setMinimumFractionDigits(0);

        tv4.setText(formatter.format(fv));
        tv4.setSelected(true);

        tv5.setText(formatter.format(tv5_double));
        tv5.setSelected(true);

        tv6.setText(formatter.format(tv6_double));
        tv6.setSelected(true);

        yData= new double[]{tv5_double, tv6_double};
        xData= new String[]{"investment", "Earnings"};



        mainLayout = (RelativeLayout) v.findViewById(R.id.piechat_layout);
        mChart = new PieChart(getActivity());
        mainLayout.addView(mChart);
        mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mChart.spin(2000, 0, 360 , Easing.EasingOption.EaseInOutCirc);

        // Slices are drawn as percentages of the total, which the PercentFormatter in addData
        // labels with a percent sign.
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
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (e == null)
                    return;
                NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                formatter.setRoundingMode(RoundingMode.HALF_DOWN);
                formatter.setMaximumFractionDigits(0);
                formatter.setMinimumFractionDigits(0);

                // e.getVal() is the raw slice value, not the percentage, so the toast shows the
                // amount; the x-index picks the label from xData.
                Toast.makeText(getActivity(), (xData[e.getXIndex()] + " = " + formatter.format(e.getVal())), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Must run after yData and xData are filled and mChart is created, because addData reads
        // all three.
        addData();
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(10f);
        l.setTextColor(Color.parseColor("#034ea2"));
        l.setYEntrySpace(5f);
        l.setTextSize(13);
        return  v;
    }

    private void addData(){
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < yData.length; i++){
            yVals.add(new Entry((float) yData[i], i));
        }

        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < xData.length; i++){
            xVals.add(xData[i]);
        }

        // create pie data set
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(3);
        dataSet.setSelectionShift(10);
        dataSet.setValueTextColor(Color.parseColor("#002d60"));
        // Resource ids are resolved to colors through the activity; with two entries, only the
        // first two colors are used.
        dataSet.setColors(new int[] { R.color.piechat1, R.color.piechat2,
                R.color.piechat3, R.color.piechat4, R.color.piechat5 }, getActivity());

        // instantiate pie data object now
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13);
        data.setValueTextColor(Color.BLACK);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // update pie chart
        mChart.invalidate();

    }

    /**
     * Future value of end-of-period payments: fv = -(pmt·((1+r)^n − 1)/r + pv·(1+r)^n), with r as
     * a monthly fraction. A rate of exactly 0 gives the linear sum -(pmt·n + pv). A negative rate,
     * or a positive rate with n ≤ 0, returns 0.
     */
    public   double fvmaturity(double r, double nper, double pmt, double pv) {

        double fv=0.00;
        if (r > 0 && nper >0)
        {
            // Converts the annual percent to a monthly fraction: 12 becomes 0.01, so (1.01^12 −
            // 1)/0.01 ≈ 12.6825, and pmt -1000 yields ≈ 12,682.50.
            r = (r / 100) / 12;
            fv = -(pmt * (Math.pow((1 + r), nper) - 1) / r + pv * Math.pow((1 + r), nper));
            return fv;
        }
        else if (r == 0)
            return -(pmt * nper + pv);
        else
            return 0.00;
    }
}
