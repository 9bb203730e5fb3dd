/*
 * Two static helpers for screens: one shows a help dialog built from the admin_help layout with a
 * single Close button that only dismisses it, and the other reports whether the "gold" product has
 * been bought.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.MakeupSrc;

import android.app.AlertDialog;
import android.content.Context;

import com.android.vending.billing.Billing;

import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.R;

public class StartMakeupSrc {

    public static void showHelpTipsDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("Help tips").setView(R.layout.admin_help)
                .setPositiveButton("Close", null).show();
    }

    /** Whether the gold upgrade has been bought. */
    public static boolean isGold() {
        return Billing.isPurchased("gold");
    }
}
