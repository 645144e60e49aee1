/*
 * Robolectric tests of the list screens: building a list on ListActivity, saving it to
 * ListDatabase, reopening saved lists from Load_ListActivity, and showing shuffled or picked
 * results. The private helpers type items into the add box, build ListItem records, press a row's
 * delete button, and walk a ListView by scrolling, because a ListView holds child views only for
 * rows on screen. Saved lists keep their items as one comma-joined value with a trailing comma,
 * such as "apple,pear,".
 */
package com.ixderix.Design;

import static com.ixderix.Design.Screens.alertMessage;
import static com.ixderix.Design.Screens.click;
import static com.ixderix.Design.Screens.fillDialog;
import static com.ixderix.Design.Screens.idle;
import static com.ixderix.Design.Screens.next;
import static com.ixderix.Design.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixderix.R;
import com.ixderix.database.ListDatabase;
import com.ixderix.model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Types and adds one item at a time, so each item goes through the Add button's own checks.
     */
    private static void add(ListActivity screen, String... items) {
        for (String item : items) {
            ((EditText) screen.findViewById(R.id.list_etadd)).setText(item);
            click(screen, "Add");
        }
    }

    /**
     * Builds a record with only a name and a value; the id is left to the database on save.
     */
    private static ListItem saved(String name, String value) {
        ListItem list = new ListItem();
        list.setName(name);
        list.setValue(value);
        return list;
    }

    /** Presses the delete button of the row that shows the given item; emptied rows are passed. */
    private static void delete(ListView listView, String item) {
        // Searches only the row views on screen, since getChildCount counts visible children, not
        // adapter items.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View row = listView.getChildAt(i);
            Button shown = row.findViewById(R.id.btn_design_list);
            if (shown != null && shown.getText().toString().equals(item)) {
                row.findViewById(R.id.btn_design_delete).performClick();
                idle();
                return;
            }
        }
        // Fails the test when no visible row shows the item.
        throw new AssertionError("no row shows " + item);
    }

    /**
     * Returns the labels of the visible rows in screen order.
     */
    private static List<String> shown(ListView listView) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            shown.add(((Button) listView.getChildAt(i).findViewById(R.id.btn_design_list)).getText().toString());
        }
        return shown;
    }

    /** Scrolls the list to its end and back to its top, handing each row shown on the way to seen. */
    private static void scrollDownAndUp(ListView listView, BiConsumer<Integer, View> seen) {
        // Direction 1 scrolls toward the end and -1 back toward the top.
        for (int direction : new int[] {1, -1}) {
            boolean more = true;
            while (more) {
                for (int i = 0; i < listView.getChildCount(); i++) {
                    // Adds the first visible position to the child index so the consumer gets the
                    // adapter position, whatever has scrolled off.
                    seen.accept(listView.getFirstVisiblePosition() + i, listView.getChildAt(i));
                }
                // The current rows are visited before this check, so the last screen in each
                // direction is still seen; rows can be handed over more than once, and both
                // consumers allow that.
                more = listView.canScrollList(direction);
                listView.scrollListBy(direction * 100);
                // Lets layout run so the children show the new scroll position before the next
                // pass.
                idle();
            }
        }
    }

    @Test
    public void buildsSavesShufflesAndPicksAList() {
        Load_ListActivity saved = open("List", Load_ListActivity.class);
        // The fab on the saved-lists screen opens an empty ListActivity.
        saved.findViewById(R.id.fab).performClick();
        ListActivity screen = next(saved, ListActivity.class).get();

        // An empty entry is refused with an alert and adds nothing.
        click(screen, "Add");
        assertEquals("You have to enter item...", alertMessage());
        // "pe,ar" is stored as "pear", so the comma cannot later split one item into two in the
        // saved value.
        add(screen, "apple", "pe,ar");
        assertEquals(Arrays.asList("apple", "pear"), screen.items);

        click(screen, "Save");
        fillDialog(R.id.list_dialog_btnok, R.id.list_dialog_etname, "Fruit");
        ListItem stored = new ListDatabase(screen).loadLastList();
        assertEquals("Fruit", stored.getName());
        // Every item, the last one included, ends with a comma.
        assertEquals("apple,pear,", stored.getValue());

        click(screen, "Shuffle");
        ListResultActivity result = next(screen, ListResultActivity.class).get();
        // Sorting checks that the shuffle keeps the same items, whatever their order.
        List<String> shuffled = new ArrayList<>(Arrays.asList(result.items));
        shuffled.sort(null);
        assertEquals(Arrays.asList("apple", "pear"), shuffled);

        click(screen, "Pick");
        ListPickResultActivity pick = next(screen, ListPickResultActivity.class).get();
        LinearLayout picked = pick.findViewById(R.id.r1);
        // Picking puts exactly one button into r1, showing one of the two items.
        assertEquals(1, picked.getChildCount());
        assertTrue(Arrays.asList("apple", "pear").contains(((Button) picked.getChildAt(0)).getText().toString()));
    }

    @Test
    public void opensASavedListAndShufflesIt() {
        // The list is saved before the screen opens, so it must appear in the first load.
        new ListDatabase(RuntimeEnvironment.getApplication()).saveList(saved("Team", "ann,bob,cy,"));
        Load_ListActivity saved = open("List", Load_ListActivity.class);
        ListView lists = saved.findViewById(R.id.listView);
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        lists.performItemClick(lists.getAdapter().getView(0, null, lists), 0, 0);
        GenerateListActivity list = next(saved, GenerateListActivity.class).get();
        // The trailing comma in the saved value adds no empty item.
        assertEquals(Arrays.asList("ann", "bob", "cy"), list.result);

        click(list, "Shuffle");
        ListResultActivity result = next(list, ListResultActivity.class).get();
        assertEquals(3, result.items.length);
    }

    @Test
    public void listIdsFollowTheHighestAndLeaveGaps() {
        ListDatabase lists = new ListDatabase(RuntimeEnvironment.getApplication());
        lists.saveList(saved("one", "a,"));
        lists.saveList(saved("two", "b,"));
        lists.saveList(saved("three", "c,"));
        // Deleting id 99, which does not exist, must not throw.
        lists.deleteList(1);
        lists.deleteList(99);
        // The new id is the highest plus one, 4, and the gap left at 1 is not reused.
        lists.saveList(saved("four", "d,"));
        List<Integer> ids = new ArrayList<>();
        for (ListItem list : lists.loadAllLists()) {
            ids.add(list.getId());
        }
        assertEquals(Arrays.asList(2, 3, 4), ids);
        assertEquals("three", lists.loadListById(3).getName());
    }

    @Test
    public void deletingRowsLeavesJustTheRemainingItems() {
        ListActivity screen = Robolectric.setupActivity(ListActivity.class);
        add(screen, "a", "b", "c");
        ListView listView = screen.findViewById(R.id.lv_List);
        delete(listView, "a");
        delete(listView, "c");
        // Both the backing items and the visible rows must agree after the two deletes.
        assertEquals(Arrays.asList("b"), screen.items);
        assertEquals(Arrays.asList("b"), shown(listView));
    }

    @Test
    public void savedListsShowAListSavedAfterReturning() {
        // buildActivity keeps the controller so the test can drive the lifecycle later.
        ActivityController<Load_ListActivity> saved = Robolectric.buildActivity(Load_ListActivity.class).setup();
        saved.get().findViewById(R.id.fab).performClick();
        ListActivity screen = next(saved.get(), ListActivity.class).get();
        add(screen, "x");
        click(screen, "Save");
        fillDialog(R.id.list_dialog_btnok, R.id.list_dialog_etname, "New");
        // Leaving and coming back to the saved-lists screen must reload the list saved in between.
        saved.pause().stop().restart().start().resume();
        ListView lists = saved.get().findViewById(R.id.listView);
        assertEquals(1, lists.getAdapter().getCount());
        assertEquals("New", ((ListItem) lists.getAdapter().getItem(0)).getName());
    }

    @Test
    public void shuffledRowsAreNumberedByTheirPlaceHoweverScrolled() {
        ListActivity screen = Robolectric.setupActivity(ListActivity.class);
        // Thirty items make the result list long enough that its rows have to scroll and be
        // reused.
        for (int i = 1; i <= 30; i++) {
            add(screen, "item" + i);
        }
        click(screen, "Shuffle");
        ListResultActivity result = next(screen, ListResultActivity.class).get();
        // Each row must read its position plus one, a period, a space and its item, for example
        // "1. item7", after every scroll.
        scrollDownAndUp(result.resultList, (place, row) -> assertEquals((place + 1) + ". " + result.items[place],
                ((Button) row.findViewById(R.id.btn_design_result_list)).getText().toString()));
    }

    @Test
    public void savedListsShowEveryRemainingListAfterADeleteHoweverScrolled() {
        ListDatabase db = new ListDatabase(RuntimeEnvironment.getApplication());
        Set<String> remaining = new TreeSet<>();
        for (int i = 1; i <= 15; i++) {
            db.saveList(saved("L" + i, "a,b,"));
            remaining.add("L" + i);
        }
        Load_ListActivity screen = open("List", Load_ListActivity.class);
        ListView lists = screen.findViewById(R.id.listView);
        // Deletes the first visible row, which the test treats as L1, the first list saved.
        lists.getChildAt(0).findViewById(R.id.load_delete).performClick();
        idle();
        remaining.remove("L1");

        Set<String> seen = new TreeSet<>();
        scrollDownAndUp(lists, (place, row) -> {
            TextView name = row.findViewById(R.id.list_load_name);
            // Rows without a name view are recorded as a blank marker, so the set no longer
            // matches the remaining lists and the test fails.
            seen.add(name == null ? "(blank row)" : name.getText().toString());
        });
        assertEquals(remaining, seen);
    }
}
