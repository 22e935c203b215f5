/*
 * A single static listener is registered with the InputManager on the main looper. Each added
 * device that is a gamepad or joystick and not yet recorded is reported to
 * NativeBridgeHIDControllers by name, and its removal is reported once. Start and stop work as a
 * pair: a second start while running does nothing, and stop clears the instance.
 */
package com.solsatra.android.library.GLUtils.controller;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;

import com.solsatra.android.library.GLUtils.SUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * While started, tells the native side about game controllers that connect and leave.
 */
public class StandardHIDController implements InputManager.InputDeviceListener {
    private static StandardHIDController listener = null;
    /**
     * These are the ids already reported as connected. The start-up sweep and the system callbacks
     * can both report the same id, so the set keeps native reports from repeating.
     */
    private final Set<Integer> connected = new HashSet<Integer>();

    public static void StartControllerListener(int inControllerId) {
        if (listener == null) {
            listener = new StandardHIDController();
            getInputManager().registerInputDeviceListener(listener, new Handler(Looper.getMainLooper()));
            // Controllers already plugged in are reported as if they connected now.
            for (int deviceId : getInputManager().getInputDeviceIds()) {
                listener.onInputDeviceAdded(deviceId);
            }
        }
    }

    public static void StopControllerListener() {
        if (listener != null) {
            getInputManager().unregisterInputDeviceListener(listener);
            // Clearing the static lets a later start register a fresh instance with an empty set.
            listener = null;
        }
    }

    private static InputManager getInputManager() {
        return (InputManager) SUtils.getApplicationContext().getSystemService(Context.INPUT_SERVICE);
    }

    private static boolean isController(InputDevice device) {
        int sources = device.getSources();
        // Each mask uses the whole source constant, so every bit of it must be present. A
        // keyboard, SOURCE_KEYBOARD 0x101, shares only bit 0x001 with SOURCE_GAMEPAD 0x401 and
        // fails the test.
        return (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    public void onInputDeviceAdded(int deviceId) {
        InputDevice device = getInputManager().getInputDevice(deviceId);
        // getInputDevice can return null for a device that is already gone. add returns false for
        // an id already in the set, so the native side hears of each connection once.
        if (device != null && isController(device) && connected.add(deviceId)) {
            NativeBridgeHIDControllers.NativeControllerConnected(device.getName());
        }
    }

    public void onInputDeviceRemoved(int deviceId) {
        // Removing a device that was never reported, such as a keyboard, sends nothing. The
        // disconnect call carries no id or name.
        if (connected.remove(deviceId)) {
            NativeBridgeHIDControllers.NativeControllerDisconnected();
        }
    }

    public void onInputDeviceChanged(int deviceId) {
    }
}
