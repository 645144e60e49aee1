/*
 * Drives five random-result screens from the dashboard through the Screens helpers, one test per
 * screen. Each test presses the screen's action button and checks that the result falls in the
 * allowed set, since the value itself is random. It then checks that the count text matches the
 * number of presses and that the newest entry heads the history. Finally, the reset menu item must
 * zero the count and empty the history.
 */
package com.ixderix.Design;

import static com.ixderix.Design.Screens.click;
import static com.ixderix.Design.Screens.open;
import static com.ixderix.Design.Screens.resetClears;
import static com.ixderix.Design.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixderix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Coin flip, dice roll, colour, letter and card: a result, the count, the history, the reset item. */
@RunWith(RobolectricTestRunner.class)
public class SimpleGeneratorsTest {

    /**
     * Compares pictures by the resource id that Robolectric records when the drawable is built.
     * This only works for images set from a resource.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void coinFlipShowsHeadOrTailNewestFirst() {
        CoinFlipActivity screen = open("Coin Flip", CoinFlipActivity.class);
        click(screen, "Flip");
        click(screen, "Flip");
        // The face is random, so the test checks only that it is one of the two.
        List<Integer> faces = Arrays.asList(R.mipmap.head, R.mipmap.tail);
        int shown = imageOf((ImageView) screen.findViewById(R.id.coinflip_im));
        assertTrue(faces.contains(shown));
        assertEquals("2", text(screen, R.id.coinflip_btn_count));
        LinearLayout history = screen.findViewById(R.id.r1);
        // Two flips add two history views, even when both flips show the same face.
        assertEquals(2, history.getChildCount());
        // Child 0 is the newest entry, so it must match the image shown now.
        assertEquals(shown, imageOf((ImageView) history.getChildAt(0)));

        resetClears(screen, R.id.coinflip_btn_count);
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void diceRollShowsOneOfSixFaces() {
        DiceRollActivity screen = open("Dice Roll", DiceRollActivity.class);
        click(screen, "Roll");
        List<Integer> faces = Arrays.asList(R.mipmap.dice_one, R.mipmap.dice_2, R.mipmap.dice_3,
                R.mipmap.dice_4, R.mipmap.dice_5, R.mipmap.dice_6);
        int shown = imageOf((ImageView) screen.findViewById(R.id.dice_im));
        assertTrue(faces.contains(shown));
        assertEquals("1", text(screen, R.id.diceroll_btn_count));
        LinearLayout history = screen.findViewById(R.id.r1);
        assertEquals(shown, imageOf((ImageView) history.getChildAt(0)));

        resetClears(screen, R.id.diceroll_btn_count);
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void colorShowsItsCodeAndChannels() {
        ColorActivity screen = open("Color", ColorActivity.class);
        click(screen, "Generate");
        String shown = text(screen, R.id.tv_color);
        // The string is passed as the failure message. (?s) lets the trailing .* cross line
        // breaks, so text such as "#1A2B3C (26, 43, 60)" followed by more lines still matches.
        assertTrue(shown, shown.matches("(?s)\\s*#[0-9A-F]{6}\\s*\\(\\d+, \\d+, \\d+\\).*"));
        assertEquals("1", text(screen, R.id.color_btn_count));
        LinearLayout history = screen.findViewById(R.id.r1);
        // Characters 0 to 7 are the hash and six hex digits, e.g. "#1A2B3C", which must be the
        // newest history button's label.
        assertEquals(shown.trim().substring(0, 7), ((Button) history.getChildAt(0)).getText().toString());

        resetClears(screen, R.id.color_btn_count);
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void letterShowsACapitalNewestFirst() {
        LatterActivity screen = open("Letter", LatterActivity.class);
        click(screen, "Generate");
        click(screen, "Generate");
        String shown = text(screen, R.id.tv_letter);
        assertTrue(shown.matches("[A-Z]"));
        assertEquals("2", text(screen, R.id.letter_btn_count));
        // Each entry is a space, the letter and three spaces, newest first. For example, drawing A
        // then B gives " B    A   ".
        assertTrue(text(screen, R.id.letter_histrytext).matches(" " + shown + " {3} [A-Z] {3}"));

        resetClears(screen, R.id.letter_btn_count);
        assertEquals("", text(screen, R.id.letter_histrytext));
    }

    @Test
    public void cardShowsACardOfTheDeck() {
        CardShufflerActivity screen = open("Card", CardShufflerActivity.class);
        click(screen, "Draw");
        String shown = text(screen, R.id.tv_card);
        assertTrue(shown, shown.matches("(A|[2-9]|10|J|Q|K) of (Hearts|Diamonds|Clubs|Spades)"));
        assertEquals("1", text(screen, R.id.card_btn_count));
        // With one draw, the history holds exactly one entry in the same padded form, e.g. " 10 of
        // Hearts   ".
        assertEquals(" " + shown + "   ", text(screen, R.id.card_histrytext));

        resetClears(screen, R.id.card_btn_count);
        assertEquals("", text(screen, R.id.card_histrytext));
    }
}
