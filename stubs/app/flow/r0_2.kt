// Stand-in for the minified name app.flow.r0_2 (foundation.text UndoManager, internal): e is
// forceNextSnapshot.
package app.flow

class r0_2 {
    @JvmField
    var e: Boolean = false
}
