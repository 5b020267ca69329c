/*
 * Holds one immutable finding made of a type string, a details string and a block flag, with value
 * equality, hashing and a readable string form built from all three fields.
 */
package app.license;

import kotlin.jvm.internal.Intrinsics;

public final class Finding {
    public final boolean block;
    public final String details;
    public final String type;

    /**
     * details must be non-null, and checkNotNullParameter throws before any field is set; type is
     * stored without a check.
     */
    public Finding(String type, String details, boolean block) {
        Intrinsics.checkNotNullParameter(details, "details");
        this.type = type;
        this.details = details;
        this.block = block;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Finding)) {
            return false;
        }
        Finding finding = (Finding) obj;
        if (!Intrinsics.areEqual(this.type, finding.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, finding.details)) {
            return false;
        }
        return this.block == finding.block;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain, ((type * 31 + details) * 31 + block), over the same
        // three fields that equals compares.
        int hash = this.type.hashCode() * 31;
        int combined = (this.details.hashCode() + hash) * 31;
        return Boolean.hashCode(this.block) + combined;
    }

    @Override
    public final String toString() {
        return "Finding(type=" + this.type + ", details=" + this.details + ", block=" + this.block + ")";
    }
}
