// Stand-in for Facebook's sign-in and share service, which can't be reached here: asks for the
// account name and returns it as its result (back cancels); posts are kept in memory.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FacebookActivity extends Activity {

    public static final String EXTRA_NAME = "name";

    /** The posts made: author, title, url. */
    public static final List<String[]> posts = new ArrayList<String[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText name = new EditText(this);
        name.setHint("Account name");
        Button btnOk = new Button(this);
        btnOk.setText("OK");
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any typed name, even an empty one, signs in here with no credential check,
                // unlike Facebook sign-in.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_NAME, name.getText().toString()));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(btnOk);
        setContentView(layout);
    }
}
