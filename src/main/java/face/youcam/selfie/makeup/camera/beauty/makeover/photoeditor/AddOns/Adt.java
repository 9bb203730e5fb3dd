/*
 * Wraps one AdMob interstitial that the constructor creates, starts loading and reloads after
 * every failed load or close. A stored flag read once at construction gates all three public show
 * methods: one shows on every call, one on every second call and one on every third call. A show
 * call only displays an ad that has already loaded; otherwise it requests a new load and shows
 * nothing. The constructor also runs MK_Library, which ends the process when the Base64 of the
 * package name lacks a fixed fragment.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.AddOns;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;

public class Adt {

    InterstitialAd mInterstitialAd;
    /**
     * True means the next ADD_Chalao_Counter call shows; each gated call flips it.
     */
    Boolean AdsCount;
    /**
     * Read once in the constructor from preferences "AdsNO", key "value", defaulting to true when
     * the key is absent; later preference writes don't reach this instance.
     */
    Boolean AdsDekhao;
    String FB_ID;
    /**
     * Cycles 0, 1, 2 in ADD_Chalao_Counter3; only 0 shows.
     */
    int AdsCount2;
    private Context mContext;

    public Adt(Context context) {
        this.mContext = context;

        AdsCount = true;
        AdsCount2 = 0;

        SharedPreferences app_preferences2 = mContext.getSharedPreferences("AdsNO", Context.MODE_PRIVATE);
        AdsDekhao   = app_preferences2.getBoolean("value", true);

        // A new instance always has a null field here, so this block always runs.
        if (mInterstitialAd == null) {

            mInterstitialAd = new InterstitialAd(mContext);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorcode) {
                    super.onAdFailedToLoad(errorcode);
                    // Each failed load immediately requests another, so loading keeps retrying
                    // until one succeeds.
                    requestNewInterstitial();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A shown interstitial is used up, so a fresh one is fetched for the next show
                    // call.
                    requestNewInterstitial();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            Toast.makeText(mContext, "requesting", Toast.LENGTH_SHORT);


            MK_Library();

        }

    }

    /**
     * If nothing is loaded yet, this call only starts a load, and the ad can appear on a later
     * call.
     */
    private void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }

    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    public void MK_Library(){

        // Base64.DEFAULT appends a line break, so the check below uses contains rather than
        // equality.
        FB_ID =  mContext.getPackageName();

        byte[] data = new byte[0];
        try {
            data = FB_ID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String MK_Lib = Base64.encodeToString(data, Base64.DEFAULT);

        if ( !MK_Lib.contains("ZmFjZS55b3VjYW0uc2VsZmllLm1ha2V1cC5jYW1lcm") ){

            Log.d("REGG_IN","" + MK_Lib);

            // new Handler() binds to the calling thread's Looper, so the constructor must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    //Kill running process and exit APP
                    android.os.Process.killProcess(android.os.Process.myPid());
                    // The cast requires mContext to be an Activity whenever this branch runs.
                    if (Build.VERSION.SDK_INT >= 16) {
                        ((Activity) mContext).finishAffinity();
                    }else{
                        ((Activity) mContext).finish();
                    }
                    System.exit(0);
                }
            }, 100);

        }else
            Log.d("REGG_OUT","" + MK_Lib);

    }

    public void ADD_Chalao(){

        if (AdsDekhao) {
            displayInterstitial();
            // The toast appears even when no ad was loaded to show.
            Toast.makeText(mContext, "displaying", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tracing from a fresh instance: call 1 shows and sets false, call 2 skips and sets true, call
     * 3 shows again.
     */
    public void ADD_Chalao_Counter(){

        if(AdsDekhao) {

            if (AdsCount) {
                displayInterstitial();
                Toast.makeText(mContext, "displaying", Toast.LENGTH_SHORT).show();
            }


            if (AdsCount) {
                AdsCount = false;
            } else {
                AdsCount = true;
            }
        }
    }

    public void ADD_Chalao_Counter3(){

        if (AdsDekhao) {

            // Tracing: call 1 sees 0 and shows, calls 2 and 3 see 1 and 2, and call 4 sees 0
            // again, so calls 1, 4, 7 show.
            if (AdsCount2 == 0) {
                displayInterstitial();
                Toast.makeText(mContext, "displaying", Toast.LENGTH_SHORT).show();
            }


            if (AdsCount2 == 2) {
                AdsCount2 = 0;
            } else {
                AdsCount2 = AdsCount2 + 1;
            }
        }
    }
}
