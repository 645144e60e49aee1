/*
 * Draws a random playing card on each press of the card_generate button handler, shows it, counts
 * the presses on a button's label and builds a history line of every card drawn. onCreate has to
 * run first, because it looks up the four views that every other method writes to. Menu item 1
 * clears the history and the count through resetCards, and the home arrow finishes the activity.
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

public class CardShufflerActivity extends AppCompatActivity {
    TextView cardText;
    Button countButton;
    /**
     * Mirrors the number shown on countButton; resetCards and card_generate change both together
     * so they stay equal.
     */
    int cardCount = 0;
    TextView historyText;
    HorizontalScrollView scrollView;
    String[] ranks = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    String[] suits = {"Hearts", "Diamonds", "Clubs", "Spades"};

    /**
     * Zeroes both the field and the label, so the next draw shows 1 again.
     */
    public void resetCards() {
        historyText.setText("");
        cardCount = 0;
        countButton.setText("0");
    }

    public void card_generate(View view) {
        scrollView.fullScroll(View.FOCUS_LEFT);

        // A rank and a suit drawn apart make each of the 52 cards equally likely.
        Random random = new Random();
        String card = ranks[random.nextInt(ranks.length)] + " of " + suits[random.nextInt(suits.length)];
        cardText.setText(card);

        cardCount++;
        // Joining with an empty string turns the int into text, because TextView.setText(int)
        // would treat the number as a string resource id.
        countButton.setText(cardCount + "");

        // Prepends so the newest card is leftmost, matching the scroll to the left edge above.
        historyText.setText(" " + card + "   " + historyText.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cardshuffler_activity);

        cardText = (TextView) findViewById(R.id.tv_card);
        countButton = (Button) findViewById(R.id.card_btn_count);
        historyText = (TextView) findViewById(R.id.card_histrytext);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is the value onOptionsItemSelected checks for a reset; the empty title leaves just
        // the icon in the action bar.
        MenuItem refreshItem = menu.add(Menu.NONE, 1, 1, "");
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshItem.setIcon(R.mipmap.refresh_icon);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                resetCards();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // Returns the superclass result even for handled ids, so the method never reports
        // consuming an item itself.
        return super.onOptionsItemSelected(item);
    }
}
