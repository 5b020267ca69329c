// Stand-in for the minified name O.f_2 (ComposableLambdaKt): rememberComposableLambda with the
// Java block as content; Kotlin content, already a ComposableLambda, is kept.
package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object block, Composer composer) {
        if (block instanceof ComposableLambda) {
            return new a_2((ComposableLambda) block);
        }
        return new a_2(ComposableLambdaKt.rememberComposableLambda(key, true, a_2.content(block), composer, 0));
    }
}
