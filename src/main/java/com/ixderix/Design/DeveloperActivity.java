/*
 * onCreate fills the phone and email views from AppConstants, and each of the three View handlers
 * starts an implicit intent built from those same constants. The number and address a user dials
 * or mails are therefore the ones shown on screen.
 */
package com.ixderix.Design;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixderix.R;
import com.ixderix.constants.AppConstants;

/**
 * Shows the support phone and email, with buttons to call, mail and rate the app in the store.
 */
public class DeveloperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_developer_activity);
        ((TextView) findViewById(R.id.developer_phone)).setText(AppConstants.supportPhone);
        ((TextView) findViewById(R.id.developer_email)).setText(AppConstants.supportEmail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void developer_call(View view) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so the app
        // needs no call permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.supportPhone)));
    }

    public void developer_mail(View view) {
        // ACTION_SENDTO with a mailto URI limits the choice of handler to mail apps.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConstants.supportEmail)));
    }

    public void developer_rate(View view) {
        // Appends this app's package name to the store prefix; for com.ixderix the URI is the
        // prefix followed by com.ixderix.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrlPrefix + getPackageName())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
