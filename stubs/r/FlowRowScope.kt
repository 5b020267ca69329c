// Stand-in for the readable alias r.FlowRowScope (foundation.layout FlowRowScope, the same type as
// r.L_2).
package r

interface FlowRowScope : L_2
