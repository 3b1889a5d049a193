/*
 * Lists the schemes returned by the factsheet call and, on a tap, stores the tapped scheme's code
 * in the session and replaces main_frame with Factsheet_Investment_Objective. onCreateView wires
 * the click listener, then starts GetFactsheetData only when the network check passes, or shows
 * the connection dialog. The reply replaces scheme_list and fills the adapter with names in the
 * same order, so a tapped position indexes both lists alike. A progress dialog is shown before the
 * request and dismissed on both reply and failure.
 */
package com.velletor.app.trust;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The schemes that have a factsheet. Tapping one keeps its scheme code in the session and opens its
 * investment objective.
 */
public class Factsheet extends Fragment {

    ListView listView_schemes;
    /**
     * Replaced wholesale by each reply; the click handler reads it by position, so its order must
     * match the adapter's names.
     */
    List<ArrayOfResponse> scheme_list = new ArrayList<>();
    SessionManager session;
    Dialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        session = new SessionManager(getActivity().getApplicationContext());
        View rootView = inflater.inflate(R.layout.factsheet, container, false);
        listView_schemes = (ListView) rootView.findViewById(R.id.listView_schemes);
        listView_schemes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code goes into the session before the screen swap; position 0 stores the
                // first scheme of the reply.
                session.Put_TransactSchemecode(scheme_list.get(position).getSchemeCode());
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, new Factsheet_Investment_Objective());
                // With the back stack entry, back pops from the objective screen to this list.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                ActionBar actionBar = ((MainActivity) getActivity()).getsupportactionbar();
                if (actionBar != null)
                    actionBar.setTitle("Scheme Factsheet");
            }
        });
        if (Constant_Class.isNetworkAvailable(getActivity()))
            GetFactsheetData();
        else
            Constant_Class.connectionfail(getActivity());
        return rootView;
    }

    private void GetFactsheetData() {
        pDialog = new Dialog(getActivity());
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.progress_bar);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pDialog.show();
        Constant_Class.getRetrofitInterface_Header_Common().GetFactsheetData().enqueue(new Callback<AssetsPojo>() {
            @Override
            public void onResponse(Call<AssetsPojo> call, Response<AssetsPojo> response) {
                pDialog.dismiss();
                // The dialog is dismissed before the checks so it never stays up; a detached
                // fragment, a null body or a null list leaves the list as it was.
                if (getActivity() == null || response.body() == null || response.body().getArrayOfResponse() == null)
                    return;
                scheme_list = response.body().getArrayOfResponse();
                List<String> names = new ArrayList<>();
                for (ArrayOfResponse scheme : scheme_list)
                    names.add(scheme.getSchemeName());
                // Rows follow scheme_list order: with three schemes, the row at position 1 names
                // scheme_list.get(1).
                listView_schemes.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFailure(Call<AssetsPojo> call, Throwable t) {
                t.printStackTrace();
                // The dialog is closed on failure too; the connection dialog is skipped once the
                // fragment has no activity.
                pDialog.dismiss();
                if (getActivity() != null)
                    Constant_Class.connectionfail(getActivity());
            }
        });
    }
}
