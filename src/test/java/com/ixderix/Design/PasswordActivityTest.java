/*
 * Robolectric tests of PasswordActivity and PasswordGenerator: the default range, the range
 * dialog's refusals and save, and the generator's length and character-kind results.
 * assertEveryClass requires a capital, a small letter, a digit and one other character, each
 * through its own regex match.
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
import com.ixderix.database.PasswordDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    private static void assertEveryClass(String password) {
        // The last pattern counts any character outside letters and digits as the symbol.
        assertTrue(password, password.matches(".*[A-Z].*") && password.matches(".*[a-z].*")
                && password.matches(".*[0-9].*") && password.matches(".*[^A-Za-z0-9].*"));
    }

    @Test
    public void generatesAPasswordInTheStoredRangeWithEveryClass() {
        PasswordActivity screen = open("Password", PasswordActivity.class);
        click(screen, "Generate");
        String password = text(screen, R.id.tv_password);
        // The default stored range is 8 to 12.
        assertTrue(password, password.length() >= 8 && password.length() <= 12);
        assertEveryClass(password);
        assertEquals("1", text(screen, R.id.password_btn_count));
        // After one press the history holds two spaces, the password and one space.
        assertEquals("  " + password + " ", text(screen, R.id.password_histrytext));
        resetClears(screen, R.id.password_btn_count);
        assertEquals("", text(screen, R.id.password_histrytext));
    }

    @Test
    public void dialogRefusesBadLengthsAndSavesAGoodOne() {
        PasswordActivity screen = open("Password", PasswordActivity.class);
        shadowOf(screen).clickMenuItem(2);
        assertEquals("8", text(dialog(), R.id.password_dialog_min));
        assertEquals("12", text(dialog(), R.id.password_dialog_max));

        // Clearing only the minimum triggers the empty check; the maximum still holds 12.
        fillDialog(R.id.password_dialog_btnok, R.id.password_dialog_min, "");
        assertEquals("Both value required......", ShadowToast.getTextOfLatestToast());
        // 9 is above 5, so the ordering message shows.
        fillDialog(R.id.password_dialog_btnok, R.id.password_dialog_min, "9", R.id.password_dialog_max, "5");
        assertEquals("Minimum length should be less than maximum length", ShadowToast.getTextOfLatestToast());
        // The maximum keeps 5 from the last fill, so 3 passes the ordering check and fails the
        // at-least-4 check.
        fillDialog(R.id.password_dialog_btnok, R.id.password_dialog_min, "3");
        assertEquals("Minimum length should be at least 4", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        // Refused saves generate nothing, so the count stays 0.
        assertEquals("0", text(screen, R.id.password_btn_count));

        // Equal bounds of 5 are accepted; the dialog closes, one five-character password is drawn,
        // and 5 is stored.
        fillDialog(R.id.password_dialog_btnok, R.id.password_dialog_min, "5", R.id.password_dialog_max, "5");
        assertFalse(dialog().isShowing());
        assertEquals(5, text(screen, R.id.tv_password).length());
        assertEquals(5, new PasswordDatabase(screen).loadPasswordRange().getMaxLength());

        shadowOf(screen).clickMenuItem(2);
        // Cancel closes the dialog without generating, so the count stays at 1.
        dialog().findViewById(R.id.password_dialog_btncancel).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("1", text(screen, R.id.password_btn_count));
    }

    @Test
    public void generatorPlacesTheRequiredCountsInsideTheBounds() {
        // Repeats 20 times because each password is random.
        for (int i = 0; i < 20; i++) {
            String password = new String(PasswordGenerator.generatePassword(4, 6, 1, 1, 1, 1));
            assertTrue(password, password.length() >= 4 && password.length() <= 6);
            assertEveryClass(password);
        }
        String password = new String(PasswordGenerator.generatePassword(6, 6, 3, 0, 0, 3));
        assertEquals(6, password.length());
        // The lookaheads need at least three capitals and three small letters, so a six-character
        // result must hold exactly three of each.
        assertTrue(password, password.matches("(?=(.*[A-Z]){3})(?=(.*[a-z]){3}).*"));
    }
}
