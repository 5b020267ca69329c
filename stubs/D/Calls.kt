// Helpers shared by the stand-ins for the minified foundation, material3 and AndroidX names (no
// library counterpart): run a real composable with the real composer a Java call hands over, turn
// Java content into real content, read R8's $default masks, and take the real object out of a
// stand-in that wraps one (field `real`).
@file:JvmName("Calls")

package D

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The real composer behind the G.q_2 stand-in (or the composer itself). */
internal fun realComposer(composer: Composer): Composer = (composer as? G.q_2)?.real ?: composer

/** Runs the real composable block with the composer that the Java call passed. */
@Suppress("UNCHECKED_CAST")
internal fun call(composer: Composer, block: @Composable () -> Unit) {
    ((block as Any) as Function2<Composer, Int, Unit>).invoke(realComposer(composer), 0)
}

/** A TextUnit from its packed form (type in the high word: 1 sp, 2 em; value bits in the low). */
internal fun textUnit(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when (raw ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A TextOverflow from its int value (1 Clip, 2 Ellipsis, 3 Visible). */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** True when bit [index] of a $default mask is set: the real parameter there takes its default. */
internal fun dflt(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

/** The real object inside a stand-in wrapper (a public field `real`), or the value itself. */
internal fun unwrap(value: Any?): Any? {
    if (value == null) return null
    val field = try {
        value.javaClass.getField("real")
    } catch (e: NoSuchFieldException) {
        return value
    }
    return field.get(value)
}

/** Java content (a Function2 taking the composer, or an O.a_2) as real content. */
@Suppress("UNCHECKED_CAST")
internal fun content0(block: Any?): (@Composable () -> Unit)? = when (block) {
    null -> null
    is ComposableLambda -> block as @Composable () -> Unit
    else -> O.a_2.content(block) as @Composable () -> Unit
}

/**
 * Java content with a receiver (a Function3 (scope, composer, changed)) as real content; Java
 * content gets the scope the real library passes as the stand-in type it casts to (O.a_2.scope).
 */
@Suppress("UNCHECKED_CAST")
internal fun <S> content1(block: Any): @Composable S.() -> Unit {
    // A ComposableLambda is every FunctionN at once; a Kotlin cast to a function type checks the
    // first arity it finds (2), so it is called through its own type. One built from Java content
    // wraps the scope itself; Kotlin content takes the real one.
    val real = if (block is ComposableLambda) {
        { scope: S, composer: Composer, changed: Int ->
            block.invoke(scope, composer, changed)
            Unit
        }
    } else {
        val java = Fn.f3(block);
        { scope: S, composer: Composer, changed: Int ->
            java.invoke(O.a_2.scope(scope), G.q_2.wrap(composer), changed)
            Unit
        }
    }
    return real as @Composable S.() -> Unit
}

/** Size and padding modifiers with Dp given as float (the JVM names of the real ones carry '-'). */
internal fun heightDp(modifier: Modifier, value: Float): Modifier = modifier.height(Dp(value))

internal fun sizeDp(modifier: Modifier, value: Float): Modifier = modifier.size(Dp(value))

internal fun widthDp(modifier: Modifier, value: Float): Modifier = modifier.width(Dp(value))

internal fun paddingDp(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

/**
 * A real value in the stand-in type [name] another issue writes (its static of(real)), for a Java
 * call site that declares the stand-in type; the value itself while that stand-in does not exist.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> standIn(value: Any, name: String): T {
    val type = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        return value as T
    }
    if (type.isInstance(value)) return value as T
    val of = type.methods.first { it.name == "of" && it.parameterCount == 1 && it.parameterTypes[0].isInstance(value) }
    return of.invoke(null, value) as T
}
