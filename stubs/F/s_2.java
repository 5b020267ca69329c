// Stand-in for the minified name F.s_2 (material3.tokens.TypographyTokens, internal): its fifteen
// text styles as A0.L_2, body a-c, display d-f, headline g-i, label j-l, title m-o, read from the
// real Typography() (whose defaults are these tokens).
package F;

import androidx.compose.material3.Typography;

public final class s_2 {
    private static final Typography T = new Typography();
    public static final A0.L_2 a = new A0.L_2(T.getBodyLarge());
    public static final A0.L_2 b = new A0.L_2(T.getBodyMedium());
    public static final A0.L_2 c = new A0.L_2(T.getBodySmall());
    public static final A0.L_2 d = new A0.L_2(T.getDisplayLarge());
    public static final A0.L_2 e = new A0.L_2(T.getDisplayMedium());
    public static final A0.L_2 f = new A0.L_2(T.getDisplaySmall());
    public static final A0.L_2 g = new A0.L_2(T.getHeadlineLarge());
    public static final A0.L_2 h = new A0.L_2(T.getHeadlineMedium());
    public static final A0.L_2 i = new A0.L_2(T.getHeadlineSmall());
    public static final A0.L_2 j = new A0.L_2(T.getLabelLarge());
    public static final A0.L_2 k = new A0.L_2(T.getLabelMedium());
    public static final A0.L_2 l = new A0.L_2(T.getLabelSmall());
    public static final A0.L_2 m = new A0.L_2(T.getTitleLarge());
    public static final A0.L_2 n = new A0.L_2(T.getTitleMedium());
    public static final A0.L_2 o = new A0.L_2(T.getTitleSmall());

    private s_2() {
    }
}
