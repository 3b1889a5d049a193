package com.velletor.app.trust;

import android.support.v4.app.Fragment;

/**
 * Bare screen: nothing in the app says yet what it shows.
 */
public class Factsheet_Scheme_details extends Fragment {
}
