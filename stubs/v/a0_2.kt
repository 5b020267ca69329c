// Stand-in for the minified name v.a0_2 (foundation.text TextDragObserver, internal to the library):
// only a type for the copied selection-handle code, which calls none of its members.
package v

interface a0_2
