// Stand-in for the invented name errors.UnreachableException: kotlin.NoWhenBranchMatchedException.
package errors;

import kotlin.NoWhenBranchMatchedException;

public final class UnreachableException extends NoWhenBranchMatchedException {
    public UnreachableException() {
        super();
    }
}
