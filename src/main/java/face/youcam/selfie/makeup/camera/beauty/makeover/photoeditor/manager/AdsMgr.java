/*
 * Puts a newly created banner ad into the given container, replacing whatever the container held,
 * then requests an ad for it.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdsMgr {

    public static void showAdsBanner(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first means repeated calls on the same container leave one banner, not one per
        // call.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
