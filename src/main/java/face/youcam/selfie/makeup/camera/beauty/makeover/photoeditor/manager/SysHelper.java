/*
 * Static system helpers that all go through the RateUSNow.instance context. They offer a
 * connectivity check and open a URL through an ACTION_VIEW intent, for whatever app handles that
 * URL.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.manager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.ExtraRate.RateUSNow;

public class SysHelper {

    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) RateUSNow.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, so this gives false instead
        // of failing.
        return network != null && network.isConnected();
    }

    public static void showFacebookLike() {
        openMarketStore("https://www.facebook.com/com.example.photoapp");
    }

    public static void showGPlusLike() {
        openMarketStore("https://plus.google.com/+com.example.photoapp");
    }

    /**
     * Any URL works here, web pages included; the two like helpers pass web pages.
     */
    public static void openMarketStore(String url) {
        RateUSNow.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
