// Stand-in for Google Mobile Ads, which can't be had here: an ad loads at once, and showing it
// opens a plain dialog that says it is an ad.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd {

    private final Context mContext;
    private AdListener mAdListener = new AdListener() {
    };
    private boolean mLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Loads at once and calls onAdLoaded before returning; Google Mobile Ads loads asynchronously
     * and reports later.
     */
    public void loadAd(AdRequest request) {
        mLoaded = true;
        mAdListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        new AlertDialog.Builder(mContext).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mAdListener.onAdClosed();
                    }
                }).show();
    }
}
