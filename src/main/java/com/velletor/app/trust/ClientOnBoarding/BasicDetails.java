package com.velletor.app.trust.ClientOnBoarding;

import android.support.v7.app.AppCompatActivity;

/**
 * Bare screen: nothing in the app says yet what it shows.
 */
public class BasicDetails extends AppCompatActivity {
}
