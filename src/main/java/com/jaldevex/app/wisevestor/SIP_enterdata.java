/*
 * Collects the monthly SIP amount, the number of months and the annual rate from three text
 * fields. On the calculate button it opens SIP_calculation with those values as string arguments,
 * replacing the content of main_frame and adding the step to the back stack.
 */
package com.jaldevex.app.wisevestor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
        View root =inflater.inflate(R.layout.sip_enterdata, container,false);

        etsip=(EditText)root.findViewById(R.id.editText25);
        etmonth=(EditText)root.findViewById(R.id.editText26);
        etrate=(EditText)root.findViewById(R.id.editText27);
        sip_button=(Button)root.findViewById(R.id.calculator_button);


        sip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sip =etsip.getText().toString();
                month =etmonth.getText().toString();
                rate=etrate.getText().toString();


                // All three fields must be non-empty, or the click does nothing. Only rate is
                // checked as a number here; sip and month are passed as typed and parsed by
                // SIP_calculation.
                if (sip != ""  && sip.length() != 0  && month != ""  && month.length() != 0  && rate != ""  && rate.length() !=0 ) {
                    // rate must parse as a number above 0 and up to 100, decimals such as "8.5"
                    // included. Other text or an out-of-range value leaves the screen unchanged.
                    double rate_value;
                    try {
                        rate_value = Double.parseDouble(rate);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (rate_value > 0 && rate_value <= 100) {

                        // The raw field strings travel under the keys that SIP_calculation reads.
                        Fragment NewFragment = new SIP_calculation();
                        Bundle args = new Bundle();
                        args.putString("sip", sip);
                        args.putString("month", month);
                        args.putString("rate", rate);
                        NewFragment.setArguments(args);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // replace swaps whatever is in main_frame for the result screen, and
                        // addToBackStack lets Back undo the swap and show this input screen again.
                        fragmentTransaction.replace(R.id.main_frame, NewFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();


                    }
                }
            }
        });
     return root;
    }


}
