// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served here): a screen
// titled like the real one that lists the libraries whose licences the build keeps, none here.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public final class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        TextView empty = new TextView(this);
        empty.setText("No license information is bundled with this build.");
        setContentView(empty);
    }
}
