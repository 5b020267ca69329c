// Stand-in for the invented name numeric.LogConstants (kotlin.math's LN2 constant).
package numeric;

public final class LogConstants {
    public static final double logOfTwo = Math.log(2.0);

    private LogConstants() {
    }
}
