// Stand-in for the minified name p0.m_2 (IntrinsicMeasureScope): a real IntrinsicMeasureScope.
package p0

import androidx.compose.ui.layout.IntrinsicMeasureScope

interface m_2 : IntrinsicMeasureScope
