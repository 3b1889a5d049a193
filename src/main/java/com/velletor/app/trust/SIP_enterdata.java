/*
 * Collects the monthly amount, months and annual rate as text and, when the button is tapped,
 * opens SIP_calculation with them as string arguments under the keys sip, month and rate. Each
 * field must be non-empty and the rate must parse to a value above 0 and at most 100; otherwise
 * the tap does nothing and shows no message. The new fragment replaces main_frame's content and
 * goes onto the back stack, so Back returns to this form.
 */
package com.velletor.app.trust;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class SIP_enterdata extends Fragment {
    EditText etsip;
    EditText etmonth;
    EditText etrate;
    String sip;
    String month;
    String rate;
    Button sip_button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sip_enterdata, container, false);
        etsip = (EditText) v.findViewById(R.id.editText25);
        etmonth = (EditText) v.findViewById(R.id.editText26);
        etrate = (EditText) v.findViewById(R.id.editText27);

        sip_button = (Button) v.findViewById(R.id.calculator_button);
        sip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sip = etsip.getText().toString();
                month = etmonth.getText().toString();
                rate = etrate.getText().toString();

                // An empty field ends the tap here; the amount and months get no numeric check, so
                // SIP_calculation parses them itself.
                if (sip != "" && sip.length() != 0) {
                    if (month != "" && month.length() != 0) {
                        if (rate != "" && rate.length() != 0) {
                            // The rate may have decimals, as SIP_calculation parses it as a double.
                            // Text that is no number is left on the screen like a rate out of range.
                            double ra;
                            try {
                                ra = Double.parseDouble(rate);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // A rate of 0.5 passes, 0 or 150 does not; the original rate text, not
                            // ra, is what gets passed on.
                            if (ra > 0 && ra <= 100) {
                                Fragment myFragment = new SIP_calculation();
                                Bundle bundle = new Bundle();
                                bundle.putString("sip", sip);
                                bundle.putString("month", month);
                                bundle.putString("rate", rate);
                                myFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_frame, myFragment);
                                // A null back stack name is enough here, because only the plain
                                // Back behaviour of popping this transaction is needed.
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            }
                        }


                    }
                }


            }
        });


        return v;
    }

}
