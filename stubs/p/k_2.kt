// Stand-in for the minified name p.k_2 (foundation.relocation BringIntoViewResponder): a real one.
@file:OptIn(ExperimentalFoundationApi::class)

package p

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewResponder

interface k_2 : BringIntoViewResponder
