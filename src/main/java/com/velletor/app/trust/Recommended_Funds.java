package com.velletor.app.trust;

import android.support.v4.app.Fragment;

/**
 * Bare screen: nothing in the app says yet what it shows.
 */
public class Recommended_Funds extends Fragment {
}
