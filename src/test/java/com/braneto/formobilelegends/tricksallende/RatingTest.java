/*
 * Drives the app under Robolectric from the launcher menu to each screen, taps a rating button and
 * checks what the rating dialog shows and what each answer leads to: a message for two stars, the
 * store for five, and nothing on cancel. Every pass of a test launches a fresh menu through
 * openDialog, so passes share no activity. The helpers hold no state of their own. dialog() and
 * ratingViews() read whichever dialog Robolectric recorded last, so they must be called after the
 * click that opened the dialog they are meant to inspect.
 */
package com.braneto.formobilelegends.tricksallende;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rating dialog from each rating button of both screens, each screen opened from the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * The store tests put the market scheme or the store web path in front of this, so both
     * expected addresses name the same listing.
     */
    private static final String STORE = "details?id=com.braneto.formobilelegends.tricksallende";

    /** Menu button, then rating button. */
    private static final int[][] RATING_BUTTONS = {
            {R.id.freediamondsbutton, R.id.valorabtn}, {R.id.tipsbutton, R.id.valora2btn}, {R.id.tipsbutton, R.id.valora3btn}};

    /**
     * Robolectric only records the intent the menu starts, so the screen is read from the menu's
     * shadow and built by SiguienteActivityTest.start before its rating button can be clicked.
     */
    private static Activity openDialog(int[] buttons) throws Exception {
        Activity menu = SiguienteActivityTest.launch();
        menu.findViewById(buttons[0]).performClick();
        Activity screen = SiguienteActivityTest.start(shadowOf(menu).getNextStartedActivity());
        screen.findViewById(buttons[1]).performClick();
        return screen;
    }

    /**
     * ShadowDialog keeps only the most recently shown dialog, so after a two-star answer this
     * returns the message dialog, not the rating dialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static ViewGroup ratingViews() {
        // The stub's layout is the first child of the AppCompat custom frame. Its children 0, 1
        // and 2 are the RatingBar, the note and the comment field, in the order
        // AppRatingDialog.show adds them.
        return (ViewGroup) ((ViewGroup) dialog().findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Setting the rating fires the stub's change listener, so the note follows, and the positive
     * button then reports this whole number of stars to the screen.
     */
    private static void answer(int stars, int button) {
        ((RatingBar) ratingViews().getChildAt(0)).setRating(stars);
        dialog().getButton(button).performClick();
        // Idling runs any click handling or dismissal still queued on the main looper, so the
        // checks that follow see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogOpensAtFiveStarsWithItsTexts() throws Exception {
        for (int[] buttons : RATING_BUTTONS) {
            Activity screen = openDialog(buttons);
            AlertDialog dialog = dialog();
            assertTrue(dialog.isShowing());
            assertEquals(screen.getString(R.string.rateapp), text(dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)));
            assertEquals(screen.getString(R.string.numeroes), text(dialog.findViewById(android.R.id.message)));
            // The delta of 0 demands exactly the builder's default rating, which the stub applies
            // before the dialog is shown.
            assertEquals(5, ((RatingBar) ratingViews().getChildAt(0)).getRating(), 0);
            // Five stars pick note description 4 (rating minus one), which must be perexce.
            assertEquals(screen.getString(R.string.perexce), text(ratingViews().getChildAt(1)));
            // The comment field starts empty, so only its hint carries text.
            assertEquals(screen.getString(R.string.leavecom), ((TextView) ratingViews().getChildAt(2)).getHint().toString());
            assertEquals(screen.getString(R.string.send1), text(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
            assertEquals(screen.getString(R.string.personnalcancel), text(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)));
        }
    }

    @Test
    public void lowRatingShowsMessageThatOnlyItsButtonCloses() throws Exception {
        for (int[] buttons : RATING_BUTTONS) {
            Activity screen = openDialog(buttons);
            // Two stars is expected to bring up a second dialog instead of the store.
            answer(2, DialogInterface.BUTTON_POSITIVE);
            AlertDialog message = dialog();
            assertTrue(message.isShowing());
            assertEquals(screen.getString(R.string.verym), text(message.findViewById(android.support.v7.appcompat.R.id.alertTitle)));
            assertEquals(screen.getString(R.string.verymrat), text(message.findViewById(android.R.id.message)));
            assertEquals(screen.getString(R.string.peracep), text(message.getButton(DialogInterface.BUTTON_POSITIVE)));
            // Not cancelable means back presses and outside touches leave it open, so only its
            // button can close it.
            assertFalse(shadowOf(message).isCancelable());
            // No intent was recorded, so a two-star answer never leads to the store.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void highRatingOpensStoreApp() throws Exception {
        for (int[] buttons : RATING_BUTTONS) {
            Activity screen = openDialog(buttons);
            answer(5, DialogInterface.BUTTON_POSITIVE);
            // Robolectric does not check that an intent resolves unless told to, so the market
            // intent is recorded as started even with no store app present.
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse("market://" + STORE), store.getData());
        }
    }

    @Test
    public void highRatingOpensStorePageWhereNoAppHandlesMarket() throws Exception {
        String page = "https://play.google.com/store/apps/" + STORE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // One screen is enough here: the fallback lies in openMarketURL, not in which rating
        // button opened the dialog.
        Activity screen = openDialog(RATING_BUTTONS[1]);
        // Only the web page gets a handler, so the market URI stays unresolved.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With this check on, starting the unresolved market intent throws
        // ActivityNotFoundException, and openMarketURL then starts the web page intent instead.
        shadowOf(screen.getApplication()).checkActivities(true);
        answer(5, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse(page), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void cancelClosesDialogAndStaysOnScreen() throws Exception {
        for (int[] buttons : RATING_BUTTONS) {
            Activity screen = openDialog(buttons);
            AlertDialog dialog = dialog();
            // One star with the negative button shows that the chosen rating is ignored on cancel:
            // the dialog closes, the screen stays open and nothing starts.
            answer(1, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertFalse(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
