// Stand-in for the minified name S.m_2 (Modifier.Element): a real Modifier.Element.
package S

import androidx.compose.ui.Modifier

interface m_2 : Modifier.Element
