/*
 * Wipes every key in the private "AdsNO" preferences through the RateUSNow.instance context, which
 * must be set before the call.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.manager;

import android.content.Context;

import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.ExtraRate.RateUSNow;

public class AppShare {

    /** Clears the "AdsNO" preferences that Adt reads, so ads are on again. */
    public static void resetShared() {
        RateUSNow.instance.getSharedPreferences("AdsNO", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
