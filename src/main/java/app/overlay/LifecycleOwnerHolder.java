/*
 * Provides one process-wide owner object backed by a lifecycle registry and a saved-state
 * controller. The static block moves the lifecycle to RESUMED when the class loads. b returns the
 * controller's d field, and c returns the registry.
 */
package app.overlay;

public final class LifecycleOwnerHolder implements androidx.lifecycle.u_2, l1.f_2 {
    /**
     * INSTANCE must come first, because static initializers run in text order and both fields
     * below receive it in their constructors.
     */
    public static final LifecycleOwnerHolder INSTANCE = new LifecycleOwnerHolder();
    public static final androidx.lifecycle.w_2 lifecycleRegistry = new androidx.lifecycle.w_2(LifecycleOwnerHolder.INSTANCE);
    public static final X.u_2 savedStateController = new X.u_2(LifecycleOwnerHolder.INSTANCE);

    static {
        savedStateController.d();
        savedStateController.e(null);
        androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.RESUMED;
        lifecycleRegistry.c("setCurrentState");
        lifecycleRegistry.setCurrentState(state);
    }

    @Override
    public final l1.e_2 b() {
        return (l1.e_2) savedStateController.d;
    }

    @Override
    public final androidx.lifecycle.w_2 c() {
        return lifecycleRegistry;
    }
}
