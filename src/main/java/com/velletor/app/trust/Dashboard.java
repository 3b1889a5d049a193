/*
 * Shows the home screen of tiles and routes each tap to its section. Most tiles swap a new
 * fragment into R.id.main_frame, add the swap to the back stack and set the action bar title
 * through MainActivity; market view starts a separate activity instead. Portfolio, recent
 * transactions, factsheet, recommended funds, market view and e-locker first ask Constant_Class
 * whether the network is available. Reports, transact, calculator and alerts open without that
 * check. On this screen a back key press is caught and replaced by an exit dialog, and on creation
 * the tile rows slide in from off screen.
 */
package com.velletor.app.trust;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velletor.app.trust.Calculator.Calculator;

public class Dashboard extends Fragment {

    /**
     * Row containers; setanimation animates every one of them except linear_layout3.
     */
    LinearLayout linear_layout1;
    LinearLayout linear_layout2;
    LinearLayout linear_layout3;
    LinearLayout linear_layout4;
    LinearLayout linear_layout5;

    LinearLayout linearlayout_parent;
    /**
     * Tile views looked up by id in onCreateView; which rel id belongs to which tile is fixed by
     * the assignments below, not by number order.
     */
    RelativeLayout transact_relativelayout,portfolio_relativeLayout,recommended_funds_relativelayout,factsheet_relativelayout,marketview_relativelayout,reports_relativelayout,
                   alerts_relativelayout,calculator_relativelayout,recenttrans_layout,ELocker_relativelayout;

    /**
     * Used to store a title flag before the factsheet and recommended funds screens are opened.
     */
    SessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        session=new SessionManager(getActivity().getApplicationContext());
        View rootView=inflater.inflate(R.layout.dashboard, container, false);

        linear_layout1 = (LinearLayout) rootView.findViewById(R.id.linear_layout1);
        linear_layout2 = (LinearLayout) rootView.findViewById(R.id.linear_layout2);
        linear_layout3 = (LinearLayout) rootView.findViewById(R.id.linear_layout3);
        linear_layout4 = (LinearLayout) rootView.findViewById(R.id.linear_layout4);
        linear_layout5 = (LinearLayout) rootView.findViewById(R.id.linear_layout5);

        portfolio_relativeLayout = (RelativeLayout)rootView.findViewById(R.id.rel1);
        recenttrans_layout=(RelativeLayout)rootView.findViewById(R.id.rel4);
        reports_relativelayout = (RelativeLayout)rootView.findViewById(R.id.rel7);
        transact_relativelayout = (RelativeLayout)rootView.findViewById(R.id.rel3);
        calculator_relativelayout = (RelativeLayout)rootView.findViewById(R.id.rel10);
        factsheet_relativelayout = (RelativeLayout)rootView.findViewById(R.id.rel5);
        recommended_funds_relativelayout = (RelativeLayout)rootView.findViewById(R.id.rel2);
        marketview_relativelayout = (RelativeLayout)rootView.findViewById(R.id.rel6);
        alerts_relativelayout = (RelativeLayout)rootView.findViewById(R.id.rel8);
        ELocker_relativelayout = (RelativeLayout)rootView.findViewById(R.id.rel9);


