// Stand-in for the minified name z.P_2 (foundation.text.selection TextPreparedSelectionState,
// internal): a is cachedX, the remembered horizontal position (null when reset).
package z

class P_2 {
    @JvmField
    var a: Float? = null
}
