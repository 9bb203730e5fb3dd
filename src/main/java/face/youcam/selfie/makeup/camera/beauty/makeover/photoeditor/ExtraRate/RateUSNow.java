/*
 * Runs a settings and about screen whose rows each start an action: closing, social like links,
 * Facebook login, logout and wall share through FbMgr, help and about dialogs, a store link, a
 * support mail chooser, and web pages opened in serching. The static instance field serves as the
 * Context for the click handlers and the FbMgr callbacks. onResume registers this screen with
 * FbMgr and reloads the banner, and onDestroy clears those registrations only for a finishing,
 * current screen. A Facebook login started here reports back through onActivityResult or the auth
 * listener, and both of these refresh the login row.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.ExtraRate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.R;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.MakeupSrc.StartMakeupSrc;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.booking.FbMgr;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.explor.serching;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.manager.AdsMgr;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.manager.AppShare;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.manager.Log;
import face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.manager.SysHelper;

public class RateUSNow extends Activity {
	/**
	 * Set in onCreate and cleared in onDestroy; handlers that use it assume the screen is still
	 * alive.
	 */
	public static RateUSNow instance = null;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("StartMakeupSrc", "## onCreate ...");
		setContentView(R.layout.admin_rateus_now);
		instance = this;
		// Must follow setContentView, because every findViewById in initLayout reads that layout.
		initLayout();
		
	}
	
	public void initLayout(){
		Log.d("StartMakeupSrc", "## initLayout ... " );
		
		// back
		ViewGroup btnBack = findViewById(R.id.mk_back);
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Done
		Button btnDone = findViewById(R.id.btnDone);
		btnDone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Facebook Image
		ViewGroup fb_image = findViewById(R.id.fb_image);
        fb_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		        SysHelper.showFacebookLike();
			}
		});
      
        // GPlus Image
        ViewGroup gp_image = findViewById(R.id.gp_image);
        gp_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		        SysHelper.showGPlusLike();
			}
		});
        
        // Facebook login block, hidden
        ViewGroup fb_login = findViewById(R.id.fb_login);
        final TextView fb_name = findViewById(R.id.fb_name);
        final Button btnFBLogin = findViewById(R.id.fb_btnLogin);
        final Button btnFBShare = findViewById(R.id.fb_btnShare);
        // These views stay hidden; the login_area block below carries the Facebook controls
        // instead.
        fb_login.setVisibility(View.GONE);
        fb_name.setVisibility(View.GONE);
        btnFBLogin.setVisibility(View.GONE);
        btnFBShare.setVisibility(View.GONE);
        
        // Facebook login area
        ViewGroup loginArea = findViewById(R.id.login_area);
        final TextView tvUsername = findViewById(R.id.tvUsername);
        final Button btnLogin = findViewById(R.id.btnLogin);
        final Button btnShared = findViewById(R.id.btnShared);
        loginArea.setVisibility(View.VISIBLE);
        
        // Reflects sign-in state only at creation; later changes arrive through the login handler
        // and refreshFbLoginState.
        if ( FbMgr.isSignedIn() ){
        	tvUsername.setText( FbMgr.getUserName() );
        	btnLogin.setText("Logout");
        	btnShared.setVisibility(View.VISIBLE);
        } else {
        	tvUsername.setText( "Facebook" );
        	btnLogin.setText("Login");
        	btnShared.setVisibility(View.GONE);
        }
        
        btnLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The connection check comes first, so an offline tap neither signs out nor starts
				// a login.
				if ( !SysHelper.hasInternet() ){
					Toast.makeText(instance, "No Internet connection", Toast.LENGTH_SHORT).show();
				}else if ( FbMgr.isSignedIn() ){
					FbMgr.signOut();
					tvUsername.setText( "Facebook" );
		        	btnLogin.setText("Login");
		        	btnShared.setVisibility(View.GONE);
				}
				else {
					// The row isn't updated here; the result comes back through onActivityResult
					// or the listener set in onResume.
					FbMgr.startAuthor();
				}
			}
		});
        
        // Reachable only when signed in, since the button is visible only in that state.
        btnShared.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if ( !SysHelper.hasInternet() ){
					Toast.makeText(instance, "No Internet connection", Toast.LENGTH_SHORT).show();
				}else {
					FbMgr.shareOnWall("Makeup Editor- Beauty Camera", 
			    			"https://play.google.com/store/apps/details?id=com.example.photoapp");
				}
			}
		});
        
        // Google Plus login, hidden
        ViewGroup gplusLogin = findViewById(R.id.google_plus_login);
        final TextView google_plus_name = findViewById(R.id.google_plus_name);
        final Button btnGoogleLogin = findViewById(R.id.google_plus_btnLogin);
        gplusLogin.setVisibility(View.GONE);
        // Hidden like the Facebook block above, leaving the Google Plus row with no visible login.
        google_plus_name.setVisibility(View.GONE);
        btnGoogleLogin.setVisibility(View.GONE);
        
        // About button
        ViewGroup btnAbout = findViewById(R.id.mk_about);
        btnAbout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			    showAboutDialog();
			}
		});
        
        // Help
        ViewGroup mk_help = findViewById(R.id.mk_help);
        mk_help.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StartMakeupSrc.showHelpTipsDialog(instance);
			}
		});
        
        // More Apps
        ViewGroup mk_more_apps = findViewById(R.id.mk_more_apps);
        mk_more_apps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SysHelper.openMarketStore( "market://details?id=com.example.photoapp" );
			}
		});
        
        // Invite friends (no action)
        ViewGroup btnInviteFriends = findViewById(R.id.btnInviteFriends);
        // The listener is empty, so a tap does nothing.
        btnInviteFriends.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
        
        // Support
        ViewGroup mk_support = findViewById(R.id.mk_support);
        mk_support.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				  // Any exception from building or launching the chooser is printed and swallowed,
				  // leaving the screen as it was.
				  try {
					 Intent i = new Intent(Intent.ACTION_SEND);
					 i.setType("text/plain");
					 i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@app.example" });
					 i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Makeup Editor support");
					 i.putExtra(android.content.Intent.EXTRA_TEXT   , "...");
					 instance.startActivity(Intent.createChooser(i, "Send Message"));
				 } catch(Exception e) {
					 e.printStackTrace();
				 }
			}
		});
        
        // Legal notices
        ViewGroup mk_legalnotices = findViewById(R.id.mk_legalnotices);
        mk_legalnotices.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_url = new Intent(instance,serching.class);
				// The extra holds a page key, not an address.
				intent_url.putExtra("WebUrl", "LegalNotices");
				startActivity(intent_url);
				
			}
		});
        
        // Privacy Policy
        ViewGroup mk_policy = findViewById(R.id.mk_policy);
        mk_policy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_url = new Intent(instance,serching.class);
				intent_url.putExtra("WebUrl", "PrivacyPolicy");
				startActivity(intent_url);
				// When isGold() is false, opening the policy page also shows a message and calls
				// AppShare.resetShared.
				if(!StartMakeupSrc.isGold()){
					Log.showMsg("Shared reset!");
					AppShare.resetShared();
				}
				
			}
		});
        
        // Unlocker
        ViewGroup mk_unlocker = findViewById(R.id.mk_unlocker);
        mk_unlocker.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The unlocker row only shows a toast.
				Toast.makeText(instance, "Done",Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public void showAboutDialog(){
		Log.d("StartMakeupSrc", "## showAboutDialog ... ");
		// The dialog uses the activity as its Context and closes only through its Done button or
		// the usual dialog dismissal.
		final Dialog dialog = new Dialog(this, R.style.Theme_Translucent );
		dialog.setContentView(R.layout.admin_about);
		Button btnClose = dialog.findViewById(R.id.btnDone);
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d("StartMakeupSrc", "### onStart().....");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.d("StartMakeupSrc", "### onPause().....");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("StartMakeupSrc", "### onResume().....");
		// Facebook
		FbMgr.setContext(instance);
		FbMgr.setAuthListener( new FbMgr.AuthListener() {
			@Override
			public void onLoginSuccess(String username) {
				 Toast.makeText(instance, "Welcome " +username, Toast.LENGTH_SHORT).show();
				 // After a success, the login row switches to the signed-in name, Logout and the
				 // share button.
				 refreshFbLoginState();
			}
			@Override
			public void onLoginFailed(String error) {
				 Toast.makeText(instance, "Login Failed", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onAuthMessage(boolean isFb,String message) {
				Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
			}
		});
		// Admob Banner
		ViewGroup bannerLayout= findViewById(R.id.Banner_ad_view_container);
		// Runs on each resume, so the banner is requested again every time the screen comes back.
		AdsMgr.showAdsBanner(instance, bannerLayout);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A closed screen is let go; a rotated one is replaced on the new one's onCreate and onResume.
		if (isFinishing() && instance == this) {
			// Clearing these releases the finished activity from FbMgr's references.
			instance = null;
			FbMgr.setContext(null);
			FbMgr.setAuthListener(null);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("StartMakeupSrc", "# onActivityResult");
		switch ( requestCode ){
			// Only request code 64206 goes to FbMgr; every other result is dropped.
			case 64206:
				FbMgr.onActivityResult(requestCode, resultCode, data);
				refreshFbLoginState();
				break;
			default:break;
		}
	}
	
	/**
	 * Only moves the row into the signed-in state; the logout handler restores the signed-out
	 * text. Any exception, for example from views that are gone, is printed and ignored.
	 */
	public void refreshFbLoginState(){
		try {
			if ( FbMgr.isSignedIn() ){
				TextView tvUsername = findViewById(R.id.tvUsername);
				Button btnLogin = findViewById(R.id.btnLogin);
				Button btnShared = findViewById(R.id.btnShared);
				tvUsername.setText( FbMgr.getUserName() );
				btnLogin.setText("Logout");
				btnShared.setVisibility(View.VISIBLE);
			} 
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
