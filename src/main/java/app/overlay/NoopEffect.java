/*
 * a() reads kind and returns without acting, and doStart and doStop have empty bodies.
 */
package app.overlay;

/// Dispose result that does nothing.
public final class NoopEffect implements G.H_2 {
  public final int kind;

  public NoopEffect(int kind) {
    this.kind = kind;
  }

  private final void doStart() { }

  private final void doStop() { }

  @Override public final void a() {
    int kind = this.kind;
  }
}
