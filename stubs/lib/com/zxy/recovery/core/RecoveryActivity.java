// Stand-in for Recovery (com.zxy.recovery, not served): reopens the crashed screen in recovery mode.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RecoveryActivity extends Activity {
    static final String EXTRA_INTENT = "recovery_intent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent().getParcelableExtra(EXTRA_INTENT);
        if (intent != null) {
            startActivity(intent.putExtra("recovery_mode_active", true));
        }
        finish();
    }
}
