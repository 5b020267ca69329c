package app.mic;

/**
 * 采集输入。ComposeUtils.findDeviceForRoute relies on this ordinal order: built-in microphone,
 * Bluetooth, USB, wired (AUX), then system audio, which matches no input device.
 */
public enum InputRoute {
    BUILTIN("手机麦克风"),
    BLUETOOTH("蓝牙"),
    USB("USB"),
    WIRED("AUX"),
    SYSTEM_AUDIO("系统声音");

    public static final C1.a_2<InputRoute> entries = new C1.a_2<>(values());
    public final String label;

    InputRoute(String label) {
        this.label = label;
    }
}
