// Stand-in for the minified name j.x_2 (androidx.collection MutableObjectIntMap, a final class):
// holds the real map; fields b (keys) and c (values) are its arrays, re-read after each call;
// c(key) findKeyIndex, b(key) the private findIndex (insert slot, negative when the key is there).
package j;

import java.lang.reflect.Method;

import androidx.collection.MutableObjectIntMap;

public final class x_2 {
    private static final Method FIND_INDEX;

    static {
        try {
            FIND_INDEX = MutableObjectIntMap.class.getDeclaredMethod("findIndex", Object.class);
            FIND_INDEX.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public final MutableObjectIntMap<Object> real;
    public Object[] b;
    public int[] c;

    public x_2(MutableObjectIntMap<Object> real) {
        this.real = real;
        refresh();
    }

    private void refresh() {
        b = real.keys;
        c = real.values;
    }

    public int c(Object key) {
        int index = real.findKeyIndex(key);
        refresh();
        return index;
    }

    public int b(Object key) {
        try {
            int index = (Integer) FIND_INDEX.invoke(real, key);
            refresh();
            return index;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
