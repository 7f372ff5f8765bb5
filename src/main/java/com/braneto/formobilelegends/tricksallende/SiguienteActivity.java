/*
 * Presents two buttons that each put an interstitial ad in front of opening another screen, plus a
 * banner at the bottom. Each button owns its own InterstitialAd, and both start loading in
 * onCreate with the same ad unit id. On a click, a loaded ad is shown and navigation is deferred
 * to that ad's onAdClosed listener, which reloads the ad and starts the target activity. An ad not
 * yet loaded means the target activity starts at once.
 */
package com.braneto.formobilelegends.tricksallende;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SiguienteActivity extends AppCompatActivity {

    private Button freedbtn;

    private Button boostgamebtn;

    /**
     * Paired with freedbtn and FreeDActivity.
     */
    private InterstitialAd mInterstitialAd1;

    /**
     * Paired with boostgamebtn and BoostGameActivity.
     */
    private InterstitialAd mInterstitialAd2;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siguiente);

        //Initialize the Mobile Ads SDK
        MobileAds.initialize(this, getString(R.string.admob_id));

        // Loading starts here so the ad may be ready by the first tap; loading is asynchronous and
        // isLoaded stays false until it completes.
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        //Esta segunda instância de intersticial es relativa al botón de BoostGame
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());

        freedbtn = findViewById(R.id.freediamondsbutton);

        boostgamebtn = findViewById(R.id.tipsbutton);

        freedbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //To show the ads
                if (mInterstitialAd1.isLoaded()) {
                    // No activity is started here; it starts from onAdClosed once the user
                    // dismisses the ad.
                    mInterstitialAd1.show();
                } else {
                    // Used when the ad is still loading or failed to load, so the button still
                    // navigates.
                    Intent i = new Intent(SiguienteActivity.this, FreeDActivity.class);
                    startActivity(i);
                }
            }
        });

        boostgamebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //To show the ads
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    Intent i = new Intent(SiguienteActivity.this, BoostGameActivity.class);
                    startActivity(i);
                }
            }
        });

        // These listeners are attached later in onCreate, but before any click can be handled, so
        // onAdClosed is always in place before show is called.
        mInterstitialAd1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // A shown interstitial is used up, so a new request is made here for the next tap
                // on this button.
                mInterstitialAd1.loadAd(new AdRequest.Builder().build());

                Intent i = new Intent(SiguienteActivity.this, FreeDActivity.class);
                startActivity(i);
            }
        });

        //Esta segunda instancia de intestitial es relativa al botón de BoostGame
        mInterstitialAd2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());

                Intent i = new Intent(SiguienteActivity.this, BoostGameActivity.class);
                startActivity(i);
            }
        });

        //Aquí va el anuncio banner
        //Get the AdView from the layout
        mAdView = findViewById(R.id.adView);

        //Create an ad request to load the ad into the view
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        //Start loading the ad into the app
        mAdView.loadAd(adRequest);
    }
}
