// Stand-in for the minified name z.k_2 (foundation.text.selection OffsetProvider, internal to the
// library): only a type for the copied selection-handle code, which calls none of its members.
package z

interface k_2
