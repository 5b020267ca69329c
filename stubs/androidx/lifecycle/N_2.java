// Stand-in for the minified name androidx.lifecycle.N_2 (R8 merge of ViewTreeLifecycleOwner,
// ViewTreeViewModelStoreOwner and LifecycleOwnerKt statics, kept in its package): b get, e set
// the view's lifecycle owner, c the view's ViewModelStoreOwner, d lifecycleScope.
package androidx.lifecycle;

import android.view.View;

public final class N_2 {
    private N_2() {
    }

    public static LifecycleOwner b(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static ViewModelStoreOwner c(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void e(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
