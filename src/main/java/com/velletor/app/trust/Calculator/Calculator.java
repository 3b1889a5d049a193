/*
 * Inflates the calculator layout and wires its button. A tap swaps SIP_enterdata into the host's
 * main_frame container and retitles the action bar.
 */
package com.velletor.app.trust.Calculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velletor.app.trust.MainActivity;
import com.velletor.app.trust.R;
import com.velletor.app.trust.SIP_enterdata;

/**
 * The calculators. Its one entry opens the SIP calculator in main_frame.
 */
public class Calculator extends Fragment {

    Button btn_sip_calculator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.calculator, container, false);
        btn_sip_calculator = (Button) rootView.findViewById(R.id.btn_sip_calculator);
        btn_sip_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace removes whatever fragments sit in main_frame, this one included, and
                // addToBackStack lets Back restore it. commit is queued rather than run at once.
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, new SIP_enterdata());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                // The cast throws ClassCastException if the host activity is not MainActivity.
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                    actionBar.setTitle("SIP Calculator");
            }
        });
        return rootView;
    }
}
