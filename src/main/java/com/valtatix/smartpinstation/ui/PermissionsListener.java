package com.valtatix.smartpinstation.ui;

import android.content.Intent;
import android.widget.Toast;

import com.valtatix.smartpinmanager.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final SecondPermissionActivity activity;

    public PermissionsListener(SecondPermissionActivity secondPermissionActivity) {
        this.activity = secondPermissionActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // unit stays null only when no token arrived; that case shows the not-allowed toast and
        // finishes.
        kotlin.Unit unit = null;
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            SecondPermissionActivity secondPermissionActivity = this.activity;
            Toast.makeText(secondPermissionActivity, secondPermissionActivity.getString(R.string.permission_message_not_allowed), Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean granted = false;
        // A null report counts as not granted.
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            granted = true;
        }
        if (granted) {
            // LoginActivity starts only when every permission was granted.
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        } else {
            SecondPermissionActivity secondPermissionActivity = this.activity;
            Toast.makeText(secondPermissionActivity, secondPermissionActivity.getString(R.string.permission_message_not_allowed), Toast.LENGTH_SHORT).show();
        }
        // The activity finishes in both branches, after the login start or after the toast.
        this.activity.finish();
    }
}