        // Each tile repeats this pattern: replace main_frame, call addToBackStack(null) so back
        // returns to this dashboard, commit, then retitle the action bar. The cast needs the host
        // activity to be MainActivity, or it throws ClassCastException.
        portfolio_relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without network the fragment is not opened, and the activity is passed to
                // Constant_Class.connectionfail_tiles instead.
                if(Constant_Class.isNetworkAvailable(getActivity()))
                {
                    Portfolio portfolio = new Portfolio();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.main_frame, portfolio);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                    if (actionBar != null)
                        actionBar.setTitle("Portfolio");
                }
                else
                {
                    Constant_Class.connectionfail_tiles(getActivity());
                }
            }
        });
        recenttrans_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Constant_Class.isNetworkAvailable(getActivity()))
                {
                    Recent_transaction rcnt = new Recent_transaction();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.main_frame, rcnt);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                    if (actionBar != null)
                        actionBar.setTitle("Recent Transactions");
                }
                else
                {
                    Constant_Class.connectionfail_tiles(getActivity());
                }
            }
        });


        // Opens without a network check, unlike the portfolio and recent transaction tiles.
        reports_relativelayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Report repor = new Report();

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, repor);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                    actionBar.setTitle("Reports");

            }
        });


        // Also skips the network check.
        transact_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Transact_now transactnow = new Transact_now();

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, transactnow);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                    actionBar.setTitle("Transact Now");
            }
        });


        // Calculator comes from the Calculator subpackage and opens without a network check.
        calculator_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calculator clctr = new Calculator();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, clctr);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                    actionBar.setTitle("Calculators");
            }
        });

        factsheet_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Constant_Class.isNetworkAvailable(getActivity()))
                {

                    // The session flag is written before the transaction is committed.
                    session.PutTitle_Flag("Factsheet");
                    Factsheet flsh = new Factsheet();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.main_frame, flsh);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                    if (actionBar != null)
                        actionBar.setTitle("Scheme Factsheet");
                }
                else
                {
                    Constant_Class.connectionfail_tiles(getActivity());
                }
            }
        });


        recommended_funds_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Constant_Class.isNetworkAvailable(getActivity()))
                {
                    // Writes a different flag value than the factsheet tile, and the action bar
                    // title set below is a separate string from this flag.
                    session.PutTitle_Flag("RecommendedFunds");
                    Recommended_Funds recfund = new Recommended_Funds();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.main_frame, recfund);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                    if (actionBar != null)
                        actionBar.setTitle("Focused Funds");
                }
                else
                {
                    Constant_Class.connectionfail_tiles(getActivity());
                }
            }
        });


        marketview_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constant_Class.isNetworkAvailable(getActivity()))
                {
                    // This tile leaves the fragment stack and opens an activity, so no action bar
                    // title is set here.
                    moveToNewActivity();
                }
                else
                {
                    Constant_Class.connectionfail_tiles(getActivity());
                }
            }
        });



        // No network check, like reports and transact.
        alerts_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Alerts alrt = new Alerts();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, alrt);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                    actionBar.setTitle("Alerts");
              }
        });

        // Guarded by the network check, like portfolio.
        ELocker_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Constant_Class.isNetworkAvailable(getActivity()))
                {
                    ELocker elocker= new ELocker();
                    FragmentTransaction fragmentTransaction =getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.main_frame,elocker);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    ActionBar actionBar =((MainActivity)getActivity()).getsupportactionbar();
                    if(actionBar!=null)
                        actionBar.setTitle("E-Locker");
                }
                else
                {
                    Constant_Class.connectionfail_tiles(getActivity());
                }
            }
        });



        // The view must be focusable and hold focus for its key listener to get key events. If
        // focus moves to another view, back presses go there and the dialog does not appear.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Acting only on ACTION_UP shows one dialog per press rather than one for down and
                // one for up. Returning true consumes the back key, so the activity neither pops
                // the back stack nor closes.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    AskOption().show();
                    return true;
                }
                // Other keys and the down half of back pass through unhandled.
                return false;
            }
        } );
        // Runs after every view is looked up, since the animators target those fields.
        setanimation();
       return rootView;
    }

    private void setanimation(){
        // Starts 1000 pixels above on Y and eases to its laid-out position over 700 ms. The other
        // animators vary direction (above, below, left, right) and duration (600 to 700 ms), so
        // the rows arrive slightly staggered. All of them start at once, with no start delays.
        ObjectAnimator animation = ObjectAnimator.ofFloat(linear_layout1,"translationY",-1000,0);
        animation.setDuration(700);
        animation.setInterpolator(new LinearOutSlowInInterpolator());
        animation.start();

        ObjectAnimator animation2 = ObjectAnimator.ofFloat(linear_layout2,"translationY",-1000,0);
        animation2.setDuration(650);
        animation2.setInterpolator(new LinearOutSlowInInterpolator());
        animation2.start();

    // Slides in horizontally from the left, while the market view tile comes from the right.
    ObjectAnimator animation4 = ObjectAnimator.ofFloat(factsheet_relativelayout,"translationX",-1000,0);
    animation4.setDuration(600);
    animation4.setInterpolator(new LinearOutSlowInInterpolator());
    animation4.start();

     ObjectAnimator animation6 = ObjectAnimator.ofFloat(marketview_relativelayout,"translationX",1000,0);
    animation6.setDuration(600);
    animation6.setInterpolator(new LinearOutSlowInInterpolator());
    animation6.start();

    ObjectAnimator animation8 = ObjectAnimator.ofFloat(linear_layout4,"translationY",1000,0);
    animation8.setDuration(650);
    animation8.setInterpolator(new LinearOutSlowInInterpolator());
    animation8.start();

    ObjectAnimator animation10 = ObjectAnimator.ofFloat(linear_layout5,"translationY",1000,0);
    animation10.setDuration(700);
    animation10.setInterpolator(new LinearOutSlowInInterpolator());
    animation10.start();

    }

    private void moveToNewActivity() {
        // Opened as a separate activity above the host, outside the fragment back stack.
        Intent intent = new Intent(getActivity(), Marketview_activity.class);
        startActivity(intent);
        // Passing 0, 0 turns off the enter and exit transition animations.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Builds the dialog without showing it; the back key handler calls show().
     */
    private AlertDialog AskOption()
    {
        AlertDialog myQuittingDialogBox =new AlertDialog.Builder(getActivity()) .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Yes" sends the user to the home screen with a MAIN intent in the HOME
                        // category, which puts the app in the background rather than finishing it.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);

                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "No" only closes the dialog and leaves the dashboard in place.
                        dialog.dismiss();

                    }
                }).create();
        return myQuittingDialogBox;
    }
}
