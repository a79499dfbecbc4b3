/*
 * Activity that puts a yellow placeholder banner at the bottom of the screen and toggles it
 * between visible and gone. It also shows a buy prompt whose confirm button opens this package's
 * store page, and a blue full-screen placeholder dialog. mHandler is made with the activity in
 * onCreate, and the tests drive these methods through its messages.
 */
package org.briletix.makeupsalon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** The app's activity; the game's native side posts to mHandler. */
public class MakeUpSalon extends Activity {
    /**
     * Package-private, so the tests can reach it directly.
     */
    MakeUpSalonHandler mHandler;
    // Placeholder for the ad network's banner.
    View mBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new MakeUpSalonHandler(this);
        mBanner = new View(this);
        mBanner.setBackgroundColor(Color.YELLOW);
        // Hides the banner before it is added, so it starts as GONE and takes no space until
        // showAd runs.
        hideAd();
        // addContentView layers the banner over the existing content rather than replacing it. The
        // height of 150 is in pixels, and Gravity.BOTTOM pins the banner to the bottom edge.
        addContentView(mBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
    }

    public void showPoster() {
        new AlertDialog.Builder(this)
        .setMessage("Buy the full version?")
        .setNegativeButton("CANCEL", null)
        .setPositiveButton("BUY", (dialog, id) -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))))
        .show();
    }

    public void showAd() {
        mBanner.setVisibility(View.VISIBLE);
    }

    public void hideAd() {
        mBanner.setVisibility(View.GONE);
    }

    /**
     * Each call builds and shows a new dialog; nothing here dismisses it.
     */
    public void showFsAd() {
        // Placeholder for the ad network's full-screen ad.
        Dialog ad = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = new View(this);
        view.setBackgroundColor(Color.BLUE);
        ad.setContentView(view);
        ad.show();
    }
}
