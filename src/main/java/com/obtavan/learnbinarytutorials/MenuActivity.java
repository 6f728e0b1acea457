/*
 * Inflates the menu layout and routes its button clicks. make starts MainActivity within this app,
 * close finishes and exits the process, and the remaining handlers open this app's store page, a
 * store search or a privacy policy through view intents.
 */
package com.obtavan.learnbinarytutorials;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends Activity {
    ImageButton imageButton;
    InterstitialAd interstitial;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    //button functions
    public void make(View view){
        Intent i = new Intent(MenuActivity.this , MainActivity.class);
        // An explicit intent naming MainActivity, so no other app can receive it.
        startActivity(i);
    }

    public void close(View view) {

        finish();
        // Exiting after finish stops every other activity still on the back stack as well.
        System.exit(0);
    }

    public void append(View view){
        // The store page is found from this package name, so it must match the app's id.
        Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obtavan.learnbinarytutorials"));
        startActivity(j);
    }

    public void goapp(View view){
        Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=writenewaccounthere"));
        startActivity(j);
    }

    public void privacypolicy(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example"));
        startActivity(intent);
    }
}
