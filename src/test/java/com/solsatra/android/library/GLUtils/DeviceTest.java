/*
 * Checks that Device's advertising id follows the value stored in the "adid_settings" preferences,
 * both at launch and after a pause and resume. The test launches the game, waits for the stored id
 * to appear, and then waits for Device's static fields to match it. It then overwrites the stored
 * id while the game is paused and expects the resume to publish the new value.
 */
package com.solsatra.android.library.GLUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * Polls up to 250 times at 20 ms each, about five seconds, until the status is ready and the
     * id matches. The assertions after the loop report the final state whether or not the wait ran
     * out.
     */
    private static void awaitId(String id) throws InterruptedException {
        for (int i = 0; i < 250 && !(Device.googleAdIdStatus == Device.GOOGLE_AD_ID_READY && id.equals(Device.googleAdId)); i++) {
            Thread.sleep(20);
        }
        assertEquals(id, Device.googleAdId);
        assertEquals(Device.GOOGLE_AD_ID_READY, Device.googleAdIdStatus);
    }

    @Test
    public void everyResumeFetchesTheAdvertisingIdAgain() throws Exception {
        ActivityController<UnityMainActivity> game = Robolectric.buildActivity(UnityMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // the advertising id service keeps the device's id here
        SharedPreferences ids = RuntimeEnvironment.getApplication().getSharedPreferences("adid_settings", Context.MODE_PRIVATE);
        // The id is written asynchronously after launch, so this waits up to about five seconds
        // for a value before reading it.
        for (int i = 0; i < 250 && ids.getString("adid_key", null) == null; i++) {
            Thread.sleep(20);
        }
        awaitId(ids.getString("adid_key", null));

        // Changing the stored id between pause and resume proves that the resume reads it again
        // instead of keeping the first value.
        game.pause();
        // commit writes synchronously, so the new value is in place before resume runs.
        ids.edit().putString("adid_key", "reset-by-user").commit();
        game.resume();
        awaitId("reset-by-user");
    }
}
