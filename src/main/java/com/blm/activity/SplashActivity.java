/*
 * Entry screen that starts the map activity and finishes at once, so pressing back on the map does
 * not return here.
 */
package com.blm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: hands over to the map and finishes.
 */
public final class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, NewMapActivity.class));
        finish();
    }
}
