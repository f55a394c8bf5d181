/*
 * Empty activity that adds no behaviour to the platform Activity.
 */
package com.drarivan.www;

import android.app.Activity;

public class MainActivity extends Activity {
}
