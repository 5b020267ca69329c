package app.mic;

/**
 * 频谱样式。SpectrumDrawer dispatches on the ordinal, so the order is fixed. text is the chip
 * label, label the name shown in summaries, description the line under it.
 */
public enum SpectrumStyle {
    LED("LED 频谱", "LED", "经典 LED 柱状频谱", true),
    LED_STEREO("LED 立体声", "立体声", "左右声道分开显示", true),
    LED_SNOW("LED 落雪", "落雪", "峰值像雪花一样落下", true),
    LED_PRISM("LED 棱镜", "棱镜", "彩虹流光配色", true),
    LED_PRISM_STEREO("棱镜立体声", "棱镜立体声", "彩虹流光，左右声道分开", true),
    LED_MIRROR("LED 镜像", "镜像", "上下对称显示", true),
    LED_CENTER("LED 居中", "居中", "低频在中间，向两侧展开", true),
    RADIAL("环形", "环形", "每个频段一条放射状灯柱", false),
    LED_DOTS("LED 圆点", "圆点", "细点峰值，灯珠更淡", true),
    WATERFALL("瀑布图", "瀑布", "频谱随时间向下滚动", false),
    CURVE("曲线", "曲线", "填充曲线与峰值标记", true),
    LED_DENSE("LED 密集", "密集", "更密的灯珠", true);

    public static final C1.a_2<SpectrumStyle> entries = new C1.a_2<>(values());
    public final String label;
    public final String text;
    public final String description;
    public final boolean hasAxisLabels;

    SpectrumStyle(String label, String text, String description, boolean hasAxisLabels) {
        this.label = label;
        this.text = text;
        this.description = description;
        this.hasAxisLabels = hasAxisLabels;
    }
}
