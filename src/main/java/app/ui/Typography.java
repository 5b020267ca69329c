/*
 * Holds fifteen A0.L_2 text styles grouped as display, headline, title, body and label, each in
 * large, medium and small, copied at construction from static fields of F.s_2. equals, hashCode
 * and toString cover the same fifteen fields, and the fields are final, so an instance's hash
 * cannot change after construction.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Typography {
    public final A0.L_2 displayLarge;
    public final A0.L_2 displayMedium;
    public final A0.L_2 displaySmall;
    public final A0.L_2 headlineLarge;
    public final A0.L_2 headlineMedium;
    public final A0.L_2 headlineSmall;
    public final A0.L_2 titleLarge;
    public final A0.L_2 titleMedium;
    public final A0.L_2 titleSmall;
    public final A0.L_2 bodyLarge;
    public final A0.L_2 bodyMedium;
    public final A0.L_2 bodySmall;
    public final A0.L_2 labelLarge;
    public final A0.L_2 labelMedium;
    public final A0.L_2 labelSmall;

    /**
     * The source fields do not follow field order: body reads a to c, display d to f, headline g
     * to i, label j to l and title m to o. Every instance gets the same references, so any two
     * instances compare equal.
     */
    public Typography() {
        A0.L_2 displayLargeStyle = F.s_2.d;
        A0.L_2 displayMediumStyle = F.s_2.e;
        A0.L_2 displaySmallStyle = F.s_2.f;
        A0.L_2 headlineLargeStyle = F.s_2.g;
        A0.L_2 headlineMediumStyle = F.s_2.h;
        A0.L_2 headlineSmallStyle = F.s_2.i;
        A0.L_2 titleLargeStyle = F.s_2.m;
        A0.L_2 titleMediumStyle = F.s_2.n;
        A0.L_2 titleSmallStyle = F.s_2.o;
        A0.L_2 bodyLargeStyle = F.s_2.a;
        A0.L_2 bodyMediumStyle = F.s_2.b;
        A0.L_2 bodySmallStyle = F.s_2.c;
        A0.L_2 labelLargeStyle = F.s_2.j;
        A0.L_2 labelMediumStyle = F.s_2.k;
        A0.L_2 labelSmallStyle = F.s_2.l;
        this.displayLarge = displayLargeStyle;
        this.displayMedium = displayMediumStyle;
        this.displaySmall = displaySmallStyle;
        this.headlineLarge = headlineLargeStyle;
        this.headlineMedium = headlineMediumStyle;
        this.headlineSmall = headlineSmallStyle;
        this.titleLarge = titleLargeStyle;
        this.titleMedium = titleMediumStyle;
        this.titleSmall = titleSmallStyle;
        this.bodyLarge = bodyLargeStyle;
        this.bodyMedium = bodyMediumStyle;
        this.bodySmall = bodySmallStyle;
        this.labelLarge = labelLargeStyle;
        this.labelMedium = labelMediumStyle;
        this.labelSmall = labelSmallStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: comparing an instance with itself returns true before any field is
        // read.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof Typography)) {
            return false;
        }
        Typography typography = (Typography) obj;
        // All fifteen fields are compared through Intrinsics.areEqual. hashCode must cover exactly the same
        // fields, or equal objects could hash differently.
        return Intrinsics.areEqual(this.displayLarge, typography.displayLarge) && Intrinsics.areEqual(this.displayMedium, typography.displayMedium) && Intrinsics.areEqual(this.displaySmall, typography.displaySmall) && Intrinsics.areEqual(this.headlineLarge, typography.headlineLarge) && Intrinsics.areEqual(this.headlineMedium, typography.headlineMedium) && Intrinsics.areEqual(this.headlineSmall, typography.headlineSmall) && Intrinsics.areEqual(this.titleLarge, typography.titleLarge) && Intrinsics.areEqual(this.titleMedium, typography.titleMedium) && Intrinsics.areEqual(this.titleSmall, typography.titleSmall) && Intrinsics.areEqual(this.bodyLarge, typography.bodyLarge) && Intrinsics.areEqual(this.bodyMedium, typography.bodyMedium) && Intrinsics.areEqual(this.bodySmall, typography.bodySmall) && Intrinsics.areEqual(this.labelLarge, typography.labelLarge) && Intrinsics.areEqual(this.labelMedium, typography.labelMedium) && Intrinsics.areEqual(this.labelSmall, typography.labelSmall);
    }

    @Override
    public final int hashCode() {
        // The running total is multiplied by 31 before each next field's hash is added, starting
        // from displayLarge and ending with labelSmall, so field order matters. Int overflow wraps
        // silently, and each field has its hashCode called directly.
        return this.labelSmall.hashCode() + ((this.labelMedium.hashCode() + ((this.labelLarge.hashCode() + ((this.bodySmall.hashCode() + ((this.bodyMedium.hashCode() + ((this.bodyLarge.hashCode() + ((this.titleSmall.hashCode() + ((this.titleMedium.hashCode() + ((this.titleLarge.hashCode() + ((this.headlineSmall.hashCode() + ((this.headlineMedium.hashCode() + ((this.headlineLarge.hashCode() + ((this.displaySmall.hashCode() + ((this.displayMedium.hashCode() + (this.displayLarge.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists all fifteen fields in declaration order, each through its own toString.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ')';
    }
}
