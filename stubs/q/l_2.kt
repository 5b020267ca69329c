// Stand-in for the minified name q.l_2 (foundation.interaction PressInteraction.Cancel, a final class): the type the
// copied interaction counter tests values against. The real class cannot be extended, so real
// interactions are not instances of it; the real library keeps its own count.
package q

import androidx.compose.foundation.interaction.PressInteraction

interface l_2 : PressInteraction
