/*
 * Shows a fund's performance as three swipeable tabs, with buttons that open the other factsheet
 * screens, purchase and SIP. onCreateView inflates the layout and fills the ViewPager through
 * setupViewPager and the inner adapter. It then links the TabLayout to the pager and sets the
 * action bar title from a flag read from SessionManager. The same flag is read again when the back
 * key is released, to choose which list screen replaces this one. Every button swaps a new
 * fragment into main_frame and records that on the back stack, but the back-key path replaces
 * without recording.
 */
package com.velletor.app.trust;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Factsheet_Fund_Performance extends Fragment {

    Button btn_fund_performance,btn_scheme_details,btn_inv_objective,btn_top_holding,sip_btn,purchase_btn;
    TextView checkbox;
    /**
     * Read once in onCreateView and reused by the back-key listener, so a change to the session
     * flag after creation does not change where back goes.
     */
    String flag;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    SessionManager session;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        session=new SessionManager(getActivity().getApplicationContext());
        View rootView = inflater.inflate(R.layout.factsheet_fund_performance, container, false);
        btn_scheme_details=(Button)rootView.findViewById(R.id.button6);
        btn_inv_objective=(Button)rootView.findViewById(R.id.button7);
        btn_fund_performance=(Button)rootView.findViewById(R.id.button8);
        btn_top_holding=(Button)rootView.findViewById(R.id.button9);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        sip_btn=(Button)rootView.findViewById(R.id.button3);
        purchase_btn=(Button)rootView.findViewById(R.id.button2);
        checkbox=(TextView)rootView.findViewById(R.id.checkBox2);
        // The pager gets its adapter here, before the TabLayout is linked to it below, so the tabs
        // are built from the three titles the adapter holds.
        setupViewPager(viewPager);
        // Underlines the whole label: the span runs from index 0 to the string's length, 10
        // characters, with no flags.
        SpannableString content = new SpannableString("Disclaimer");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        checkbox.setText(content);

        flag=session.Get_Title_Flag();
        // Order matters here: a flag containing both words takes the Factsheet branch, and a flag
        // containing neither leaves the title as it was.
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

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps the selected tab
        // and the visible page in step in both directions.
        tabLayout.setupWithViewPager(viewPager);


        // Each button below follows one pattern: create a new target fragment, replace main_frame
        // in the activity's fragment manager, add the change to the back stack so back returns
        // here, commit, then set the title only if the action bar exists.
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
        // Opens a fresh instance of this same screen on top of the current one; the title set here
        // is "Factsheet", not "Scheme Factsheet".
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
                    actionBar.setTitle("Factsheet");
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
        // Purchase and SIP use the same replace-and-back-stack pattern, with their own titles.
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
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_frame, sip);
                transaction.addToBackStack(null);
                transaction.commit();
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                {
                    actionBar.setTitle("SIP");
                }
            }
        });

        // The root must be focusable in touch mode and hold focus; otherwise the key listener
        // below would not receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey( View v,  int keyCode, KeyEvent event)
            {
                // Only the key release is handled, so one press acts once rather than on both its
                // down and up events.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if(flag.contains("Factsheet")) {
                        // getFragmentManager is the manager this fragment belongs to, and this
                        // replacement is not added to the back stack.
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
                    // Returns true for every back release, even when the flag matches neither
                    // branch and nothing is replaced, so the press never reaches the activity's
                    // default back handling.
                    return true;
                }
                // Any other key, or the back key's down event, is left for other handlers.
                return false;
            }
        } );
        return rootView;
    }
    /**
     * Fills the pager with three pages in fixed order; their titles become the tab labels. The
     * child fragment manager ties the pages' lifecycles to this fragment rather than to the
     * activity.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new Factsheet_Fund_Abs_Performance(), "Absolute Performance");
        adapter.addFragment(new Factsheet_Fund_Comp_Annual(), "Compound Annualize");
        adapter.addFragment(new Factsheet_Fund_High_Low_Nav(), "52 Weeks High & Low Nav");
        viewPager.setAdapter(adapter);
        // With three pages, no page is more than two away from another, so a limit of 3 keeps all
        // three alive once created instead of destroying pages that scroll out of range.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Holds the page fragments and titles in two parallel lists. addFragment appends to both, so
     * index i of each list refers to the same page.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter
    {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one. An index at or beyond
            // getCount throws from List.get.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
