// Stand-in for the minified name r0.c_2 (BackwardsCompatNode, final): the copied
// ModifierLocalManager tests for it and reads its element (q) and readValues (s); a stand-in node
// (S.n_2) with those two fields.
package r0;

import androidx.compose.ui.Modifier;
import java.util.HashSet;

public abstract class c_2 extends S.n_2 {
    public Modifier.Element q;
    public HashSet<Object> s = new HashSet<>();
}
