// Stand-in for the minified name y0.r_2 (SemanticsPropertiesKt): a is its $$delegatedProperties
// array (the KProperty of each semantics property, read before a key is set), each entry as the
// P1.d_2 stand-in around the real one.
package y0

object r_2 {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val a: Array<P1.d_2> = Class.forName("androidx.compose.ui.semantics.SemanticsPropertiesKt").getDeclaredField("\$\$delegatedProperties").let { field ->
        field.isAccessible = true
        (field.get(null) as Array<*>).map { P1.d_2(it as kotlin.reflect.KProperty<Any?>) }.toTypedArray()
    }
}
