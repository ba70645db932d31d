/*
 * Drives MyActivity under Robolectric through its storage-permission flow. A press on the first
 * control shows a loading text and asks for read and write storage. Only a grant closes the
 * activity, and no request is made when write storage is already held.
 */
package com.att.csoiam.mobilekey.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.att.csoiam.mobilekey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void pressShowsLoadingAndGrantFinishes() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity activity = controller.get();
        // android.R.id.content holds the inflated layout, and the click goes to the first child of
        // that layout's root, so the test depends on the layout's child order.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("Loading.....", ((TextView) activity.findViewById(R.id.id_result)).getText().toString());

        // The shadow records the last requestPermissions call, with its request code and
        // permission names, and shows no dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0x14, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The results go to the callback directly, as the system would deliver them after the user
        // answered. A denial of both must leave the activity running.
        activity.onRequestPermissionsResult(0x14, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(0x14, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        // The rest of the lifecycle runs after finish, so any throw during teardown fails the
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void noRequestWhenOneStoragePermissionIsHeld() {
        // The grant is made before the activity is built, so it is already in place during setup.
        // Holding write storage alone is expected to skip the request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
