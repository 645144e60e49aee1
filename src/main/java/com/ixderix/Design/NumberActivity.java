/*
 * Draws random integers, decimal numbers or single binary digits, depending on which of three
 * toggle buttons is on. A shared listener keeps the toggles exclusive. The settings menu item
 * opens a range dialog that checks min and max, saves them through NumberDatabase and draws one
 * number at once. The generate button draws again from the stored range. Each result goes into
 * resultText, is placed in front of the history text and raises the counter, which the refresh
 * item clears. The shared fields floatMin, floatMax, intMin, intMax and decimalPlaces hold
 * whatever the last path wrote.
 */
package com.ixderix.Design;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ixderix.R;
import com.ixderix.database.NumberDatabase;
import com.ixderix.model.NumberRange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public class NumberActivity extends AppCompatActivity {
    /**
     * Holds the last saved min, max and decimal count. Both dialogs and the generate button read
     * it, so a range stays in force until a dialog saves another.
     */
    NumberDatabase rangeStore;
    EditText minInput, maxInput, decimalInput;
    Button okButton, cancelButton, generateButton, countButton;
    ToggleButton integerToggle, floatToggle, binaryToggle;
    TextView resultText, historyText;
    HorizontalScrollView historyScroll;
    /**
     * These are scratch values shared by the dialogs and the generate button. Each path sets them
     * from input or from storage before using them.
     */
    float floatMin, floatMax;
    /**
     * count is the number of results drawn since the screen opened or was last reset, and it is
     * shown on countButton.
     */
    int intMin, intMax, decimalPlaces, count;
    SharedPreferences prefs;

    //toggle button click handle
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (buttonView != integerToggle)
                    integerToggle.setChecked(false);
                if (buttonView != floatToggle)
                    floatToggle.setChecked(false);
                if (buttonView != binaryToggle)
                    binaryToggle.setChecked(false);
                if (!isChecked)
                    integerToggle.setChecked(true);
            }
        }
    };

    //show dialog to set range
    public void showRangeDialog() {
        // The cases are checked in this order: nothing chosen, then binary, integer and float. The
        // listener keeps at most one toggle on, so only one branch applies.
        if ((!integerToggle.isChecked()) && (!floatToggle.isChecked()) && (!binaryToggle.isChecked())) {
            //alert if no number type is selected
            new AlertDialog.Builder(this)
                    .setTitle("Select range")
                    .setMessage("You have select integer or float button...")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setCancelable(false)
                    .show();
        } else if (binaryToggle.isChecked()) {
            //binary numbers need no range
            new AlertDialog.Builder(this)
                    .setTitle("Binary number")
                    .setMessage("Range is not require...")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setCancelable(false)
                    .show();
        } else if (integerToggle.isChecked()) {
            //dialog for select ranges
            final Dialog d = new Dialog(this);
            d.setContentView(R.layout.number_dialog);
            d.setTitle("SELECT RANGE");
            minInput = (EditText) d.findViewById(R.id.number_dialog_min);
            maxInput = (EditText) d.findViewById(R.id.number_dialog_max);

            // Asks for the soft keyboard to appear as soon as the dialog opens.
            d.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            d.show();
            // Both fields get a number keyboard without the decimal flag, since this dialog takes
            // whole numbers.
            minInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            maxInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            okButton = (Button) d.findViewById(R.id.number_dialog_btnok);
            cancelButton = (Button) d.findViewById(R.id.number_dialog_btncancel);

            NumberRange savedRangeEntry = rangeStore.loadNumberRange();
            // The stored bounds are floats, and the cast drops any fraction, so a saved 2.75 shows
            // as 2.
            int saveMin = (int) savedRangeEntry.getMinValue();
            int saveMax = (int) savedRangeEntry.getMaxValue();

            minInput.setText("" + saveMin);
            maxInput.setText("" + saveMax);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both fields must be non-empty. The text is then parsed as float and cut to
                    // int further down.
                    if (!minInput.getText().toString().equals("") && !maxInput.getText().toString().equals("")) {
                        floatMin = Float.parseFloat(minInput.getText().toString());
                        floatMax = Float.parseFloat(maxInput.getText().toString());

                        // Min must be strictly below max. Inputs such as 5 and 3, or 4 and 4, get
                        // a toast and the dialog stays open.
                        if (floatMin > floatMax) {
                            Toast.makeText(NumberActivity.this, "Minimum value should be less than maximum value", Toast.LENGTH_SHORT)
                                    .show();
                        } else if (floatMax == floatMin) {
                            Toast.makeText(NumberActivity.this, "Minimum and maximum value,both are equal so...Please set correct value", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            // This is always true here, because the two branches above took every
                            // case where min is greater than or equal to max.
                            if (floatMin < floatMax) {
                                intMin = (int) floatMin;
                                intMax = (int) floatMax;

                                d.dismiss();

                                // The stored entry is loaded and changed rather than built anew,
                                // so its saved decimal count is kept.
                                NumberRange newRange = rangeStore.loadNumberRange();
                                newRange.setMinValue(floatMin);
                                newRange.setMaxValue(floatMax);
                                // The range is saved before drawing, so the generate button later
                                // uses the same range.
                                rangeStore.saveNumberRange(newRange);

                                // The range is inclusive: min 3 and max 7 yield 3 to 7. The span
                                // is counted in long, so a range wider than an int still draws.
                                int result = (int) (intMin + (long) (new Random().nextDouble() * ((long) intMax - intMin + 1)));
                                resultText.setText("" + result);
                                // The newest result goes in front, so the history reads newest
                                // first. The generate button scrolls to the left end to show it.
                                historyText.setText("  " + result + " " + historyText.getText().toString());
                                count = count + 1;
                                countButton.setText("" + count);
                            }
                            d.dismiss();
                        }
                    } else
                        Toast.makeText(NumberActivity.this, "Both value required......", Toast.LENGTH_SHORT)
                                .show();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
        } else if (floatToggle.isChecked()) {
            //dialog for select ranges
            final Dialog d = new Dialog(this);
            d.setContentView(R.layout.number_float_dialog);
            d.setTitle("SELECT RANGE");
            minInput = (EditText) d.findViewById(R.id.number_dialog_float_min);
            maxInput = (EditText) d.findViewById(R.id.number_dialog_float_max);
            decimalInput = (EditText) d.findViewById(R.id.number_dialog_float_decimal);

            d.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            d.show();
            minInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            maxInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            okButton = (Button) d.findViewById(R.id.number_dialog_float_btnok);
            cancelButton = (Button) d.findViewById(R.id.number_dialog_float_btncancel);

            NumberRange savedRangeEntry = rangeStore.loadNumberRange();

            // Saved values appear as float text such as "1.5", and the decimal count as a whole
            // number.
            minInput.setText("" + savedRangeEntry.getMinValue());
            maxInput.setText("" + savedRangeEntry.getMaxValue());
            decimalInput.setText("" + savedRangeEntry.getDecimals());

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three fields must be filled in. If any is empty, the toast at the end of
                    // this handler is shown.
                    if (!minInput.getText().toString().equals("") && !maxInput.getText().toString().equals("") && !decimalInput.getText().toString().equals("")) {
                        // A field that holds no number, such as a lone ".", is refused.
                        try {
                            floatMin = Float.parseFloat(minInput.getText().toString());
                            floatMax = Float.parseFloat(maxInput.getText().toString());
                            decimalPlaces = Integer.parseInt(decimalInput.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(NumberActivity.this, "Please enter valid values...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (floatMin > floatMax) {
                            Toast.makeText(NumberActivity.this, "Minimum value should be less than maximum value", Toast.LENGTH_SHORT)
                                    .show();
                        } else if (floatMax == floatMin) {
                            Toast.makeText(NumberActivity.this, "Minimum and maximum value,both are equal so...Please set correct value", Toast.LENGTH_SHORT)
                                    .show();
                        } else if (decimalPlaces > 2) {
                            Toast.makeText(NumberActivity.this, "Decimal point should not contain more than 2...", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            if (floatMin < floatMax) {

                                // Min, max and decimal count are saved together, so the generate
                                // button repeats this setup.
                                NumberRange newRange = rangeStore.loadNumberRange();
                                newRange.setMinValue(floatMin);
                                newRange.setMaxValue(floatMax);
                                newRange.setDecimals(decimalPlaces);
                                rangeStore.saveNumberRange(newRange);

                                d.dismiss();
                                // nextFloat gives a value in [0, 1), so the result lies from min
                                // up to but not including max. With min 1, max 2 and a draw of
                                // 0.25, the result is 1.25. The span is computed in float and then
                                // widened to double.
                                double random = new Random().nextFloat() * (floatMax - floatMin) + floatMin;
                                // Written in plain digits, never in exponent form, with one
                                // fraction digit more than is kept.
                                String floatText = BigDecimal.valueOf(random).setScale(decimalPlaces + 1, RoundingMode.DOWN).toPlainString();
                                // The fraction is cut to decimalPlaces digits by string
                                // truncation, not rounding. For example, 3.4567 with 2 gives
                                // "3.45", 1.5 gives "1.50", and with 0 the result ends in a bare ".".
                                String[] floatParts = floatText.split("\\.");
                                floatParts[1] = floatParts[1].substring(0, decimalPlaces);

                                // With 1 decimal place, 1.25 is set to scale 2 as "1.25", split
                                // into "1" and "25", cut to "2" and joined as "1.2".
                                floatText = (floatParts[0] + "." + floatParts[1]);
                                resultText.setText(floatText);
                                historyText.setText("  " + floatText + " " + historyText.getText().toString());
                                count = count + 1;
                                countButton.setText("" + count);
                            }
                            d.dismiss();
                        }
                    } else {
                        Toast.makeText(NumberActivity.this, "All values are required...", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
        }
    }

    //history counter reset
    public void resetHistory() {
        // Clears the shown history and the counter. The last result stays in resultText and the
        // stored range is untouched.
        historyText.setText("");
        count = 0;
        countButton.setText("0");
    }

    //generate button click handle
    public void number_btngenerate_click(View view) {
        // Scrolls to the left end, where the new result is about to be placed.
        historyScroll.fullScroll(View.FOCUS_LEFT);
        if (integerToggle.isChecked()) {
            // The range is read from storage on each tap, so this draw uses the last range saved
            // in the dialog.
            NumberRange savedRangeEntry = rangeStore.loadNumberRange();
            floatMin = savedRangeEntry.getMinValue();
            floatMax = savedRangeEntry.getMaxValue();
            // Stored bounds such as 2.5 and 6.9 become 2 and 6, so draws run from 2 to 6
            // inclusive.
            intMin = (int) floatMin;
            intMax = (int) floatMax;
            // This is the same inclusive formula as in the dialog. nextDouble in [0, 1) is
            // multiplied by the count of values, 5 for 2 to 6, cut to a whole number and added to
            // min. A draw of 0.99 gives 4.95, cut to 4, giving 2 + 4 = 6.
            int result = (int) (intMin + (long) (new Random().nextDouble() * ((long) intMax - intMin + 1)));
            resultText.setText("" + result);
            historyText.setText("  " + result + " " + historyText.getText().toString());
            count = count + 1;
            countButton.setText("" + count);
        } else if (floatToggle.isChecked()) {

            NumberRange savedRangeEntry = rangeStore.loadNumberRange();
            floatMin = savedRangeEntry.getMinValue();
            floatMax = savedRangeEntry.getMaxValue();
            // The saved decimal count sets how many fraction digits are kept, and the text is cut
            // the same way as in the float dialog.
            decimalPlaces = savedRangeEntry.getDecimals();
            double random = new Random().nextFloat() * (floatMax - floatMin) + floatMin;
            String floatText = BigDecimal.valueOf(random).setScale(decimalPlaces + 1, RoundingMode.DOWN).toPlainString();
            String[] floatParts = floatText.split("\\.");
            floatParts[1] = floatParts[1].substring(0, decimalPlaces);
            floatText = (floatParts[0] + "." + floatParts[1]);
            resultText.setText(floatText);
            historyText.setText("  " + floatText + " " + historyText.getText().toString());
            count = count + 1;
            countButton.setText("" + count);
        } else if (binaryToggle.isChecked()) {
            int result;
            // nextBoolean makes 1 and 0 equally likely.
            boolean num = new Random().nextBoolean();
            if (num) {
                result = 1;
            } else {
                result = 0;
            }
            resultText.setText("" + result);
            // Binary results are followed by a wider gap in the history than number results.
            historyText.setText("  " + result + "       " + historyText.getText().toString());
            count = count + 1;
            countButton.setText("" + count);
        } else {
            //alert if no number type is selected
            new AlertDialog.Builder(this)
                    .setTitle("Random Number")
                    .setMessage("You have to select any button from integer, float and binary...")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_number_activity);

        prefs = getSharedPreferences("AOP_PREFS", MODE_PRIVATE);
        integerToggle = (ToggleButton) findViewById(R.id.number_btn_integer);
        generateButton = (Button) findViewById(R.id.number_btn_generate);
        floatToggle = (ToggleButton) findViewById(R.id.number_btn_float);
        binaryToggle = (ToggleButton) findViewById(R.id.number_btn_binary);
        resultText = (TextView) findViewById(R.id.tv_number);
        historyText = (TextView) findViewById(R.id.number_histrytext);
        countButton = (Button) findViewById(R.id.number_btn_count);
        historyScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

        // The same listener is set on all three toggles, and it tells them apart by comparing the
        // view it is handed.
        integerToggle.setOnCheckedChangeListener(checkListener);
        floatToggle.setOnCheckedChangeListener(checkListener);
        binaryToggle.setOnCheckedChangeListener(checkListener);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rangeStore = new NumberDatabase(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Two icon-only items get fixed ids, 1 for refresh and 2 for range settings.
        // onOptionsItemSelected matches on these same numbers.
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
        // Id 1 clears the history, id 2 opens the range dialog and the home arrow closes the
        // screen.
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
