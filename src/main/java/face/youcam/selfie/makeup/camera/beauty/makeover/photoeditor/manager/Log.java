/*
 * Logging helpers: d passes straight to Android's debug log, while showMsg shows a short toast
 * through RateUSNow.instance, which must already be set.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.manager;

import android.widget.Toast;

import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.ExtraRate.RateUSNow;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void showMsg(String msg) {
        Toast.makeText(RateUSNow.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
