/*
 * Serves as the main dashboard. Each dashboard_*_click method starts one of the generator screens,
 * the floating button sends a plain-text share intent, and the single menu item opens the
 * developer page. Leaving by back takes two presses within two seconds.
 */
package com.ixderix.Design;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ixderix.R;
import com.ixderix.constants.AppConstants;

public class Randomizer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_activity);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with a text/plain type lets any app that accepts shared text receive
                // the message. The text is prefixed with a newline.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "\n" + AppConstants.shareMessage);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is matched in onOptionsItemSelected to open DeveloperActivity.
        menu.add(Menu.NONE, 1, 1, "Developer");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                Intent developerPage = new Intent(this, DeveloperActivity.class);
                startActivity(developerPage);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each of these click methods takes the tapped View and starts one screen. This public
     * signature with a View argument is the form android:onClick in a layout calls.
     */
    public void dashboard_password_click(View view) {
        startActivity(new Intent(this, PasswordActivity.class));
    }

    public void dashboard_coinflip_click(View view) {
        startActivity(new Intent(this, CoinFlipActivity.class));
    }

    //List
    public void dashboard_list_click(View view) {
        startActivity(new Intent(this, Load_ListActivity.class));
    }

    public void dashboard_date_click(View view){ startActivity(new Intent(this,DateActivity.class));}

    public void dashboard_number_click(View view){ startActivity(new Intent(this,NumberActivity.class)); }

    /**
     * The flag is true during the two seconds after a first back press. A second press in that
     * window lets the activity close.
     */
    boolean backPressedOnce = false;
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            // show snackbar if the user presses back once
            backPressedOnce = true;
            // The snackbar is attached to the activity's content root view.
            Snackbar.make(findViewById(android.R.id.content), "Please click BACK again to exit", Snackbar.LENGTH_LONG)
                    .show();
            // After 2000 ms the flag clears, so a later single press shows the message again
            // instead of exiting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    //Dice Roll
    public void dashboard_diceroll_click(View view) {
        startActivity(new Intent(this, DiceRollActivity.class));
    }

    //card
    public void dashboard_card_click(View view) {
        startActivity(new Intent(this, CardShufflerActivity.class));
    }

    //color
    public void dashboard_color_click(View view) {
        startActivity(new Intent(this, ColorActivity.class));
    }

    public void dashboard_letter_click(View view) {
        startActivity(new Intent(this,LatterActivity.class));
    }
}
