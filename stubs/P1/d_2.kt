// Stand-in for the minified name P1.d_2: kotlin.reflect.KProperty, handing on to a real one (e.g.
// an entry of a $$delegatedProperties array).
package P1

import kotlin.reflect.KProperty

class d_2(private val property: KProperty<Any?>) : KProperty<Any?> by property
