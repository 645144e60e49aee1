/*
 * Generates a random RGB color on each press, paints it behind a text view showing its hex code
 * and components, counts the presses and redraws every color so far as a strip of buttons, newest
 * on the left. The hex string is the single stored form of each color; the history buttons parse
 * it back for their background. historyLayout is first assigned in color_generate, so reset has no
 * effect before the first color. The action bar has a refresh item that calls reset and an up
 * arrow that finishes the activity.
 */
package com.ixderix.Design;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixderix.R;

import java.util.Random;

public class ColorActivity extends AppCompatActivity {
    TextView colorText;
    Button countButton;
    HorizontalScrollView scrollView;
    String currentColor;
    LinearLayout historyLayout;
    Button historyButton;
    String[] colorString;
    int colorCount = 0;
    String colorHistory = "";

    public void color_generate(View view) {

        scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);

        Random rnd = new Random();

        // nextInt(255) returns 0 to 254, so each channel stays in that range.
        int r = rnd.nextInt(255);
        int g = rnd.nextInt(255);
        int b = rnd.nextInt(255);

        colorText.setBackgroundColor(Color.rgb(r, g, b));
        // Masking with 0xFFFFFF drops the alpha byte so %06X prints exactly six digits, for
        // example r=16, g=0, b=171 gives #1000AB.
        currentColor = String.format("#%06X", (0xFFFFFF & Color.rgb(r, g, b)));
        // Only the red channel picks the text color: red below 126 gives white text, anything else
        // black, whatever green and blue are.
        if (r < 126) {
            colorText.setTextColor(Color.WHITE);
        }
        else {
            colorText.setTextColor(Color.BLACK);
        }
        colorText.setText(Html.fromHtml("<br>" + currentColor + "<br><br>(" + r + ", " + g + ", " + b + ")<br><small>(R, G, B)</small>"));

        colorCount += 1;

        countButton.setText(colorCount + "");

        // Colors are kept as a comma-separated list of hex codes and redrawn newest first
        colorHistory += currentColor+",";

        // The trailing comma leaves no empty last entry after split, so Color.parseColor below
        // always gets a #RRGGBB string.
        colorString = colorHistory.split(",");

        historyLayout = (LinearLayout)findViewById(R.id.r1);
        historyLayout.removeAllViews();
        for (int i = colorString.length-1; i >= 0;i--)
        {

            historyButton = new Button(this);
            // Each history button fills the strip's height and is given the parent's width.
            historyButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            historyButton.setText(colorString[i]);
            historyButton.setBackgroundColor(Color.parseColor(colorString[i]));
            historyLayout.addView(historyButton);

        }


    }

    /**
     * Clears the strip, the counter and the stored hex list together so the next color starts a
     * fresh history.
     */
    public void reset() {
        if (historyLayout != null) {
            historyLayout.removeAllViews();
            colorCount = 0;
            colorHistory = "";
            countButton.setText("0");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_color_activity);
        colorText = (TextView) findViewById(R.id.tv_color);
        countButton = (Button) findViewById(R.id.color_btn_count);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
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
