/*
 * Robolectric tests of how often Adt shows interstitials, run against the stub ads, where an ad
 * loads at once and appears as a dialog. The helper shows turns a run of calls into a pattern
 * string with one character per call, so each test reads as the expected show/skip sequence. Each
 * test builds a new Adt on a fresh RateUSNow. One test stores ads off first and checks that every
 * entry point stays silent.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.AddOns.Adt;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.ExtraRate.RateUSNow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Adt as a screen of the app creates and calls it. */
@RunWith(RobolectricTestRunner.class)
public class AdtTest {

    /**
     * JUnit makes a new test instance per test method, so every test starts from a freshly set-up
     * screen.
     */
    private final RateUSNow screen = Robolectric.setupActivity(RateUSNow.class);

    /** Makes the calls, closing each ad that shows; returns which calls showed one. */
    private String shows(Runnable call, int calls) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < calls; i++) {
            // Comparing the latest dialog before and after the call tells a new ad apart from one
            // left over from an earlier call.
            Dialog before = ShadowDialog.getLatestDialog();
            call.run();
            Dialog ad = ShadowDialog.getLatestDialog();
            boolean showed = ad != before && ad.isShowing();
            // 'X' marks a call that showed an ad and '-' one that did not, so four calls
            // alternating give "X-X-".
            shown.append(showed ? 'X' : '-');
            if (showed) {
                // Dismissing runs the dismiss listener only once the main looper is idled; that
                // listener calls onAdClosed, and this must happen before the next call.
                ad.dismiss();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return shown.toString();
    }

    @Test
    public void createsLoadedAdAndKeepsTheRightPackage() {
        final Adt adt = new Adt(screen);
        // Runs a second of pending main-looper work before checking that the screen is still open
        // and an ad can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.isFinishing());
        assertEquals("X", shows(adt::ADD_Chalao, 1));
    }

    @Test
    public void chalaoShowsOnEachCall() {
        assertEquals("XXX", shows(new Adt(screen)::ADD_Chalao, 3));
    }

    @Test
    public void chalaoWithoutLoadedAdLoadsForLaterCall() {
        Adt adt = new Adt(screen);
        // Nothing closes this call's ad, so no onAdClosed runs before the calls below.
        adt.ADD_Chalao();
        assertEquals("-X", shows(adt::ADD_Chalao, 2));
    }

    @Test
    public void counterShowsEverySecondCall() {
        // Expected to show on the 1st and 3rd of four calls.
        assertEquals("X-X-", shows(new Adt(screen)::ADD_Chalao_Counter, 4));
    }

    @Test
    public void counter3ShowsEveryThirdCall() {
        // Expected to show on the 1st and 4th of six calls.
        assertEquals("X--X--", shows(new Adt(screen)::ADD_Chalao_Counter3, 6));
    }

    @Test
    public void noneShowsWhileAdsAreOff() {
        // Stored before Adt is built, so the switch is already off when Adt starts.
        screen.getSharedPreferences("AdsNO", Context.MODE_PRIVATE).edit().putBoolean("value", false).commit();
        final Adt adt = new Adt(screen);
        // One character covers all three calls of a round, since only the latest dialog is
        // compared.
        assertEquals("------", shows(() -> {
            adt.ADD_Chalao();
            adt.ADD_Chalao_Counter();
            adt.ADD_Chalao_Counter3();
        }, 6));
    }
}
