/*
 * Checks the result codes PermissionActivity sets for the permission named in its "permissionType"
 * extra. A granted answer finishes the activity with 1 and a refusal with 2, and a later resume
 * keeps an answer already given. Pressing back, launching without the extra, or resuming a second
 * time without an answer all give 2. A first resume before any answer leaves the platform default.
 */
package com.solsatra.android.library.PackageUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * Only creates the activity, so each test decides when or whether it resumes. A null
     * permission leaves the extra out entirely.
     */
    private static ActivityController<PermissionActivity> ask(String permission) {
        Intent intent = new Intent();
        if (permission != null) {
            intent.putExtra("permissionType", permission);
        }
        return Robolectric.buildActivity(PermissionActivity.class, intent).create();
    }

    @Test
    public void grantedGivesOneAndRefusedGivesTwo() {
        PermissionActivity granted = ask(Manifest.permission.CAMERA).resume().get();
        // By the first resume, exactly the permission from the extra has been requested.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                shadowOf(granted).getLastRequestedPermission().requestedPermissions);
        granted.onRequestPermissionsResult(701, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The activity finishes as soon as the answer arrives, with the grant mapped to result
        // code 1.
        assertTrue(granted.isFinishing());
        assertEquals(1, shadowOf(granted).getResultCode());

        PermissionActivity refused = ask(Manifest.permission.CAMERA).resume().get();
        refused.onRequestPermissionsResult(701, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(2, shadowOf(refused).getResultCode());
        // a resume after the answer keeps it
        refused.onResume();
        assertEquals(2, shadowOf(refused).getResultCode());
    }

    @Test
    public void backNoExtraAndUnansweredResumeGiveTwo() {
        PermissionActivity back = ask(Manifest.permission.CAMERA).get();
        // onKeyDown returns true, so the back key is consumed; the activity sets 2 and finishes at
        // once.
        assertTrue(back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());

        // Without the extra, create alone already sets 2 and finishes, with no resume needed.
        PermissionActivity none = Robolectric.buildActivity(PermissionActivity.class).create().get();
        assertEquals(2, shadowOf(none).getResultCode());
        assertTrue(none.isFinishing());

        ActivityController<PermissionActivity> unanswered = ask(Manifest.permission.CAMERA).resume();
        // RESULT_CANCELED is the value before any setResult call, so this shows the first resume
        // sets no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unanswered.get()).getResultCode());
        // A second resume with the request still unanswered is treated like a refusal and gives 2.
        unanswered.pause().resume();
        assertEquals(2, shadowOf(unanswered.get()).getResultCode());
    }
}
