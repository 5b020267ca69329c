/*
 * A one-argument function whose invoke branch is chosen by mode. Each of the four constructors
 * fills the shared source, payload, scope and size fields with different types, and the matching
 * branch casts them back. Mode 0 places rows of items using sizes and positions from an
 * arrangement, with a cross position per row. Mode 2 places an array of placeables at given
 * positions, offset by an alignment. Mode 1 records the lowest level at which a state object is
 * read and rejects a read of the derived state itself. Mode 3 and the default branch update a text
 * field's scroller from a cursor rectangle and shift the placeable by the scroll amount.
 */
package app.ui;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutPlacer extends J1.k_2 implements Function1 {
    /**
     * The first, second and fourth constructors set 1, 0 and 2; the third takes mode from its
     * caller, and any value other than 0 to 3 reaches the default branch.
     */
    public final int mode;
    public final Object source;
    public final Object payload;
    public final Object scope;
    /**
     * Meaning depends on mode: the main-axis size for mode 0, the level for mode 1, the cross-axis
     * size for mode 2, and the container size for mode 3 and the default.
     */
    public final int size;

    /**
     * Builds mode 1: size is subtracted from nesting.a to give the level that is recorded for each
     * read.
     */
    public LayoutPlacer(G.F_2 derivedState, O.b_2 nesting, j.x_2 readLevels, int level) {
        super(1);
        this.mode = 1;
        this.source = derivedState;
        this.payload = nesting;
        this.scope = readLevels;
        this.size = level;
    }

    /**
     * Builds mode 0; rows and crossAxisPositions run in parallel, since row r takes its cross
     * position from crossAxisPositions.get(r).
     */
    public LayoutPlacer(ArrayList rows, p0.H_2 measureScope, int mainAxisSize, ArrayList crossAxisPositions) {
        super(1);
        this.mode = 0;
        float spacing = D.l_2.a;
        this.source = rows;
        this.scope = measureScope;
        this.size = mainAxisSize;
        this.payload = crossAxisPositions;
    }

    public LayoutPlacer(p0.H_2 measureScope, p0.r_2 state, p0.O_2 placeable, int containerSize, int mode) {
        super(1);
        this.mode = mode;
        this.scope = measureScope;
        this.source = state;
        this.payload = placeable;
        this.size = containerSize;
    }

    /**
     * Builds mode 2; positions[i] is used for placeables[i], so positions needs at least as many
     * entries as placeables.
     */
    public LayoutPlacer(p0.O_2[] placeables, r.c0_2 measurePolicy, int crossAxisSize, int[] positions) {
        super(1);
        this.mode = 2;
        this.source = placeables;
        this.payload = measurePolicy;
        this.size = crossAxisSize;
        this.scope = positions;
    }

    @Override
    public final Object invoke(Object argument) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                p0.N_2 placement = (p0.N_2) argument;
                ArrayList rows = (ArrayList) source;
                int rowCount = rows.size();
                for (int row = 0; row < rowCount; row++) {
                    List items = (List) rows.get(row);
                    int itemCount = items.size();
                    int[] sizes = new int[itemCount];
                    int index = 0;
                    p0.H_2 measureScope;
                    while (true) {
                        measureScope = (p0.H_2) scope;
                        if (index >= itemCount) {
                            break;
                        }
                        // Each entry is the item's d field plus the spacing
                        // measureScope.m(D.l_2.c) for every item but the last; with d values 10,
                        // 20, 30 and a spacing of 4, sizes become 14, 24, 30.
                        sizes[index] = ((p0.O_2) items.get(index)).d + (index < CollectionsKt.getLastIndex(items) ? measureScope.m(D.l_2.c) : 0);
                        index++;
                    }
                    r.K_2 arrangement = r.i_2.b;
                    int[] positions = new int[itemCount];
                    for (int i = 0; i < itemCount; i++) {
                        positions[i] = 0;
                    }
                    androidx.compose.ui.unit.LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    // positions is read right after this call, so whatever arrangement.b leaves in
                    // it becomes each item's position; an entry it does not write stays 0.
                    arrangement.b(measureScope, size, sizes, layoutDirection, positions);
                    int placeCount = items.size();
                    for (int i = 0; i < placeCount; i++) {
                        // Item i of the row is placed with positions[i] and the row's entry from
                        // payload, so payload needs at least as many entries as there are rows.
                        p0.N_2.d(placement, (p0.O_2) items.get(i), positions[i], ((Number) ((ArrayList) payload).get(row)).intValue());
                    }
                }
                return unit;
            }
            case 1: {
                // Identity comparison: only the very G.F_2 stored in source triggers the
                // exception, not a different object that compares equal.
                if (argument == ((G.F_2) source)) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                if (argument instanceof Q.w_2) {
                    // Only Q.w_2 arguments are recorded. For example, with nesting.a at 5 and size
                    // 2 the level is 3.
                    int level = ((O.b_2) payload).a - size;
                    j.x_2 readLevels = (j.x_2) scope;
                    // A non-negative result indexes the stored levels and keeps the smaller one; a
                    // negative result uses Integer.MAX_VALUE, so the new level wins. A stored 1
                    // against a new 3 stays 1.
                    int found = readLevels.c(argument);
                    int min = Math.min(level, found >= 0 ? readLevels.c[found] : Integer.MAX_VALUE);
                    // A negative slot is turned into an index by bitwise complement, so -4 becomes
                    // 3; the argument and the minimum level are then written at that slot.
                    int slot = readLevels.b(argument);
                    if (slot < 0) {
                        slot = ~slot;
                    }
                    readLevels.b[slot] = argument;
                    readLevels.c[slot] = min;
                }
                return unit;
            }
            case 2: {
                p0.N_2 placement = (p0.N_2) argument;
                int index = 0;
                for (p0.O_2 placeable : (p0.O_2[]) source) {
                    int next = index + 1;
                    Intrinsics.checkNotNull(placeable);
                    Object parentData = placeable.N();
                    r.u_2 alignment = null;
                    // Parent data that is not an r.a0_2, or one whose c is null, leaves alignment
                    // null, and the measure policy's own b is used instead.
                    r.a0_2 rowColumnData = parentData instanceof r.a0_2 ? (r.a0_2) parentData : null;
                    r.c0_2 measurePolicy = (r.c0_2) payload;
                    measurePolicy.getClass();
                    if (rowColumnData != null) {
                        alignment = rowColumnData.c;
                    }
                    // Both paths receive the free space, size minus the placeable's e field: with
                    // size 100 and e 40, 60 is passed in. The alignment path always uses
                    // left-to-right direction.
                    int offset = alignment != null ? alignment.h.a(size - placeable.e, LayoutDirection.Ltr) : measurePolicy.b.a(size - placeable.e);
                    // index advances with each placeable, so the array position of the placeable
                    // picks its entry in scope.
                    p0.N_2.d(placement, placeable, ((int[]) scope)[index], offset);
                    index = next;
                }
                return unit;
            }
            case 3: {
                p0.N_2 placement = (p0.N_2) argument;
                app.flow.J_2 fieldState = (app.flow.J_2) source;
                v.q0_2 layoutResult = (v.q0_2) fieldState.d.invoke();
                A0.I_2 textLayout = layoutResult != null ? layoutResult.a : null;
                p0.m_2 measureScope = (p0.H_2) scope;
                // Only this branch passes the real direction to app.flow.N_2.h; the default branch
                // always passes false.
                boolean rtl = measureScope.getLayoutDirection() == LayoutDirection.Rtl;
                p0.O_2 placeable = (p0.O_2) payload;
                int width = placeable.d;
                G0.G_2 transformation = fieldState.c;
                Y.d_2 rect = app.flow.N_2.h(measureScope, fieldState.b, transformation, textLayout, rtl, width);
                p.V_2 orientation = p.V_2.Horizontal;
                int placeableWidth = placeable.d;
                v.o0 scroller = fieldState.a;
                // The scroller is updated from the cursor rectangle, the container size and the
                // placeable's d field before its value is read for placement.
                scroller.a(orientation, rect, size, placeableWidth);
                // The placeable moves opposite to the scroll value: a scroller value of 12.6
                // rounds to -13, while the other offset stays 0.
                p0.N_2.f(placement, placeable, Math.round(-scroller.a_3.g()), 0);
                return unit;
            }
            default: {
                p0.N_2 placement = (p0.N_2) argument;
                v.s0_2 fieldState = (v.s0_2) source;
                int cursor = fieldState.b;
                v.q0_2 layoutResult = (v.q0_2) fieldState.d.invoke();
                A0.I_2 textLayout = layoutResult != null ? layoutResult.a : null;
                p0.O_2 placeable = (p0.O_2) payload;
                int width = placeable.d;
                Y.d_2 rect = app.flow.N_2.h((p0.H_2) scope, cursor, fieldState.c, textLayout, false, width);
                // Same steps as mode 3 but along the vertical axis: the cursor comes from
                // fieldState.b, the e field replaces d, and the scroll offset goes into the second
                // coordinate.
                p.V_2 orientation = p.V_2.Vertical;
                int placeableHeight = placeable.e;
                v.o0 scroller = fieldState.a;
                scroller.a(orientation, rect, size, placeableHeight);
                p0.N_2.f(placement, placeable, 0, Math.round(-scroller.a_3.g()));
                return unit;
            }
        }
    }
}
