/*
 * Shared helpers for the Robolectric screen tests: polling until asynchronous work finishes,
 * finding views by their visible text, and tapping them to capture the intent the tap starts.
 */
package com.lanlavik.gujarativideomaker.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String STORE = "http://play.google.com/store/apps/details?id=";

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds. Each round runs queued main-looper tasks
        // so that network callbacks posted back from other threads get delivered.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    static ArrayList<View> viewsWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is on contained text and ignores case, so "Exit" also finds any view whose text
        // merely contains it.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Taps the view showing text and returns the intent that the tap started. */
    static Intent click(Activity activity, String text) {
        // Throws IndexOutOfBoundsException when no view shows the text; only the first match is
        // tapped.
        viewsWithText(activity, text).get(0).performClick();
        // This removes the intent from the queue, so a second call returns the next started intent
        // or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
