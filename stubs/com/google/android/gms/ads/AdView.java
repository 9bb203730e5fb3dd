// Stand-in for Google Mobile Ads, which can't be had here: the banner shows a plain "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Needs no ad size, unlike Google Mobile Ads.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }
}
