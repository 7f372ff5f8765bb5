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
 * Rating dialogs created with this activity report back through the RatingDialogListener callbacks
 * below.
 */
public class FreeDActivity extends AppCompatActivity implements RatingDialogListener {

    private Button valorabtn;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_d);

        //Initialize the Mobile Ads SDK
        MobileAds.initialize(this, getString(R.string.admob_id));



        valorabtn = findViewById(R.id.valorabtn);

        valorabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating dialog starts at 5 stars. The five note descriptions match stars 1 to
                // 5 in order.
                new AppRatingDialog.Builder()
                        .setPositiveButtonText(R.string.send1)
                        .setNegativeButtonText(R.string.personnalcancel)
                        .setNoteDescriptions(Arrays.asList(getString(R.string.very_bad), getString(R.string.nolikeit), getString(R.string.pergood), getString(R.string.perveryg), getString(R.string.perexce)))
                        .setDefaultRating(5)
                        .setTitle(R.string.rateapp)
                        .setDescription(R.string.numeroes)
                        .setHint(R.string.leavecom)
                        .create(FreeDActivity.this)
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
        // Ratings of 1 to 3 show a message, and 4 or 5 open the store listing. The comment text is
        // ignored.
        if (rating <= 3){
            AlertDialog.Builder alerta = new AlertDialog.Builder(FreeDActivity.this); //Esta instrucción es la que crea la ventana modal (el ambiente de la ventana modal se crea con this, en este caso el ambiente es la actividad)
            alerta.setTitle(R.string.verym);
            alerta.setMessage(R.string.verymrat);
            alerta.setPositiveButton(R.string.peracep, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            });
            // Not cancelable, so only the accept button closes it.
            alerta.setCancelable(false);
            alerta.show();
        } else {
            String webUrl= "https://play.google.com/store/apps/details?id=" + getPackageName();

            // The market URI goes first and the web address second, both for this app's package.
            AdvertisingUtils.openMarketURL(FreeDActivity.this, "market://details?id="+getPackageName(),webUrl);
        }
    }

    /**
     * Declining the rating leaves the user on this screen with no further action.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }
}
