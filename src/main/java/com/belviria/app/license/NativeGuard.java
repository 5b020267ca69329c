/*
 * Loads the belviria_guard native library on class load and exposes its native probe call.
 */
package com.belviria.app.license;

public final class NativeGuard {
    public static final NativeGuard instance = new NativeGuard();

    static {
        System.loadLibrary("belviria_guard");
    }

    public final native int probe();
}
