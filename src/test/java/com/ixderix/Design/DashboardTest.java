/*
 * Robolectric tests of the Randomizer dashboard: its share button, its double back press to exit,
 * and the developer page opened from menu item 1. Each test builds a fresh activity with
 * setupActivity. Started intents are read back from the shadow's queue with
 * getNextStartedActivity, so nothing is really launched.
 */
package com.ixderix.Design;

import static com.ixderix.Design.Screens.click;
import static com.ixderix.Design.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixderix.R;
import com.ixderix.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void shareButtonSendsTheShareMessage() {
        Randomizer dashboard = Robolectric.setupActivity(Randomizer.class);
        // Pressing the fab should queue exactly one share intent, which the next line dequeues.
        dashboard.findViewById(R.id.fab).performClick();
        Intent share = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The expected text starts with a newline placed before the share message.
        assertEquals("\n" + AppConstants.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        Randomizer dashboard = Robolectric.setupActivity(Randomizer.class);
        // A single press must only arm the exit, not finish.
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        // Advances the main looper's fake clock by 2100 ms, just past the two-second window, and
        // runs whatever was scheduled in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // After the gap this press counts as a first press again; only the press straight after it
        // finishes the activity.
        dashboard.onBackPressed();
        assertFalse("the first press is forgotten after two seconds", dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void developerPageDialsMailsAndRates() {
        Randomizer dashboard = Robolectric.setupActivity(Randomizer.class);
        // Menu item 1 opens DeveloperActivity, which is then checked to show the support phone
        // number.
        shadowOf(dashboard).clickMenuItem(1);
        DeveloperActivity page = next(dashboard, DeveloperActivity.class).get();
        assertEquals(AppConstants.supportPhone, Screens.text(page, R.id.developer_phone));

        // Buttons are found by their shown labels; each click should queue one intent.
        click(page, "Call");
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + AppConstants.supportPhone, call.getDataString());

        click(page, "Mail");
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConstants.supportEmail, mail.getDataString());

        click(page, "Rate");
        Intent rate = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The test app's package is com.ixderix, so the store URI ends with it.
        assertEquals(AppConstants.playStoreUrlPrefix + "com.ixderix", rate.getDataString());
    }
}
