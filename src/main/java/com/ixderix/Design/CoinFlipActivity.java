/*
 * Shows a random coin face on each button press, counts the flips and redraws the whole flip
 * history as a horizontal strip of images, newest on the left. historyLayout is only looked up
 * inside the click handler, so reset does nothing, not even clearing the count, until the first
 * flip has happened. The action bar offers a refresh item that calls reset and an up arrow that
 * closes the screen.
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

public class CoinFlipActivity extends AppCompatActivity {


    ImageView coinImage;
    LinearLayout historyLayout;
    ImageView historyImage;
    Button countButton;

    HorizontalScrollView scrollView;

    String resultHistory = "";
    int flipCount = 0;
    public void coinflip_btngenerate_click(View view) {

        // Scrolls back to the start because the newest image is added first and should stay in
        // view.
        scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);

        Random random = new Random();

        int[] imageArray = {R.mipmap.tail, R.mipmap.head};
        // res is 0 or 1 and doubles as the stored history entry, so imageArray order fixes its
        // meaning: 0 shows tail, 1 shows head.
        int res = random.nextInt(imageArray.length);
        coinImage.setImageResource(imageArray[res]);

        flipCount += 1;

        countButton.setText(flipCount + "");

        // Results are kept as a comma-separated list of image indexes and redrawn newest first
        resultHistory += res + ",";

        // Every entry ends with a comma, and split drops the trailing empty piece: after flips 1
        // then 0 the string is "1,0," and gives two entries, so parseInt below never sees an empty
        // string.
        String[] results = resultHistory.split(",");

        historyLayout = (LinearLayout) findViewById(R.id.r1);
        historyLayout.removeAllViews();
        for (int i = results.length-1; i >= 0;i--)
        {

            historyImage = new ImageView(this);
            // Each history image gets a fixed 175 pixel width.
            historyImage.setLayoutParams(new LinearLayout.LayoutParams(175, LinearLayout.LayoutParams.WRAP_CONTENT));
            int imageIndex = Integer.parseInt(results[i]);
            historyImage.setImageResource(imageArray[imageIndex]);
            historyLayout.addView(historyImage);

        }
    }
    public void reset() {
        if (historyLayout != null) {
            historyLayout.removeAllViews();
            flipCount = 0;
            resultHistory="";
            countButton.setText("0");
        }
    }

    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_coinflip_activity);
        coinImage = (ImageView)findViewById(R.id.coinflip_im);
        countButton = (Button)findViewById(R.id.coinflip_btn_count);
        scrollView = (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Item id 1 is the value onOptionsItemSelected matches to call reset.
        MenuItem refreshItem = menu.add(Menu.NONE,1,1,"");
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshItem.setIcon(R.mipmap.refresh_icon);
return  super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case 1:
                reset();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return  super.onOptionsItemSelected(item);
    }

}
