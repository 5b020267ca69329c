package app.mic;

/**
 * 直通输出。ComposeUtils.findPreferredDevice relies on this ordinal order: speaker, earpiece,
 * Bluetooth, USB, wired.
 */
public enum OutputRoute {
    SPEAKER("扬声器"),
    EARPIECE("听筒"),
    BLUETOOTH("蓝牙"),
    USB("USB"),
    WIRED("有线耳机");

    public static final C1.a_2<OutputRoute> entries = new C1.a_2<>(values());
    public final String label;

    OutputRoute(String label) {
        this.label = label;
    }
}
