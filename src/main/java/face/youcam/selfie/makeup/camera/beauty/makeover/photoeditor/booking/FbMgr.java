/*
 * Keeps Facebook sign-in state in static fields that every screen shares, so it outlives any one
 * activity. Call setContext and setAuthListener before startAuthor, onActivityResult or
 * shareOnWall, because those use the stored values directly. startAuthor launches FacebookActivity
 * for a result, and the hosting activity must pass its onActivityResult on to this class. That
 * method stores the returned name and reports the outcome to the listener. Being signed in only
 * means a name is held, until signOut clears it.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.booking;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;

/** Holds the signed-in Facebook user; sign-in and share go through the Facebook stand-in. */
public class FbMgr {

    public interface AuthListener {
        void onLoginSuccess(String username);
        void onLoginFailed(String error);
        void onAuthMessage(boolean isFb, String message);
    }

    private static Activity mContext;
    private static AuthListener mAuthListener;
    private static String mUserName;

    public static void setContext(Activity context) {
        mContext = context;
    }

    public static void setAuthListener(AuthListener listener) {
        mAuthListener = listener;
    }

    public static boolean isSignedIn() {
        return mUserName != null;
    }

    public static String getUserName() {
        return mUserName;
    }

    public static void signOut() {
        mUserName = null;
    }

    public static void startAuthor() {
        mContext.startActivityForResult(new Intent(mContext, FacebookActivity.class), 64206);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is never checked, so any result passed here counts as a sign-in reply;
        // RESULT_OK with null data takes the cancelled path.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mUserName = data.getStringExtra(FacebookActivity.EXTRA_NAME);
            mAuthListener.onLoginSuccess(mUserName);
        } else {
            mAuthListener.onLoginFailed("Login cancelled");
        }
    }

    public static void shareOnWall(String title, String url) {
        // The post is stored as author, title, url, with the currently held name as author (null
        // when not signed in).
        FacebookActivity.posts.add(new String[] { mUserName, title, url });
        mAuthListener.onAuthMessage(true, "Shared on your wall");
    }
}
