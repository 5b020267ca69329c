// Stand-in for the minified name I1.h_2: kotlin.jvm.functions.Function6 (no renamed member is
// called or implemented).
package I1;

public interface h_2 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
}
