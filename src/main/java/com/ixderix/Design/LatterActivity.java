/*
 * Draws a random uppercase letter on each tap, shows it, raises a counter and prepends the letter
 * to a history line. letter_generate and resetLetters share the count and history views found in
 * onCreate, and the menu's refresh item triggers the reset.
 */
package com.ixderix.Design;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.ixderix.R;

import java.util.Random;

public class LatterActivity extends AppCompatActivity {
    TextView letterText;
    Button countButton;
    int letterCount = 0;
    TextView historyText;
    HorizontalScrollView scrollView;

    /**
     * Leaves the last shown letter on screen.
     */
    public void resetLetters() {
        historyText.setText("");
        letterCount = 0;
        countButton.setText("0");

    }

    public void letter_generate(View view) {
        // Scrolls back to the start, where the new history entry is prepended.
        scrollView.fullScroll(View.FOCUS_LEFT);

        // A uniform index from 0 to 25 into the 26-letter alphabet.
        char letter = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(new Random().nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
        letterText.setText(letter + "");

        letterCount++;
        countButton.setText(letterCount + "");

        // Newest first: after A and then Q, the history reads Q then A.
        historyText.setText(" " + letter + "   " + historyText.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.layout_latter_activity);

        letterText = (TextView) findViewById(R.id.tv_letter);
        countButton = (Button) findViewById(R.id.letter_btn_count);
        historyText = (TextView) findViewById(R.id.letter_histrytext);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item id 1 is the refresh action; the empty title leaves only the icon.
        MenuItem refreshItem = menu.add(Menu.NONE, 1, 1, "");
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshItem.setIcon(R.mipmap.refresh_icon);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                resetLetters();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
