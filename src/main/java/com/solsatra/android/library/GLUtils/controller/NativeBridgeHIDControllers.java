/*
 * Bridges native code and Java for HID game controllers: native methods carry axis input and
 * connect or disconnect events, while native register and unregister calls start or stop
 * StandardHIDController's listener for a controller id.
 */
package com.solsatra.android.library.GLUtils.controller;

public class NativeBridgeHIDControllers {
    public static native void NativeHandleInputEvents(int inControllerAxis, double inDelta);
    public static native void NativeControllerConnected(String inName);
    public static native void NativeControllerDisconnected();

    public static void NativeListenerRegistered(int inControllerId) {
        StandardHIDController.StartControllerListener(inControllerId);
    }
    public static void NativeListenerUnRegistered() {
        StandardHIDController.StopControllerListener();
    }
}
