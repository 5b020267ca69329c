// Stand-in for the minified name D.l_2 (material3 AlertDialogKt): c ButtonsMainAxisSpacing, a
// ButtonsCrossAxisSpacing (Dp values; the map is unsure of a: it is read but not used), b the
// internal AlertDialogFlowRow(mainAxisSpacing, crossAxisSpacing, content). Kotlin cannot see these
// internal members; the JVM reaches them by name.
package D

import androidx.compose.runtime.Composer

object l_2 {
    private val kt = Class.forName("androidx.compose.material3.AlertDialogKt")

    @JvmField
    val a: Float = kt.getMethod("access\$getButtonsCrossAxisSpacing\$p").invoke(null) as Float

    @JvmField
    val c: Float = kt.getMethod("access\$getButtonsMainAxisSpacing\$p").invoke(null) as Float

    private val flowRow = kt.getMethod(
        "AlertDialogFlowRow-ixp7dh8", Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
        Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType,
    )

    @JvmStatic
    fun b(content: Any, composer: Composer, changed: Int) {
        flowRow.invoke(null, c, a, content0(content), realComposer(composer), changed and 1)
    }
}
