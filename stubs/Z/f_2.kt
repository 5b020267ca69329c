// Stand-in for the minified name Z.f_2 (ImageBitmap): a real ImageBitmap.
package Z

import androidx.compose.ui.graphics.ImageBitmap

interface f_2 : ImageBitmap
