package com.valmetec.app.krishnafinstock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

/**
 * Input form for the SIP calculator. It passes the three raw strings on to SIP_calculation.
 */
public class SIP_enterdata extends Fragment {

    EditText etsip;
    EditText etmonth;
    EditText etrate;
    Button sip_button;
    String sip,month,rate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.sip_enterdata, container, false);

        etsip=(EditText)v.findViewById(R.id.editText25);
        etmonth=(EditText)v.findViewById(R.id.editText26);
        etrate=(EditText)v.findViewById(R.id.editText27);
        sip_button=(Button)v.findViewById(R.id.calculator_button);

        sip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sip=etsip.getText().toString();
                month=etmonth.getText().toString();
                rate=etrate.getText().toString();

                // A click does nothing unless all three fields are non-empty.
                if(sip=="" || sip.length()==0 || month=="" || month.length()==0 || rate=="" || rate.length()==0){

                }
                else{
                    // The rate may have decimals, such as 12.5; text that is no number leaves
                    // the screen unchanged.
                    double rate_value;
                    try {
                        rate_value= Double.parseDouble(rate);
                    } catch (NumberFormatException e) {
                        return;
                    }

                    // Only rates above 0 and up to 100 move on. The amount and months are not
                    // range-checked here.
                    if(rate_value <= 0 || rate_value > 100){

                    }
                    else {
                        SIP_calculation sip_calculation = new SIP_calculation();

                        Bundle bundle = new Bundle();
                        // These keys must match the ones SIP_calculation reads.
                        bundle.putString("sip", sip);
                        bundle.putString("month", month);
                        bundle.putString("rate",rate);
                        sip_calculation.setArguments(bundle);

                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                        // Replace whatever is in the fragment_container view with this fragment,
                        // and add the transaction to the back stack if needed
                        transaction.replace(R.id.main_frame, sip_calculation);
                        // The back stack entry lets Back return to this form.
                        transaction.addToBackStack(null);

                        // Commit the transaction
                        transaction.commit();
                    }


                }

            }
        });
        return v;
    }
}
