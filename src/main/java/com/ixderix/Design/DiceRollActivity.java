/*
 * Rolls a six-sided die on each tap, showing the face image, a roll count and a newest-first strip
 * of every face rolled so far. The strip is rebuilt from scratch on each roll out of a
 * comma-separated string of face indices. The menu's refresh item clears that string, the count
 * and the strip.
 */
package com.ixderix.Design;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixderix.R;

import java.util.Random;

public class DiceRollActivity extends AppCompatActivity {
    ImageView diceImage;
    Button countButton;
    /**
     * Face indices 0 to 5 in roll order, each followed by a comma.
     */
    String rollHistory = "";
    int rollCount = 0;
    ImageView rollImage;
    LinearLayout rollContainer;
    HorizontalScrollView scrollView;

    public void diceroll_generate(View view) {
        scrollView.fullScroll(View.FOCUS_LEFT);

        Random rand = new Random();
        int[] diceThumbnails = {R.mipmap.dice_one, R.mipmap.dice_2, R.mipmap.dice_3, R.mipmap.dice_4, R.mipmap.dice_5, R.mipmap.dice_6};
        int randomIndex = rand.nextInt(diceThumbnails.length);
        diceImage.setImageResource(diceThumbnails[randomIndex]);

        rollCount++;
        countButton.setText(rollCount + "");
        // Indices are stored rather than resource ids, and diceThumbnails maps them back; index 0
        // is the one face.
        rollHistory += randomIndex + ",";

        // split drops the trailing empty entry, e.g. "3,0," gives ["3", "0"].
        final String[] diceRolls = rollHistory.split(",");

        // Looked up here rather than in onCreate, so rollContainer stays null until the first
        // roll.
        rollContainer = (LinearLayout) findViewById(R.id.r1);
        rollContainer.removeAllViews();

        // newest roll first
        for (int i = diceRolls.length - 1; i >= 0; i--) {
            rollImage = new ImageView(this);

            // Fixed width of 175 pixels for each thumbnail.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(175,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            rollImage.setLayoutParams(layoutParams);

            int diceIndex = Integer.parseInt(diceRolls[i]);
            rollImage.setImageResource(diceThumbnails[diceIndex]);
            rollContainer.addView(rollImage);

        }
    }

    public void clearRolls() {
        // Before the first roll the container is null and the whole reset is skipped.
        if (rollContainer != null) {
            rollContainer.removeAllViews();
            rollCount = 0;
            rollHistory = "";
            countButton.setText("0");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_diceroll_activity);
        countButton = (Button) findViewById(R.id.diceroll_btn_count);
        diceImage = (ImageView) findViewById(R.id.dice_im);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem refreshItem = menu.add(Menu.NONE, 1, 1, "");
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshItem.setIcon(R.mipmap.refresh_icon);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                clearRolls();
                break;
            case android.R.id.home:
            	finish();
            	break;
        }
        return super.onOptionsItemSelected(item);
    }
}
