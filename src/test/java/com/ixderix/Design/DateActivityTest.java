/*
 * Robolectric tests of DateActivity and of the DateDatabase it reads ranges from. Screen tests
 * press toggles and Generate by their labels through the Screens helpers and read the results back
 * from views; other tests call DateActivity's static isRangeValid and daysBetween directly. Ranges
 * are stored as year-month-day strings without zero padding, such as 2016-1-1.
 */
package com.ixderix.Design;

import static com.ixderix.Design.Screens.alertMessage;
import static com.ixderix.Design.Screens.click;
import static com.ixderix.Design.Screens.dialog;
import static com.ixderix.Design.Screens.idle;
import static com.ixderix.Design.Screens.open;
import static com.ixderix.Design.Screens.resetClears;
import static com.ixderix.Design.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.ixderix.R;
import com.ixderix.database.DateDatabase;
import com.ixderix.model.DateRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DateActivityTest {

    @Test
    public void generatesADayAMonthAndADateInTheSavedRange() throws Exception {
        DateActivity screen = open("Date", DateActivity.class);
        // The shipped range, stored year-month-day, shows day-month-year.
        assertEquals("1-1-2016", text(screen, R.id.date_edfromdate));

        // With the Day toggle on, Generate should show a weekday name.
        click(screen, "Day");
        click(screen, "Generate");
        assertTrue(Arrays.asList("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
                .contains(text(screen, R.id.tv_date)));

        click(screen, "Month");
        click(screen, "Generate");
        String month = text(screen, R.id.tv_date);
        assertTrue(month, month.matches("January|February|March|April|May|June|July|August|September|October|November|December"));

        // The test treats position 1 of the format spinner as month-day-year, which is why the
        // parse below uses MM-dd-yyyy.
        click(screen, "Date");
        ((Spinner) screen.findViewById(R.id.spdate_format)).setSelection(1);
        click(screen, "Generate");
        String shown = text(screen, R.id.tv_date);
        // Both day and month are zero-padded to two digits, and the year is always 2016 because
        // the saved range lies inside it.
        assertTrue(shown, shown.matches("\\d\\d-\\d\\d-2016"));
        Date date = new SimpleDateFormat("MM-dd-yyyy").parse(shown);
        // The two checks together require a date from 2016-01-01 to 2016-12-31, both ends
        // included.
        assertFalse(date.before(new SimpleDateFormat("yyyy-MM-dd").parse("2016-01-01")));
        assertFalse(date.after(new SimpleDateFormat("yyyy-MM-dd").parse("2016-12-31")));

        // Counts the three Generate presses, not the toggle clicks.
        assertEquals("3", text(screen, R.id.date_btn_count));
        // The newest entry comes first, and earlier entries such as the month stay in the line,
        // each wrapped in spaces.
        assertTrue(text(screen, R.id.date_histrytext).startsWith(" " + shown + " "));
        assertTrue(text(screen, R.id.date_histrytext).contains(" " + month + " "));
        resetClears(screen, R.id.date_btn_count);
        assertEquals("", text(screen, R.id.date_histrytext));
    }

    @Test
    public void alertsWhenNoToggleIsOn() {
        DateActivity screen = open("Date", DateActivity.class);
        click(screen, "Generate");
        // A press with no toggle on shows this alert and leaves the count at 0.
        assertEquals("You have to select any button from day, month and date...", alertMessage());
        assertEquals("0", text(screen, R.id.date_btn_count));
    }

    @Test
    public void rangeIsValidFromOneDayOnAndUnparsableIsInvalid() {
        // Same-day and year-crossing ranges are valid, a reversed range is not, and an unparsable
        // start such as "1-1" returns false rather than throwing.
        assertTrue(DateActivity.isRangeValid("2016-1-1", "2016-1-1"));
        assertTrue(DateActivity.isRangeValid("2015-12-31", "2016-1-1"));
        assertFalse(DateActivity.isRangeValid("2016-1-2", "2016-1-1"));
        assertFalse(DateActivity.isRangeValid("1-1", "2016-1-1"));
    }

    @Test
    public void daysBetweenCountsAcrossMonthsAndIsZeroBackwards() {
        Calendar start = new GregorianCalendar(2016, Calendar.JANUARY, 30);
        Calendar end = new GregorianCalendar(2016, Calendar.MARCH, 1);
        // 2016 is a leap year: Jan 30 to Jan 31 is 1 day, to Feb 29 is 30, and to Mar 1 is 31.
        assertEquals(31, DateActivity.daysBetween(start, end));
        // A backward span gives 0, not a negative count.
        assertEquals(0, DateActivity.daysBetween(end, start));
        // Checks that daysBetween leaves the calendar it was passed unchanged.
        assertEquals(new GregorianCalendar(2016, Calendar.JANUARY, 30), start);
    }

    /** Taps a date field and sets its picker to the given day. */
    private static void pick(DateActivity screen, int field, int year, int month, int day) {
        // Tapping a date field opens a DatePickerDialog; months are zero-based, so the Calendar
        // constants are passed straight through.
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so the picked date reaches the field before the next step.
        idle();
    }

    @Test
    public void everyDateDrawnFromAOneDayRangeIsThatDay() {
        DateActivity screen = open("Date", DateActivity.class);
        // Both ends are the leap day, so every draw has exactly one possible answer.
        pick(screen, R.id.date_edfromdate, 2020, Calendar.FEBRUARY, 29);
        pick(screen, R.id.date_edtodate, 2020, Calendar.FEBRUARY, 29);
        ((Spinner) screen.findViewById(R.id.spdate_format)).setSelection(2);
        // The day past the range came only when the clock ticked between two calendars' making,
        // a few times in some thousand presses.
        Set<String> drawn = new TreeSet<>();
        for (int i = 0; i < 5000; i++) {
            click(screen, "Generate");
            // A TreeSet keeps each distinct result once, so any stray day shows up in the failure
            // message.
            drawn.add(text(screen, R.id.tv_date));
        }
        assertEquals(Collections.singleton("2020-02-29"), drawn);
    }

    @Test
    public void aMissingDateIsTakenFromTheLatestSavedRange() {
        // Writes to the store directly on the application context, with no screen open.
        DateDatabase store = new DateDatabase(RuntimeEnvironment.getApplication());
        DateRange range = new DateRange();
        range.setMinDate("2020-1-1");
        range.setMaxDate("2020-1-31");
        store.saveDateRange(range);
        // A save with a null minimum still loads the minimum from the earlier save.
        range.setMinDate(null);
        range.setMaxDate("2021-5-5");
        store.saveDateRange(range);
        assertEquals("2020-1-1", store.loadDateRange().getMinDate());

        // A range with both fields null loads as the latest non-null value of each field.
        store.saveDateRange(new DateRange());
        DateRange latest = store.loadDateRange();
        assertEquals("2020-1-1", latest.getMinDate());
        assertEquals("2021-5-5", latest.getMaxDate());
    }
}
