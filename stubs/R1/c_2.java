// Stand-in for the minified name R1.c_2: hands on to kotlin.text.StringsKt (n0 is
// substringAfterLast with the whole string as missingDelimiterValue, its default).
package R1;

import kotlin.text.StringsKt;

public final class c_2 {
    private c_2() {
    }

    public static String n0(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
