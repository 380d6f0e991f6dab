/*
 * Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity of the Google
 * Places SDK (not served by Maven Central). Only the member the app reads: the result code of a
 * failed search.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;
}
