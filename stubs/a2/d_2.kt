// Stand-in for the minified name a2.d_2: kotlinx.coroutines.sync MutexImpl (Mutex()), handing on
// to a real one.
package a2

import kotlinx.coroutines.sync.Mutex

class d_2 : Mutex by Mutex()
