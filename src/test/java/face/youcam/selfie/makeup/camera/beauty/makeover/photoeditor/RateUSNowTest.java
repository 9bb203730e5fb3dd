/*
 * Robolectric tests that start RateUSNow, press its views and check the results through the stubs:
 * intents started, toasts, dialogs, Facebook posts and the billing set. login clicks Login, checks
 * that FacebookActivity was started and feeds back an OK result carrying the name, as that
 * activity would. assertOpens and assertShowsPage check the intent a click starts or the page the
 * serching screen loads. FbMgr's state, Billing.purchased and FacebookActivity.posts are static
 * and outlive a test, so tearDown clears them after each one.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.Billing;
import com.facebook.FacebookActivity;

import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.AddOns.Adt;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.ExtraRate.RateUSNow;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.booking.FbMgr;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.explor.serching;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Drives the app from its launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class RateUSNowTest {

    /**
     * Not final, because some tests replace it with a fresh launch, for example to see that
     * sign-in survives reopening.
     */
    private RateUSNow screen = Robolectric.setupActivity(RateUSNow.class);

    @After
    public void tearDown() {
        FbMgr.signOut();
        Billing.purchased.clear();
        FacebookActivity.posts.clear();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private String text(int id) {
        // The cast also works for buttons, since Button extends TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Each call takes the next unread started intent, so null means no activity was started
        // since the last read.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Signed out shows "Facebook", "Login" and a gone share button; signed in shows the name,
     * "Logout" and a visible share button.
     */
    private void assertLoginArea(String name, String button, int share) {
        assertEquals(name, text(R.id.tvUsername));
        assertEquals(button, text(R.id.btnLogin));
        assertEquals(share, screen.findViewById(R.id.btnShared).getVisibility());
    }

    private void login(String name) {
        click(R.id.btnLogin);
        Intent signIn = nextStarted();
        assertEquals(FacebookActivity.class.getName(), signIn.getComponent().getClassName());
        // Hands the result straight to the screen as the sign-in activity's reply, with the "name"
        // extra that activity would set.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("name", name));
    }

    private void assertOpens(int id, String url) {
        click(id);
        assertEquals(url, nextStarted().getDataString());
    }

    private void assertShowsPage(int id, String page) {
        click(id);
        // Starts serching from the intent the click produced, then reads the URL its WebView last
        // loaded.
        serching web = Robolectric.buildActivity(serching.class, nextStarted()).setup().get();
        // The WebView is the first child of the content frame, because serching sets it as its
        // whole content view.
        View webView = ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/" + page + ".html", shadowOf((android.webkit.WebView) webView).getLastLoadedUrl());
    }

    private void storeAdsOff() {
        // This is the same ads-off switch AdtTest stores; the privacy-policy tests check whether a
        // click clears it.
        screen.getSharedPreferences("AdsNO", Context.MODE_PRIVATE).edit().putBoolean("value", false).commit();
    }

    @Test
    public void opensWithHiddenBlocksGoneAndSignedOut() {
        for (int id : new int[] { R.id.fb_login, R.id.fb_name, R.id.fb_btnLogin, R.id.fb_btnShare,
                R.id.google_plus_login, R.id.google_plus_name, R.id.google_plus_btnLogin }) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        assertLoginArea("Facebook", "Login", View.GONE);
    }

    @Test
    public void backAndDoneClose() {
        // A fresh screen is needed for the second click because the first one is already
        // finishing.
        click(R.id.mk_back);
        assertTrue(screen.isFinishing());
        screen = Robolectric.setupActivity(RateUSNow.class);
        click(R.id.btnDone);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void facebookLikeOpensPage() {
        assertOpens(R.id.fb_image, "https://www.facebook.com/com.example.photoapp");
    }

    @Test
    public void googlePlusOpensPage() {
        assertOpens(R.id.gp_image, "https://plus.google.com/+com.example.photoapp");
    }

    @Test
    public void moreAppsOpensMarket() {
        assertOpens(R.id.mk_more_apps, "market://details?id=com.example.photoapp");
    }

    @Test
    public void loginSignsInAsReturnedName() {
        login("Ann");
        // The toast text is built from the name the sign-in result returned.
        assertEquals("Welcome Ann", ShadowToast.getTextOfLatestToast());
        assertLoginArea("Ann", "Logout", View.VISIBLE);
    }

    @Test
    public void cancelledLoginFails() {
        click(R.id.btnLogin);
        // A cancelled result carries no data, and FbMgr handles it like any non-OK result.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        assertLoginArea("Facebook", "Login", View.GONE);
    }

    @Test
    public void offlineLoginAndShareStartNothing() {
        // Clearing the active network makes SysHelper.hasInternet report false for both clicks.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.btnLogin);
        click(R.id.btnShared);
        // One toast per click, and neither click starts sign-in or adds a post.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertTrue(FacebookActivity.posts.isEmpty());
    }

    @Test
    public void signedInOnNextOpenThenLogout() {
        login("Ann");
        // The relaunched screen still shows the name, because FbMgr keeps it in a static field
        // rather than in the activity.
        screen = Robolectric.setupActivity(RateUSNow.class);
        assertLoginArea("Ann", "Logout", View.VISIBLE);
        // While signed in, the same button logs out instead of starting sign-in.
        click(R.id.btnLogin);
        assertFalse(FbMgr.isSignedIn());
        assertLoginArea("Facebook", "Login", View.GONE);
    }

    @Test
    public void shareOnWallPostsAsUser() {
        login("Ann");
        click(R.id.btnShared);
        // A post holds author, title and url in that order, as shareOnWall stores them.
        assertEquals(Arrays.asList("Ann", "Makeup Editor- Beauty Camera",
                "https://play.google.com/store/apps/details?id=com.example.photoapp"),
                Arrays.asList(FacebookActivity.posts.get(0)));
        assertEquals("Shared on your wall", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutDialogCloses() {
        click(R.id.mk_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // This btnDone is looked up inside the dialog, not on the screen, which has its own
        // btnDone.
        about.findViewById(R.id.btnDone).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void helpTipsClose() {
        click(R.id.mk_help);
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button click posts the dismiss to the main looper, so it must be idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isShowing());
    }

    @Test
    public void inviteFriendsDoesNothing() {
        click(R.id.btnInviteFriends);
        // No intent is started and the screen stays open, so the button is expected to have no
        // effect.
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void supportOpensEmailChooser() {
        click(R.id.mk_support);
        // The started intent is a chooser, and the email intent sits inside it under EXTRA_INTENT.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void legalNoticesShowsPage() {
        assertShowsPage(R.id.mk_legalnotices, "LegalNotices");
    }

    @Test
    public void privacyPolicyShowsPageAndTurnsAdsBackOn() {
        storeAdsOff();
        assertShowsPage(R.id.mk_policy, "PrivacyPolicy");
        assertEquals("Shared reset!", ShadowToast.getTextOfLatestToast());
        // An Adt built after the reset shows an ad, which proves the cleared preferences turned
        // ads back on.
        new Adt(screen).ADD_Chalao();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyPolicyResetsNothingWhenGold() {
        Billing.purchased.add("gold");
        storeAdsOff();
        click(R.id.mk_policy);
        // With gold bought, the click neither toasts nor clears the stored switch.
        assertNull(ShadowToast.getLatestToast());
        // The default here is true, so reading false proves the stored value survived.
        assertFalse(screen.getSharedPreferences("AdsNO", Context.MODE_PRIVATE).getBoolean("value", true));
    }

    @Test
    public void unlockerSaysDone() {
        click(R.id.mk_unlocker);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachResumeLeavesOneLoadedBanner() {
        // Builds and resumes a second screen, then reaches the banner through RateUSNow.instance,
        // which this check expects to be that screen.
        Robolectric.buildActivity(RateUSNow.class).setup().pause().resume();
        ViewGroup banner = RateUSNow.instance.findViewById(R.id.Banner_ad_view_container);
        // Exactly one child after a create and a resume, reading "Ad", which is how AdView here
        // shows a loaded banner.
        assertEquals(1, banner.getChildCount());
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}
