/*
 * Generates a random month name, weekday name or calendar date on each tap, depending on which of
 * three toggles is on, and keeps a running count and a newest-first history string. The date mode
 * draws from a minimum and maximum date held in a DateDatabase. The two DatePickerDialogs write
 * each choice into that store as year-month-day, and date_generate reads it back, checks the order
 * with isRangeValid and counts the span with daysBetween. The shared toggleListener lets only one
 * toggle stay checked and shows the format options only in date mode. The menu's refresh item
 * clears the count and history.
 */
package com.ixderix.Design;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixderix.R;
import com.ixderix.database.DateDatabase;
import com.ixderix.model.DateRange;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class DateActivity extends AppCompatActivity {
    Button countButton;
    ToggleButton dateToggle;
    EditText fromEdit;
    EditText toEdit;
    Spinner formatSpinner;
    LinearLayout optionsLayout;
    TextView resultText;
    ToggleButton dayToggle;
    ToggleButton monthToggle;
    /**
     * Most recent generated value, in the form shown on screen; date_generate prepends it to the
     * history text.
     */
    String lastResult;
    DateDatabase dateStore;
    /**
     * Range bounds as read from the store in onCreate, used there only to fill the two edit
     * fields.
     */
    String savedFromDate;
    String savedToDate;
    /**
     * Range bounds re-read from the store on each date generation, so picker changes made since
     * onCreate are used.
     */
    String fromDate;
    String toDate;
    /**
     * Number of values generated since the last reset, shown as the count button's label.
     */
    int generateCount = 0;
    TextView historyText;
    HorizontalScrollView scrollView;
    /**
     * Shuffled in place on each month generation, so its order carries over between taps and is
     * never restored.
     */
    String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Both are built once in onCreate, and each opens on the current day rather than on the saved
     * bound.
     */
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;

    /**
     * Counts whole-day steps from a copy of startDate until the copy is no longer before endDate,
     * leaving the caller's calendar untouched. Equal or reversed dates give 0. Example: Mar 1 to
     * Mar 4 at the same time of day takes three steps and returns 3; if endDate were even one
     * millisecond later in its day, a fourth step would be counted.
     */
    public static int daysBetween(Calendar startDate, Calendar endDate) {
        Calendar date = (Calendar) startDate.clone();
        int daysBetween = 0;
        while (date.before(endDate)) {
            date.add(Calendar.DAY_OF_MONTH, 1);
            daysBetween++;
        }
        return daysBetween;
    }

    /**
     * Returns true when fromDate is on or before toDate, both parsed as year-month-day, and false
     * when either string fails to parse. Example: 2024-3-5 against 2024-3-5 is equal and passes,
     * while 2024-3-6 against 2024-3-5 fails.
     */
    public static boolean isRangeValid(String fromDate, String toDate) {
        boolean valid = true;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (formatter.parse(fromDate).before(formatter.parse(toDate)) || formatter.parse(fromDate).equals(formatter.parse(toDate))) {
                valid = true;
            } else {
                valid = false;
            }
        } catch (ParseException e) {
            valid = false;
            e.printStackTrace();
        }


        return valid;
    }

    /**
     * Builds the lower-bound picker; its listener updates the from field and the stored minimum
     * together.
     */
    private void createFromPicker() {
        Calendar newCalendar = Calendar.getInstance();
        fromDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The picker's month is zero-based, hence the +1; the field shows day-month-year
                // without padding, e.g. 5-3-2024.
                fromEdit.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                // The range is loaded, changed and saved so the stored maximum is kept as it was.
                DateRange dateRange = dateStore.loadDateRange();
                // The store gets year-month-day, e.g. 2024-3-5, the order isRangeValid and
                // date_generate expect.
                dateRange.setMinDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                dateStore.saveDateRange(dateRange);

            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Same as createFromPicker but for the upper bound, written to the store with setMaxDate.
     */
    private void createToPicker() {
        Calendar newCalendar = Calendar.getInstance();
        toDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                toEdit.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                DateRange dateRange = dateStore.loadDateRange();
                dateRange.setMaxDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                dateStore.saveDateRange(dateRange);

            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Runs the branch of each checked toggle; toggleListener normally leaves just one checked, so
     * one value is produced per tap and the count rises by one. With none checked it shows an
     * alert and changes nothing.
     */
    public void date_generate(View view) {
        // Scrolls back to the start, where the newest history entry is prepended.
        scrollView.fullScroll(View.FOCUS_LEFT);
        if (dateToggle.isChecked() || dayToggle.isChecked() || monthToggle.isChecked()) {
            if (monthToggle.isChecked()) {
                Random random = new Random();
                // Swaps each slot with a random one; after the loop the shown value is the entry
                // at the last random position after the final swap.
                for (int i = 0; i < monthNames.length; i++) {
                    int randomPosition = random.nextInt(monthNames.length);
                    String temp = monthNames[i];
                    monthNames[i] = monthNames[randomPosition];
                    monthNames[randomPosition] = temp;
                    resultText.setText(monthNames[randomPosition]);
                    lastResult = monthNames[randomPosition];
                }
                generateCount++;
                countButton.setText(generateCount + "");
                // The newest entry goes first, so the history reads from newest to oldest.
                historyText.setText(" " + lastResult + "       " + historyText.getText().toString());
            }

            if (dayToggle.isChecked()) {
                Random random = new Random();
                for (int i = 0; i < dayNames.length; i++) {
                    int randomPosition = random.nextInt(dayNames.length);
                    String temp = dayNames[i];
                    dayNames[i] = dayNames[randomPosition];
                    dayNames[randomPosition] = temp;
                    resultText.setText(dayNames[randomPosition]);
                    lastResult = dayNames[randomPosition];
                }
                generateCount++;
                countButton.setText(generateCount + "");
                historyText.setText(" " + lastResult + "      " + historyText.getText().toString());
            }

            if (dateToggle.isChecked()) {
                DateRange savedRange = dateStore.loadDateRange();

                // Bounds are stored as year-month-day, e.g. 2024-3-5, which both isRangeValid and
                // the split below rely on.
                fromDate = savedRange.getMinDate();
                toDate = savedRange.getMaxDate();

                if (isRangeValid(fromDate, toDate)) {
                    String[] minDate = fromDate.split("-");
                    String[] maxDate = toDate.split("-");

                    // endDate is a copy of startDate, so both keep the same time of day and
                    // daysBetween counts whole days.
                    Calendar startDate = Calendar.getInstance();
                    Calendar endDate = (Calendar) startDate.clone();

                    // Calendar months are zero-based: a stored 3 becomes index 2, March.
                    startDate.set(Integer.parseInt(minDate[0]), Integer.parseInt(minDate[1]) - 1, Integer.parseInt(minDate[2]));
                    endDate.set(Integer.parseInt(maxDate[0]), Integer.parseInt(maxDate[1]) - 1, Integer.parseInt(maxDate[2]));

                    // pick a random day within the inclusive range
                    Calendar randomDate = (Calendar) startDate.clone();
                    double rand = Math.random();
                    // Example: from 2024-3-1 to 2024-3-3 daysBetween is 2, so rand times 3
                    // truncates to 0, 1 or 2 days, giving each of the three days an equal chance.
                    randomDate.add(Calendar.DAY_OF_YEAR, (int) ((rand * (daysBetween(startDate, endDate) + 1))));


                    DateFormat format = new SimpleDateFormat();
                    Date pickedDate = null;

                    // The spinner's selected item is compared with the three format labels;
                    // pickedDate is assigned only in the branch that matches.
                    if (formatSpinner.getSelectedItem().equals("DD-MM-YYYY")) {
                        format = new SimpleDateFormat("dd-MM-yyyy");
                        pickedDate = randomDate.getTime();
                        resultText.setText(format.format(pickedDate));

                    }

                    if (formatSpinner.getSelectedItem().equals("MM-DD-YYYY")) {
                        format = new SimpleDateFormat("MM-dd-yyyy");
                        pickedDate = randomDate.getTime();
                        resultText.setText(format.format(pickedDate));

                    }
                    if (formatSpinner.getSelectedItem().equals("YYYY-MM-DD")) {
                        format = new SimpleDateFormat("yyyy-MM-dd");
                        pickedDate = randomDate.getTime();
                        resultText.setText(format.format(pickedDate));

                    }

                    generateCount++;
                    countButton.setText(generateCount + "");
                    // Reuses the format picked by the matching branch, so the history entry
                    // matches the displayed text.
                    lastResult = format.format(pickedDate);
                    historyText.setText(" " + lastResult + "      " + historyText.getText().toString());
                } else {
                    // Shown when the bounds are reversed or fail to parse; the count and history
                    // are left unchanged.
                    new AlertDialog.Builder(this).setTitle("Invalid Date").setMessage("Minimum date should always greater than maximum date...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface sd, int code) {

                        }
                    }).setCancelable(false).show();
                }

            }
        } else {
            new AlertDialog.Builder(this).setTitle("Select Button").setMessage("You have to select any button from day, month and date...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface sd, int code) {

                }
            }).setCancelable(false).show();
        }
    }

    /**
     * Clears only the count and history; resultText and lastResult keep the last value.
     */
    public void resetResults() {
        historyText.setText("");
        generateCount = 0;
        countButton.setText("0");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_date_activity);
        resultText = (TextView) findViewById(R.id.tv_date);
        countButton = (Button) findViewById(R.id.date_btn_count);
        historyText = (TextView) findViewById(R.id.date_histrytext);
        dayToggle = (ToggleButton) findViewById(R.id.date_btn_day);
        monthToggle = (ToggleButton) findViewById(R.id.date_btn_month);
        dateToggle = (ToggleButton) findViewById(R.id.date_btn_date);
        formatSpinner = (Spinner) findViewById(R.id.spdate_format);
        toEdit = (EditText) findViewById(R.id.date_edtodate);
        fromEdit = (EditText) findViewById(R.id.date_edfromdate);
        optionsLayout = (LinearLayout) findViewById(R.id.date_layout);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Reads the stored range; each bound must split into three dash-separated parts, year
        // first, for the lines below.
        dateStore = new DateDatabase(this);
        DateRange savedRange = dateStore.loadDateRange();
        savedFromDate = savedRange.getMinDate();
        savedToDate = savedRange.getMaxDate();

        String[] minDate = savedFromDate.split("-");
        String[] maxDate = savedToDate.split("-");
        // Reverses the stored order so the fields show day-month-year, as the pickers write them.
        fromEdit.setText(minDate[2] + "-" + minDate[1] + "-" + minDate[0]);
        toEdit.setText(maxDate[2] + "-" + maxDate[1] + "-" + maxDate[0]);


        // Initial visibility follows the toggle state from the layout, because the listener is
        // attached only below and does not fire for it.
        if (dateToggle.isChecked()) {
            optionsLayout.setVisibility(View.VISIBLE);
        } else {
            optionsLayout.setVisibility(View.INVISIBLE);
        }

        // toggleListener is a field initialized before onCreate runs, so it is already set here
        // even though it is declared further down.
        dayToggle.setOnCheckedChangeListener(toggleListener);
        monthToggle.setOnCheckedChangeListener(toggleListener);
        dateToggle.setOnCheckedChangeListener(toggleListener);

        // The pickers must exist before the edit fields' click handlers can show them.
        createFromPicker();
        createToPicker();

        fromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening a picker switches to date mode; checking dateToggle runs toggleListener,
                // which also shows the date options.
                fromDatePicker.show();
                dayToggle.setChecked(false);
                monthToggle.setChecked(false);
                dateToggle.setChecked(true);

            }

        });

        toEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDatePicker.show();
                dayToggle.setChecked(false);
                monthToggle.setChecked(false);
                dateToggle.setChecked(true);

            }

        });
    }

    // keeps only one toggle checked and shows the date options only for the date toggle
    CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            // Only a toggle being turned on clears the others; each setChecked(false) re-enters
            // this listener with isChecked false, which just refreshes visibility. Turning off the
            // only checked toggle leaves none checked.
            if (isChecked) {

                if (buttonView != dayToggle) {
                    dayToggle.setChecked(false);
                }
                if (buttonView != monthToggle) {
                    monthToggle.setChecked(false);
                }
                if (buttonView != dateToggle) {
                    dateToggle.setChecked(false);
                }
            }

            if (dateToggle.isChecked()) {
                optionsLayout.setVisibility(View.VISIBLE);

            } else {
                optionsLayout.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the refresh action handled in onOptionsItemSelected; its empty title leaves
        // only the icon.
        MenuItem refreshItem = menu.add(Menu.NONE, 1, 1, "");
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshItem.setIcon(R.mipmap.refresh_icon);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 resets the results and the home arrow closes the activity; the superclass call
        // still runs for every item.
        switch (item.getItemId()) {
            case 1:
                resetResults();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
