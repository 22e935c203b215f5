/*
 * Checks how StandardHIDController reports game controllers to the native side, as lines in
 * AtlasLog. Two devices are added to the input manager shadow, and only one of them is a gamepad.
 * Starting to listen must report the pad that is already attached. Later add and remove events
 * must yield exactly one disconnect and no line for the keyboard. Unregistering must leave the
 * static listener field null, which the test reads by reflection.
 */
package com.solsatra.android.library.GLUtils.controller;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;

import atlas.AtlasLog;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StandardHIDControllerTest {
    /** The listener that the system calls while the native side listens. */
    private static InputManager.InputDeviceListener registered() throws Exception {
        // The listener is only reachable through this private static field; a null value means
        // nothing is registered.
        Field field = StandardHIDController.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (InputManager.InputDeviceListener) field.get(null);
    }

    @Test
    public void registeredListenerReportsControllersUntilUnregistered() throws Exception {
        Robolectric.buildActivity(UnityMainActivity.class).setup();
        // Clears the lines logged during the activity launch, so only calls made by this test are
        // compared.
        AtlasLog.clear();
        InputManager input = (InputManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_SERVICE);
        InputDevice pad = new InputDevice.Builder().setId(41).setName("Pad One").setSources(InputDevice.SOURCE_GAMEPAD).build();
        InputDevice keyboard = new InputDevice.Builder().setId(42).setName("Keys").setSources(InputDevice.SOURCE_KEYBOARD).build();
        shadowOf(input).addInputDevice(pad);
        shadowOf(input).addInputDevice(keyboard);

        NativeBridgeHIDControllers.NativeListenerRegistered(0);
        // the pad already plugged in is reported when listening starts
        assertEquals(Arrays.asList("NativeControllerConnected(\"Pad One\")"), AtlasLog.lines());
        InputManager.InputDeviceListener listener = registered();
        // The keyboard (id 42) is added and removed around the pad's events, and the expected log
        // has no line for it at all.
        listener.onInputDeviceAdded(42);
        // The expected log gains no second connected line, so adding the pad that was already
        // reported at start is not logged again.
        listener.onInputDeviceAdded(41);
        listener.onInputDeviceRemoved(42);
        listener.onInputDeviceRemoved(41);
        // Across both removals and the unregistering, the final log holds a single disconnect line
        // after the initial connect.
        NativeBridgeHIDControllers.NativeListenerUnRegistered();

        assertEquals(Arrays.asList("NativeControllerConnected(\"Pad One\")", "NativeControllerDisconnected()"), AtlasLog.lines());
        assertNull(registered());
    }
}
