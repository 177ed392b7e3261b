/*
 * Hosts the rename-device fragment and logs when the user backs out. The fragment is added only
 * when there is no saved state, because after recreation the fragment manager restores the one
 * already added.
 */
package com.google.android.tv.axel.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import unnamed.BaseActivity;
import unnamed.FragmentUtils;
import unnamed.RenameFragment;

public class RenameActivity extends FragmentActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(2132017958);
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(this, new RenameFragment());
        }
    }

    @Override
    public final void onBackPressed() {
        final RenameFragment fragment = (RenameFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null) {
            // This logs code 4 with the fragment's open time and its device's info, before normal
            // back handling runs.
            fragment.eventLogger.logRenameDevice(fragment.openTime, 4, fragment.device.info);
        }
        super.onBackPressed();
    }
}
