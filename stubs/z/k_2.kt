// Stand-in for the minified name z.k_2 (foundation.text.selection OffsetProvider, internal to the
// library): the provider of a selection handle's position (a packed Offset).
package z

fun interface k_2 {
    fun a(): Long
}
