/*
 * Activity whose whole content is a WebView showing a bundled HTML page: a "WebUrl" extra of
 * LegalNotices loads LegalNotices.html from the app's assets.
 */
package face.youcam.selfie.makeup.camera.beauty.makeover.photoeditor.explor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the asset page named by the "WebUrl" extra. */
public class serching extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("WebUrl") + ".html");
    }
}
