// Stand-in for the minified name r.E_2 (foundation.layout FlowLayoutKt): a is FlowRow(modifier,
// horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content); R8
// folded the mask: arguments left as null/0 are the defaults. The content gets the r.L_2 /
// r.FlowRowScope stand-in scope.
@file:OptIn(ExperimentalLayoutApi::class)

package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope as RealFlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import D.call
import D.content1
import D.unwrap

object E_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, horizontalArrangement: Any?, verticalArrangement: Any?, maxItemsInEachRow: Int, maxLines: Int,
        overflow: Any?, content: Any, composer: Composer, changed: Int,
    ) {
        val m: Modifier = modifier ?: Modifier
        val h = unwrap(horizontalArrangement) as Arrangement.Horizontal? ?: Arrangement.Start
        val v = unwrap(verticalArrangement) as Arrangement.Vertical? ?: Arrangement.Top
        val items = if (maxItemsInEachRow > 0) maxItemsInEachRow else Int.MAX_VALUE
        val lines = if (maxLines > 0) maxLines else Int.MAX_VALUE
        val o = unwrap(overflow) as FlowRowOverflow? ?: FlowRowOverflow.Clip
        val body = content1<RealFlowRowScope>(content)
        call(composer) { FlowRow(m, h, v, items, lines, o, body) }
    }
}
