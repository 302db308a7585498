/*
 * Checks the exit screen: its banner list holds eight entries, a tapped banner opens that app's
 * store page, Rate us opens this app's page, and both Cancel and Exit close the screen.
 */
package com.lanlavik.gujarativideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavik.gujarativideomaker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExitActivityTest extends AppTest {
    static ExitActivity open() {
        // setup runs create, start and resume and makes the activity visible, so list rows are
        // laid out before the tests tap them.
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void moreAppsBannerOpensItsStorePage() {
        ExitActivity exit = open();
        RecyclerView list = exit.findViewById(R.id.listAdv);
        assertEquals(8, list.getAdapter().getItemCount());
        // Position 2 is the third banner; findViewByPosition returns null if that row is not laid
        // out.
        list.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals(STORE + "com.lanlavik.birthdayvideomaker", shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateCancelAndExitButtons() {
        ExitActivity exit = open();
        assertEquals(STORE + "com.lanlavik.gujarativideomaker", click(exit, "Rate us").getDataString());
        click(exit, "Cancel");
        assertTrue(exit.isFinishing());
        // A finishing activity cannot be reused, so a fresh one is opened to check Exit.
        exit = open();
        click(exit, "Exit");
        assertTrue(exit.isFinishing());
    }
}
