/*
 * Shows a screen with two buttons that open the same star-rating dialog, plus a banner ad loaded
 * after the Mobile Ads SDK is initialized. Each dialog is built with this activity passed to
 * create, so the user's choice comes back through the RatingDialogListener methods below. In
 * onPositiveButtonClicked a low rating gets an in-app notice that cannot be cancelled, while a
 * high rating passes this app's store links to AdvertisingUtils.openMarketURL. Negative and
 * neutral choices do nothing.
 */
package com.braneto.formobilelegends.tricksallende;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * Implementing RatingDialogListener is what lets the activity itself be handed to
 * AppRatingDialog.Builder.create as the receiver of the dialog's button results.
 */
public class BoostGameActivity extends AppCompatActivity implements RatingDialogListener {

    private Button valora2btn;

    private Button valora3btn;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setting the click listeners throws.
        setContentView(R.layout.activity_boost_game);

        //Initialize the Mobile Ads SDK
        MobileAds.initialize(this, getString(R.string.admob_id));

        valora2btn = findViewById(R.id.valora2btn);

        valora2btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Five note descriptions line up with ratings 1 to 5, and the default of 5 means
                // pressing send without touching the stars takes the store branch.
                new AppRatingDialog.Builder()
                        .setPositiveButtonText(R.string.send1)
                        .setNegativeButtonText(R.string.personnalcancel)
                        .setNoteDescriptions(Arrays.asList(getString(R.string.very_bad), getString(R.string.nolikeit), getString(R.string.pergood), getString(R.string.perveryg), getString(R.string.perexce)))
                        .setDefaultRating(5)
                        .setTitle(R.string.rateapp)
                        .setDescription(R.string.numeroes)
                        .setHint(R.string.leavecom)
                        .create(BoostGameActivity.this)
                        .show();
            }
        });

        // This button builds a dialog identical to the first one, so both buttons lead to the same
        // callback handling.
        valora3btn = findViewById(R.id.valora3btn);

        valora3btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AppRatingDialog.Builder()
                        .setPositiveButtonText(R.string.send1)
                        .setNegativeButtonText(R.string.personnalcancel)
                        .setNoteDescriptions(Arrays.asList(getString(R.string.very_bad), getString(R.string.nolikeit), getString(R.string.pergood), getString(R.string.perveryg), getString(R.string.perexce)))
                        .setDefaultRating(5)
                        .setTitle(R.string.rateapp)
                        .setDescription(R.string.numeroes)
                        .setHint(R.string.leavecom)
                        .create(BoostGameActivity.this)
                        .show();
            }
        });

        //Aquí crearemos un anuncio banner
        //Get the AdView from the layout
        mAdView = findViewById(R.id.adView);

        //Create an ad request to load the ad into the view
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        //Start loading the ad into the app
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onPositiveButtonClicked(int rating, @NotNull String comment) {
        // The comment text is not used. A rating of 3 shows the notice, and a rating of 4 opens
        // the store.
        if (rating <= 3){
            AlertDialog.Builder alerta = new AlertDialog.Builder(BoostGameActivity.this); //Esta instrucción es la que crea la ventana modal (el ambiente de la ventana modal se crea con this, en este caso el ambiente es la actividad)
            alerta.setTitle(R.string.verym);
            alerta.setMessage(R.string.verymrat);
            alerta.setPositiveButton(R.string.peracep, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            });
            // With cancelling turned off, back and outside taps do not close the notice; only its
            // button does, and that button's listener is empty.
            alerta.setCancelable(false);
            alerta.show();
        } else {
            // Both links are built from getPackageName at run time, so they follow the installed
            // package id; the market URI is passed first and the https page second.
            String webUrl= "https://play.google.com/store/apps/details?id=" + getPackageName();

            AdvertisingUtils.openMarketURL(BoostGameActivity.this, "market://details?id="+getPackageName(),webUrl);
        }
    }

    /**
     * Cancelling the rating dialog takes no further action.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }
}
