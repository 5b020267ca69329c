// Stand-in for the minified name b0.b_2 (CanvasDrawScope): a real DrawScope.
package b0

interface b_2 : androidx.compose.ui.graphics.drawscope.DrawScope
