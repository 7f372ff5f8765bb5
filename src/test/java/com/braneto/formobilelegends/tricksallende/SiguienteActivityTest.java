/*
 * Checks, under Robolectric, that the launcher menu shows its buttons and banner and that each
 * button opens its screen after an interstitial ad. The two static helpers are reused by
 * RatingTest to move between screens: launch resolves the manifest's launcher intent, and start
 * builds whatever activity an intent names. The ad checks rely on the InterstitialAd stub, which
 * fills every request at once and closes as soon as it is shown.
 */
package com.braneto.formobilelegends.tricksallende;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SiguienteActivityTest {

    /** Starts the activity that an intent names, as Android does. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component. An implicit intent has no
        // component and fails here, and asSubclass throws ClassCastException for a class that is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so views are attached and
        // isShown can be true.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app from the launcher entry of its manifest. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // start then fails on it.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void launcherOpensMenuWithButtonsAndBanner() throws Exception {
        Activity menu = launch();
        assertTrue(menu instanceof SiguienteActivity);
        assertTrue(menu.findViewById(R.id.freediamondsbutton).isShown());
        assertTrue(menu.findViewById(R.id.tipsbutton).isShown());
        assertTrue(menu.findViewById(R.id.adView).isShown());
    }

    @Test
    public void eachButtonOpensItsScreenThroughItsReloadedAd() throws Exception {
        Activity menu = launch();
        // A second round shows that each ad is loaded again after being shown, not only once at
        // startup.
        for (int tap = 0; tap < 2; tap++) {
            menu.findViewById(R.id.freediamondsbutton).performClick();
            // The stub's show calls onAdClosed at once, so the screen's intent is already recorded
            // when performClick returns.
            assertEquals(FreeDActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            menu.findViewById(R.id.tipsbutton).performClick();
            assertEquals(BoostGameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // Each click must start exactly one activity; a second one would still be queued here.
            assertNull(shadowOf(menu).getNextStartedActivity());
            // The fields are read by name through reflection, so renaming them breaks this test.
            // The stub's show clears the loaded flag, so true here means onAdClosed requested a
            // new ad.
            assertTrue(ReflectionHelpers.<InterstitialAd>getField(menu, "mInterstitialAd1").isLoaded());
            assertTrue(ReflectionHelpers.<InterstitialAd>getField(menu, "mInterstitialAd2").isLoaded());
        }
    }
}
