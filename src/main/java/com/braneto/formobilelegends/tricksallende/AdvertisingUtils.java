/*
 * Stateless helper that any screen can call with the two addresses of one store listing; it
 * returns nothing and reports no outcome to the caller.
 */
package com.braneto.formobilelegends.tricksallende;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AdvertisingUtils {

    /**
     * Opens the market URI in the store app, or the web address where no app handles that URI.
     */
    public static void openMarketURL(Activity activity, String marketUrl, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException from this second start is not caught and reaches the
            // caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
