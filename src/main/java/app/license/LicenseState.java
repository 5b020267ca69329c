/*
 * Immutable snapshot of license status: whether it is active, a message, an offline-until value, a
 * syncing flag, and a recovery id with its key hash. equals checks all six fields in declaration
 * order and stops at the first difference. hashCode and toString cover the same six fields, so two
 * equal states also hash alike.
 */
package app.license;

import G.m_2;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseState {
   public final boolean active;
   public final String message;
   public final long offlineUntil;
   public final boolean syncing;
   public final String recoveryId;
   public final String recoveryKeyHash;

   /**
    * message, recoveryId and recoveryKeyHash must be non-null, and a null throws before any field
    * is assigned; offlineUntil and the two flags accept any value.
    */
   public LicenseState(final boolean active, final String message, final long offlineUntil, final boolean syncing, final String recoveryId, final String recoveryKeyHash) {
      super();
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(recoveryId, "recoveryId");
      Intrinsics.checkNotNullParameter(recoveryKeyHash, "recoveryKeyHash");
      this.active = active;
      this.message = message;
      this.offlineUntil = offlineUntil;
      this.syncing = syncing;
      this.recoveryId = recoveryId;
      this.recoveryKeyHash = recoveryKeyHash;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof LicenseState)) {
         return false;
      } else {
         LicenseState other = (LicenseState)obj;
         if (this.active != other.active) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
         } else if (this.offlineUntil != other.offlineUntil) {
            return false;
         } else if (this.syncing != other.syncing) {
            return false;
         } else if (!Intrinsics.areEqual(this.recoveryId, other.recoveryId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.recoveryKeyHash, other.recoveryKeyHash);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Boolean.hashCode(this.active) * 31;
      // The message hash is folded in here, then m_2.b mixes in offlineUntil and m_2.c mixes in
      // syncing, each called with the multiplier 31.
      int combined = m_2.c(m_2.b((this.message.hashCode() + hash) * 31, 31, this.offlineUntil), 31, this.syncing);
      int partial = (this.recoveryId.hashCode() + combined) * 31;
      return this.recoveryKeyHash.hashCode() + partial;
   }

   @Override
   public final String toString() {
      // Fields are copied to locals first; the output lists all six in declaration order,
      // including the recovery key hash.
      boolean active = this.active;
      String message = this.message;
      long offlineUntil = this.offlineUntil;
      boolean syncing = this.syncing;
      String recoveryId = this.recoveryId;
      String recoveryKeyHash = this.recoveryKeyHash;
      return "LicenseState(active=" + active + ", message=" + message + ", offlineUntil=" + offlineUntil + ", syncing=" + syncing + ", recoveryId=" + recoveryId + ", recoveryKeyHash=" + recoveryKeyHash + ")";
   }
}
