// Stand-in for the minified name o.m_2 (foundation.selection ToggleableNode's onClick lambda
// { onValueChange(!value) }).
package o

class m_2(private val onValueChange: Any, private val value: Boolean) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        D.Fn.f1<Boolean, Unit>(onValueChange).invoke(!value)
    }
}
