// Stand-in for the minified name y0.r_2 (SemanticsPropertiesKt): a is its $$delegatedProperties
// array (the real KProperty of each semantics property, read before a key is set).
package y0

object r_2 {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val a: Array<kotlin.reflect.KProperty<*>> = Class.forName("androidx.compose.ui.semantics.SemanticsPropertiesKt").getDeclaredField("\$\$delegatedProperties").let { field ->
        field.isAccessible = true
        (field.get(null) as Array<*>).map { it as kotlin.reflect.KProperty<*> }.toTypedArray()
    }
}
