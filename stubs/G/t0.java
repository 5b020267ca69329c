// Stand-in for the minified name G.t0 (RecomposeScopeImpl as ScopeUpdateScope): the Java code
// stores its restart block in d; the real scope calls it through the lambda G.q_2.r() installs.
package G;

import kotlin.jvm.functions.Function2;

public final class t0 {
    public Function2 d;
}
