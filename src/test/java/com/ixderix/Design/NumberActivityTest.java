/*
 * Robolectric tests of NumberActivity's integer, float and binary modes, with ranges set through
 * the menu item 2 dialog and checked in NumberDatabase. Each test opens the screen, chooses a mode
 * by its toggle label, and reads the result and the press count back from views. assertBetween
 * parses the shown text and checks that it lies inside a range that includes both ends.
 */
package com.ixderix.Design;

import static com.ixderix.Design.Screens.click;
import static com.ixderix.Design.Screens.dialog;
import static com.ixderix.Design.Screens.fillDialog;
import static com.ixderix.Design.Screens.open;
import static com.ixderix.Design.Screens.resetClears;
import static com.ixderix.Design.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixderix.R;
import com.ixderix.database.NumberDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberActivityTest {

    private static void assertBetween(int min, int max, String shown) {
        // parseInt also fails the test when the shown text is not an int.
        int value = Integer.parseInt(shown);
        assertTrue(shown, value >= min && value <= max);
    }

    @Test
    public void integerStaysInsideTheRangeSetThroughTheDialog() {
        NumberActivity screen = open("Number", NumberActivity.class);
        click(screen, "Integer");
        shadowOf(screen).clickMenuItem(2);
        // The dialog opens prefilled with the stored minimum, 1.
        assertEquals("1", text(dialog(), R.id.number_dialog_min));
        // A valid range closes the dialog and draws one number at once, which counts as one press.
        fillDialog(R.id.number_dialog_btnok, R.id.number_dialog_min, "3", R.id.number_dialog_max, "7");
        assertFalse(dialog().isShowing());
        assertBetween(3, 7, text(screen, R.id.tv_number));

        click(screen, "Generate");
        assertBetween(3, 7, text(screen, R.id.tv_number));
        // Two presses: the dialog save and the Generate press.
        assertEquals("2", text(screen, R.id.number_btn_count));
        resetClears(screen, R.id.number_btn_count);
    }

    @Test
    public void dialogRefusesAMinimumAboveTheMaximum() {
        NumberActivity screen = open("Number", NumberActivity.class);
        click(screen, "Integer");
        shadowOf(screen).clickMenuItem(2);
        fillDialog(R.id.number_dialog_btnok, R.id.number_dialog_min, "9", R.id.number_dialog_max, "2");
        // A minimum above the maximum brings up a toast and leaves the dialog open.
        assertEquals("Minimum value should be less than maximum value", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        // The stored maximum stays at 100, so a refused range is never saved.
        assertEquals(100f, new NumberDatabase(screen).loadNumberRange().getMaxValue(), 0f);
    }

    @Test
    public void floatKeepsItsDecimalsAndZeroDecimalsIsStoredAsTwo() {
        NumberActivity screen = open("Number", NumberActivity.class);
        click(screen, "Float");
        shadowOf(screen).clickMenuItem(2);
        // With decimals set to 1 and a range of 1 to 2, the result is shown as "1." and one digit.
        fillDialog(R.id.number_dialog_float_btnok, R.id.number_dialog_float_min, "1",
                R.id.number_dialog_float_max, "2", R.id.number_dialog_float_decimal, "1");
        assertTrue(text(screen, R.id.tv_number).matches("1\\.\\d"));

        shadowOf(screen).clickMenuItem(2);
        // Zero decimals is stored as 2, so the next draw shows two decimal digits.
        fillDialog(R.id.number_dialog_float_btnok, R.id.number_dialog_float_decimal, "0");
        assertEquals(2, new NumberDatabase(screen).loadNumberRange().getDecimals());
        click(screen, "Generate");
        assertTrue(text(screen, R.id.tv_number).matches("1\\.\\d\\d"));
    }

    @Test
    public void integerRangeWiderThanAnIntStillDraws() {
        NumberActivity screen = open("Number", NumberActivity.class);
        click(screen, "Integer");
        shadowOf(screen).clickMenuItem(2);
        // 3000000000 is above Integer.MAX_VALUE, 2147483647; the draw must still give an
        // int-parseable value from 0 up.
        fillDialog(R.id.number_dialog_btnok, R.id.number_dialog_min, "0", R.id.number_dialog_max, "3000000000");
        assertBetween(0, Integer.MAX_VALUE, text(screen, R.id.tv_number));
        click(screen, "Generate");
        assertBetween(0, Integer.MAX_VALUE, text(screen, R.id.tv_number));
    }

    @Test
    public void floatRefusesALonePointAndShowsTinyValuesAsPlainDigits() {
        NumberActivity screen = open("Number", NumberActivity.class);
        click(screen, "Float");
        shadowOf(screen).clickMenuItem(2);
        // A lone point is refused: the dialog stays open and the stored minimum stays 1.
        fillDialog(R.id.number_dialog_float_btnok, R.id.number_dialog_float_min, ".");
        assertTrue(dialog().isShowing());
        assertEquals(1f, new NumberDatabase(screen).loadNumberRange().getMinValue(), 0f);

        // A range of 0 to 0.001 at two decimals rounds to "0.00", written in plain digits rather
        // than exponent form.
        fillDialog(R.id.number_dialog_float_btnok, R.id.number_dialog_float_min, "0",
                R.id.number_dialog_float_max, "0.001", R.id.number_dialog_float_decimal, "2");
        assertEquals("0.00", text(screen, R.id.tv_number));
        click(screen, "Generate");
        assertEquals("0.00", text(screen, R.id.tv_number));
    }

    @Test
    public void binaryGivesZeroOrOne() {
        NumberActivity screen = open("Number", NumberActivity.class);
        click(screen, "Binary");
        click(screen, "Generate");
        // Binary mode shows a single 0 or 1, and the press counts once.
        assertTrue(text(screen, R.id.tv_number).matches("[01]"));
        assertEquals("1", text(screen, R.id.number_btn_count));
    }
}
