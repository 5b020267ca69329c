// Stand-in for the minified name app.flow.E_2 (foundation.text DeadKeyCombiner, internal): a is the
// pending dead key's code point (null when none).
package app.flow

class E_2 {
    @JvmField
    var a: Int? = null
}
