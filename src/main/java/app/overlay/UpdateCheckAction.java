package app.overlay;

import kotlin.jvm.functions.Function0;
import app.compose.ui.ComposeUtils;
import app.license.LicenseState;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/// Kind 0 sets the flag, clears the text and launches FetchStatusCoroutine.
/// Kind 1 launches ReleaseCoroutine when the text check passes and the license is inactive, else runs onDone.
public final class UpdateCheckAction implements Function0 {
  public final int kind;
  public final X1.d_2 scope;
  public final G.c0_2 first;
  public final G.c0_2 second;
  public final Function0 onDone;
  public final G.c0_2 third;
  public final G.c0_2 fourth;

  /**
   * This constructor is kind 0, with onDone in fourth place. The overload is chosen by where the
   * Function0 sits, so reordering arguments selects the other kind.
   */
  public UpdateCheckAction(X1.d_2 scope, G.c0_2 first,
      G.c0_2 second, Function0 onDone, G.c0_2 third, G.c0_2 fourth) {
    this.kind = 0;
    this.scope = scope;
    this.first = first;
    this.second = second;
    this.onDone = onDone;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * This constructor is kind 1, with onDone second. Here first holds the text and second the
   * license state.
   */
  public UpdateCheckAction(X1.d_2 scope, Function0 onDone, G.c0_2 first,
      G.c0_2 second, G.c0_2 third, G.c0_2 fourth) {
    this.kind = 1;
    this.scope = scope;
    this.onDone = onDone;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override public final Object invoke() {
    switch (kind) {
      case 0: {
        G.c0_2 first = this.first;
        // The flag is set and the text cleared before the launch, so the coroutine starts with
        // both already updated.
        first.setValue(Boolean.TRUE);
        G.c0_2 second = this.second;
        second.setValue("");
        G.c0_2 third = this.third;
        G.c0_2 fourth = this.fourth;
        Function0 onDone = this.onDone;
        FetchStatusCoroutine coroutine = new FetchStatusCoroutine(onDone, third, second, fourth, first, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
      }
      default: {
        // ReleaseCoroutine launches only when StringsKt.isBlank accepts the text and the license is
        // inactive. Every other case, including an active license, runs onDone instead.
        if (StringsKt.isBlank((String) this.first.getValue()) && !((LicenseState) this.second.getValue()).active) {
            G.c0_2 third = this.third;
            // third is set to true before the coroutine is launched.
            third.setValue(Boolean.TRUE);
            G.c0_2 fourth = this.fourth;
            ReleaseCoroutine coroutine = new ReleaseCoroutine(fourth, third, null);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        } else {
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
