package com.velletor.app.trust;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.velletor.app.trust.ClientProfile.Client_Info_Activity.Client_Signature_Activity;

/**
 * Home activity. main_frame shows the Dashboard on start, and the tiles swap their screens into it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, new Dashboard()).commit();
        }
    }

    public ActionBar getsupportactionbar() {
        return getSupportActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Profile");
        return true;
    }

    /**The one menu item, Profile, opens the client's signature screen**/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(MainActivity.this, Client_Signature_Activity.class));
        return true;
    }
}
