// Stand-in for the minified name v1.c_2: kotlin.Function, the common super-interface of the
// function types.
package v1;

public interface c_2 extends kotlin.Function<Object> {
}
