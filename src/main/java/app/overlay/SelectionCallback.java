/*
 * Writes a fixed tab index into selectedTab through h each time it is invoked, so one instance
 * always selects the same tab.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 将固定的选项序号写入状态。 */
public final class SelectionCallback implements Function0 {
  public final int index;
  public final G.g0_2 selectedTab;

  public SelectionCallback(final G.g0_2 selectedTab, final int index) {
    this.index = index;
    this.selectedTab = selectedTab;
  }

  @Override
  public final Object invoke() {
    // Any index other than 0 or 1, including negatives, writes 2. For example, index 5 calls h(2).
    switch (this.index) {
      case 0:
        this.selectedTab.h(0);
        break;
      case 1:
        this.selectedTab.h(1);
        break;
      default:
        this.selectedTab.h(2);
    }

    return Unit.INSTANCE;
  }
}
