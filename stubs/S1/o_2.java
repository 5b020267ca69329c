// Stand-in for the minified name S1.o_2 (R8 placed it in S1): kotlin.NoWhenBranchMatchedException.
package S1;

import kotlin.NoWhenBranchMatchedException;

public final class o_2 extends NoWhenBranchMatchedException {
    public o_2() {
        super();
    }
}
