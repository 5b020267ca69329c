// Stand-in for androidx.compose.foundation.BorderModifierNodeElement, which OverlayActions
// constructs directly although its Java-visible constructor is private (the public one is
// synthetic): new BorderModifierNodeElement(width, brush, shape) is Modifier.border(width.dp,
// brush, shape), a real Modifier (S.o_2). Stand-in brushes and shapes are unwrapped.
package n

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import D.unwrap

class BorderModifierNodeElement private constructor(private val real: Modifier) : S.o_2, Modifier by real {
    constructor(width: Float, brush: Any, shape: Any) :
        this(Modifier.border(Dp(width), unwrap(brush) as Brush, unwrap(shape) as Shape))

    override fun then(other: Modifier): Modifier = real.then(other)
}
