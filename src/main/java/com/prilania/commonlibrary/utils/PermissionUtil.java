/*
 * Checks and requests Android runtime permissions for an Activity. Each request method returns
 * true only when every permission in its group is already granted. Otherwise it asks the system
 * and returns false, and the user's answer arrives later in the Activity's
 * onRequestPermissionsResult under the given request code, where hasAllPermissionGranted can judge
 * the grant array. Any exception during the check is swallowed and reported as false.
 */
package com.prilania.commonlibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionUtil {

    // Request codes
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_CAMERA_CODE = 2;
    public static final int REQUEST_CALL_CODE = 3;
    public static final int REQUEST_PHONENUM = 4;
    public static final int REQUEST_LOCATION = 5;

    public static final int REQUEST_PHONEANDLOCATION = 6;
    public static final int REQUEST_USE_FINGERPRINT = 7;

    /**
     * Storage plus phone state. getAllPermissions requests this group under
     * REQUEST_EXTERNAL_STORAGE, the same code the storage-only request uses, so a result handler
     * cannot tell the two requests apart by code.
     */
    private static String[] PERMISSIONS_ALL = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
    };


    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static String[] PERMISSIONS_CAMERA = {
            android.Manifest.permission.CAMERA};

    public static boolean getAllPermissions(final Activity context) {
        boolean isEnable = false;
        try {
            int permission = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission2 = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int phonesate = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE);
            // Asks for the whole group even if only one of the three permissions is missing.
            if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || phonesate != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, PERMISSIONS_ALL, REQUEST_EXTERNAL_STORAGE);
            } else {
                isEnable = true;
            }

        } catch (Exception e) {

        }
        // False here means either that a request is now pending or that an exception occurred.
        return isEnable;
    }

    public static boolean requestCameraPermission(final Activity context) {
        boolean isEnable = false;
        try {

            int permission2 = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);

            if (permission2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, PERMISSIONS_CAMERA, REQUEST_CAMERA_CODE);
            } else {
                isEnable = true;
            }

        } catch (Exception e) {

        }
        return isEnable;
    }


    public static boolean requestStoragePermissions(final Activity context) {
        boolean isEnable = false;
        try {
            int permission = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission2 = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                isEnable = true;
            }

        } catch (Exception e) {

        }
        return isEnable;
    }


    /**
     * Returns false at the first PERMISSION_DENIED entry. An empty array yields true.
     */
    public static boolean hasAllPermissionGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
