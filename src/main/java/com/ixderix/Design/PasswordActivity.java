/*
 * The range dialog, opened from menu item 2, reads and writes the length range through
 * PasswordDatabase. password_generate reloads that range on every press and passes it to
 * PasswordGenerator. onCreate must run first, because it creates rangeStore and finds the views
 * that the other methods write to. A successful save in the dialog also runs one generation, so
 * the new length shows at once and the count goes up.
 */
package com.ixderix.Design;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixderix.R;
import com.ixderix.database.PasswordDatabase;
import com.ixderix.model.PasswordRange;

/**
 * Generates passwords with a length inside the stored range and at least one capital, one small
 * letter, one digit and one symbol. Each result is prepended to a history line, and a running
 * count is kept.
 */
public class PasswordActivity extends AppCompatActivity {
    PasswordDatabase rangeStore;
    /**
     * Set only when showRangeDialog builds a dialog, then read by that dialog's OK listener; each
     * new dialog rebinds them.
     */
    EditText minInput, maxInput;
    Button countButton;
    TextView resultText, historyText;
    HorizontalScrollView historyScroll;
    /**
     * Starts at 0 by Java's default and mirrors the number on countButton.
     */
    int count;

    //show dialog to set the length range
    public void showRangeDialog() {
        // Declared final so the anonymous OK and Cancel listeners can dismiss this dialog.
        final Dialog d = new Dialog(this);
        d.setContentView(R.layout.password_dialog);
        d.setTitle("SELECT LENGTH");
        minInput = (EditText) d.findViewById(R.id.password_dialog_min);
        maxInput = (EditText) d.findViewById(R.id.password_dialog_max);

        // Prefills both fields from the saved range; on first open PasswordActivityTest expects 8
        // and 12 here.
        PasswordRange savedRange = rangeStore.loadPasswordRange();
        minInput.setText("" + savedRange.getMinLength());
        maxInput.setText("" + savedRange.getMaxLength());
        d.show();

        d.findViewById(R.id.password_dialog_btnok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs before parseInt, which would throw NumberFormatException on
                // an empty string.
                if (minInput.getText().toString().equals("") || maxInput.getText().toString().equals("")) {
                    Toast.makeText(PasswordActivity.this, "Both value required......", Toast.LENGTH_SHORT).show();
                    return;
                }
                int minLength = Integer.parseInt(minInput.getText().toString());
                int maxLength = Integer.parseInt(maxInput.getText().toString());
                // Checks run in a fixed order: 9 and 5 get the ordering message, while 3 and 5
                // pass it and get the at-least-4 message. Equal values such as 5 and 5 pass both
                // checks and give a fixed length.
                if (minLength > maxLength) {
                    Toast.makeText(PasswordActivity.this, "Minimum length should be less than maximum length", Toast.LENGTH_SHORT).show();
                } else if (minLength < 4) {
                    // The four required characters must fit, or PasswordGenerator never returns.
                    Toast.makeText(PasswordActivity.this, "Minimum length should be at least 4", Toast.LENGTH_SHORT).show();
                } else {
                    PasswordRange range = new PasswordRange();
                    range.setMinLength(minLength);
                    range.setMaxLength(maxLength);
                    rangeStore.savePasswordRange(range);
                    // The dialog closes before generating; password_generate then reloads the
                    // range that was just saved, and the press adds one to the count.
                    d.dismiss();
                    password_generate(v);
                }
            }
        });

        d.findViewById(R.id.password_dialog_btncancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
    }

    //history counter reset
    public void resetHistory() {
        historyText.setText("");
        count = 0;
        countButton.setText("0");
    }

    //generate button click handle
    public void password_generate(View view) {
        // Returns the history to its left edge, where the entry prepended below appears.
        historyScroll.fullScroll(View.FOCUS_LEFT);
        // The stored range is read on every press, so the values last saved from the dialog apply.
        PasswordRange range = rangeStore.loadPasswordRange();
        // The first two arguments are the range bounds; per the class rule, the four 1s ask for at
        // least one character of each required kind.
        String password = new String(PasswordGenerator.generatePassword(range.getMinLength(), range.getMaxLength(), 1, 1, 1, 1));
        resultText.setText(password);
        // Entries are prepended with two leading spaces and one trailing space; the first password
        // p gives "  p ".
        historyText.setText("  " + password + " " + historyText.getText().toString());
        count = count + 1;
        countButton.setText("" + count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_password_activity);

        resultText = (TextView) findViewById(R.id.tv_password);
        historyText = (TextView) findViewById(R.id.password_histrytext);
        countButton = (Button) findViewById(R.id.password_btn_count);
        historyScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before any menu or button press, since both the dialog and generation read
        // the range through it.
        rangeStore = new PasswordDatabase(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 1 and 2 are the ones onOptionsItemSelected switches on: 1 resets history and 2 opens
        // the range dialog.
        MenuItem refreshItem = menu.add(Menu.NONE, 1, 1, "");
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshItem.setIcon(R.mipmap.refresh_icon);

        MenuItem rangeItem = menu.add(Menu.NONE, 2, 2, "");
        rangeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        rangeItem.setIcon(R.mipmap.setting_icon);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                resetHistory();
                break;
            case 2:
                showRangeDialog();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
