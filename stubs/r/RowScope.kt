// Stand-in for the readable alias r.RowScope (foundation.layout RowScope, the same type as
// r.d0_2): the wrapper r.e0_2 implements both, so Java content may cast to either.
package r

interface RowScope : d0_2
