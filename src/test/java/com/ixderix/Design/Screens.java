package com.ixderix.Design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Test helpers that press and read the screens as a person does. */
class Screens {

    /** Starts the dashboard and presses its button with the given word. */
    static <T extends Activity> T open(String button, Class<T> screen) {
        Randomizer dashboard = Robolectric.setupActivity(Randomizer.class);
        click(dashboard, button);
        return next(dashboard, screen).get();
    }

    /** Builds the activity that the given one started last, up to resumed. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Presses the visible view whose text is the given word. */
    static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(word)) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no view shows " + word);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Presses the screen's reset item (id 1) and checks that the count reads 0. */
    static void resetClears(Activity screen, int countId) {
        shadowOf(screen).clickMenuItem(1);
        assertEquals("0", text(screen, countId));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the latest dialog's fields, given as id and value pairs, then presses button. */
    static void fillDialog(int button, Object... idsAndValues) {
        Dialog dialog = dialog();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((TextView) dialog.findViewById((Integer) idsAndValues[i])).setText((String) idsAndValues[i + 1]);
        }
        dialog.findViewById(button).performClick();
        idle();
    }

    static String alertMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
