/*
 * Shows the investment objective text of the scheme whose code is stored in the session, along
 * with the navigation buttons and back-key handling shared by the factsheet screens. onCreateView
 * reads the scheme code and title flag from SessionManager, sets the action bar title, and starts
 * GetSchemeDetails only when the network is available. GetSchemeDetails shows a blocking progress
 * dialog and sends the request through Retrofit asynchronously. In the callback it writes the
 * first objective into the text view and closes the dialog. Buttons push new fragments into
 * main_frame with the back stack, while the back key replaces without it.
 */
package com.velletor.app.trust;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Factsheet_Investment_Objective extends Fragment {

    Button btn_fund_performance,btn_scheme_details,btn_inv_objective,btn_top_holding,sip_btn,purchase_btn;
    /**
     * Set in onCreateView before GetSchemeDetails runs, which builds the request interface from
     * it.
     */
    String Scheme_code;
    /**
     * Created and shown in GetSchemeDetails; both callback paths dismiss it.
     */
    Dialog pDialog;
    RetrofitInterface retrofitInterface;
    /**
     * Replaced by the list from the response. Only its first element is used, to fill
     * Objectvie_txt.
     */
    List<SchemeObjective> scheme_list;
    TextView Objectvie_txt,checkbox;
    String flag;
    SessionManager session;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        session=new SessionManager(getActivity().getApplicationContext());
        View rootView = inflater.inflate(R.layout.factsheet_investment_objective, container, false);
        btn_scheme_details=(Button)rootView.findViewById(R.id.button6);
        btn_inv_objective=(Button)rootView.findViewById(R.id.button7);
        btn_fund_performance=(Button)rootView.findViewById(R.id.button8);
        Objectvie_txt=(TextView)rootView.findViewById(R.id.textView67);
        btn_top_holding=(Button)rootView.findViewById(R.id.button9);
        sip_btn=(Button)rootView.findViewById(R.id.button3);
        purchase_btn=(Button)rootView.findViewById(R.id.button2);
        checkbox=(TextView)rootView.findViewById(R.id.checkBox2);
        SpannableString content = new SpannableString("Disclaimer");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        checkbox.setText(content);
        // Must be read before the network call below, because the request is built from this
        // value.
        Scheme_code=session.Get_TransactSchemecode();

        flag=session.Get_Title_Flag();
        // Order matters here: a flag containing both words takes the Factsheet branch, and a flag
        // containing neither leaves the title unchanged.
        if(flag.contains("Factsheet"))
        {   ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
            if (actionBar != null)
            {
                actionBar.setTitle("Scheme Factsheet");
            }
        }
        else if(flag.contains("RecommendedFunds"))
        {
            ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
            if (actionBar != null) {
                actionBar.setTitle("Focused Funds");
            }
        }

        // When offline, no request is sent and no dialog is shown. Only the connection failure
        // notice appears, and the objective text stays as the layout set it.
        if (Constant_Class.isNetworkAvailable(getActivity()))
        {
            GetSchemeDetails();
        }
        else
            Constant_Class.connectionfail(getActivity());
        // Each button below creates a new target fragment, replaces main_frame in the activity's
        // fragment manager, adds the change to the back stack so back returns here, commits, then
        // sets the title only if the action bar exists.
        btn_scheme_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Factsheet_Scheme_details scheme_details=new Factsheet_Scheme_details();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, scheme_details);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                {
                    actionBar.setTitle("Scheme Factsheet");
                }
            }
        });
        btn_inv_objective.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh copy of this screen, which sends the objective request again when
                // created.
                Factsheet_Investment_Objective investment_objective=new Factsheet_Investment_Objective();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, investment_objective);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                {
                    actionBar.setTitle("Scheme Factsheet");
                }
            }
        });
        btn_fund_performance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Factsheet_Fund_Performance fund_performance=new Factsheet_Fund_Performance();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, fund_performance);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                {
                    actionBar.setTitle("Scheme Factsheet");
                }
            }
        });
        btn_top_holding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Factsheet_Top_holding top_holding=new Factsheet_Top_holding();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, top_holding);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                {
                    actionBar.setTitle("Scheme Factsheet");
                }
            }
        });
        purchase_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Factsheet_purchase purchase=new Factsheet_purchase();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, purchase);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                {
                    actionBar.setTitle("Purchase");
                }
            }
        });
        sip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Factsheet_sip sip=new Factsheet_sip();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, sip);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                {
                    actionBar.setTitle("SIP");
                }
            }
        });
        // The root must be focusable in touch mode and hold focus, or the key listener below would
        // not receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey( View v,  int keyCode, KeyEvent event)
            {
                // Only the release is handled, so one press acts once rather than on both its down
                // and up events.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if(flag.contains("Factsheet")) {
                        // This replacement goes through the fragment's own manager and is not
                        // added to the back stack.
                        getFragmentManager().beginTransaction().replace(R.id.main_frame, new Factsheet()).commit();
                        ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                        if (actionBar != null)
                        {
                            actionBar.setTitle("Scheme Factsheet");
                        }
                    }
                    else if(flag.contains("RecommendedFunds"))
                    {
                        getFragmentManager().beginTransaction().replace(R.id.main_frame, new Recommended_Funds()).commit();
                        ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                        if (actionBar != null)
                        {
                            actionBar.setTitle("Recommended Funds");
                        }
                    }
                    // Every back release is consumed, even when the flag matches neither branch
                    // and nothing is replaced.
                    return true;
                }
                return false;
            }
        } );
        return rootView;
    }
    /**
     * Sends one request for the details of Scheme_code and fills Objectvie_txt from the reply. The
     * dialog has no title and a transparent background, so only the progress layout shows over the
     * screen.
     */
    private void GetSchemeDetails() {
        pDialog = new Dialog(getActivity());
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        // Not cancelable: back or an outside tap cannot close it, so only the callbacks below end
        // it.
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pDialog.show();
        // The interface is rebuilt for each call from the scheme code. GetFundDetails takes no
        // arguments, so the code reaches the request only through this construction.
        retrofitInterface = Constant_Class.getRetrofitInterface_Header_Scheme_details(Scheme_code);
        final Call<AssetsPojo> call = retrofitInterface.GetFundDetails();
        // enqueue runs the request off the main thread. Retrofit on Android delivers the callbacks
        // on the main thread, so they can update the view and dialog directly.
        call.enqueue(new Callback<AssetsPojo>()
        {
            @Override
            public void onResponse(Call<AssetsPojo> call, Response<AssetsPojo> response)
            {
                scheme_list = new ArrayList<>();
                scheme_list.clear();
                // Only a message containing "Record Exists..!" counts as data. Any other message,
                // an error status without a body or an empty list leaves the text unchanged, and
                // only the dialog is closed.
                try {
                    if (response.body().getMessage().contains("Record Exists..!") ) {
                        // Takes the first element of the response array, then its objective list.
                        // For example, a reply holding objectives [A, B] shows A's text and
                        // ignores B.
                        scheme_list = response.body().getArrayOfResponse().get(0).getSchemeObjective();
                        Objectvie_txt.setText(scheme_list.get(0).getOBJECTIVE());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the text was set, since the catch above absorbs any parsing
                // failure.
                pDialog.dismiss();
            }
            @Override
            public void onFailure(Call<AssetsPojo> call, Throwable t) {
                t.printStackTrace();
                pDialog.dismiss();
                // Runs after the dialog is closed, so the failure notice is not hidden behind the
                // progress view.
                Constant_Class.connectionfail(getActivity());
            }
        });
    }
}
