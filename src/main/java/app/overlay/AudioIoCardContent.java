/*
 * Draws the audio input/output card body. It shows an optional external-device notice, an input
 * route picker, an output route picker, the live device names while running, a hint chosen by
 * displayOnly, and a system-audio note. Picker labels are built from InputRoute and OutputRoute
 * entries in their listed order. Each selected index is that value's position in the same list, so
 * labels and indices stay aligned. Input changes go through an IndexedAction wrapping
 * onInputSelected, rebuilt when that callback changes. Output changes go to a SettingsApplier(5)
 * built once. All holders are read at draw time.
 */
package app.overlay;

import D.Z1_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.ui.unit.TextUnitKt;
import app.license.SettingsApplier;
import app.mic.InputRoute;
import app.mic.OutputRoute;
import app.ui.audio.AudioComposables;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** SettingCard 内容（输入/输出设备选择及说明）。 */
public final class AudioIoCardContent implements Function3 {
  /**
   * Only selects which hint text is shown; the output picker is still drawn and enabled the same
   * way here.
   */
  public final boolean displayOnly;
  public final G.c0_2 inputDeviceName;
  public final G.c0_2 outputDeviceName;
  public final G.c0_2 selectedInput;
  public final G.c0_2 selectedOutput;
  public final G.c0_2 running;
  public final G.c0_2 externalDevice;
  /**
   * Only adds the extra note at the end; both pickers are drawn the same whether it is true or
   * false.
   */
  public final boolean systemAudio;
  public final Function1 onInputSelected;

  public AudioIoCardContent(final Function1 onInputSelected, final boolean displayOnly, final boolean systemAudio, final G.c0_2 externalDevice, final G.c0_2 selectedInput, final G.c0_2 selectedOutput, final G.c0_2 running, final G.c0_2 inputDeviceName, final G.c0_2 outputDeviceName) {
    this.onInputSelected = onInputSelected;
    this.displayOnly = displayOnly;
    this.systemAudio = systemAudio;
    this.externalDevice = externalDevice;
    this.selectedInput = selectedInput;
    this.selectedOutput = selectedOutput;
    this.running = running;
    this.inputDeviceName = inputDeviceName;
    this.outputDeviceName = outputDeviceName;
  }

  /**
   * Renders the input/output card body. Nothing here calls onInputSelected directly; only the input
   * handler built below receives it.
   */
  @Override
  public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
    final r.s_2 sectionScope = (r.s_2) scopeArg;
    final G.q_2 composer = (G.q_2) composerArg;
    final int changed = ((Number) changedArg).intValue();
    Intrinsics.checkNotNullParameter(sectionScope, "$this$SettingCard");
    if ((changed & 17) == 16 && composer.x()) {
      composer.L();
    } else {
      composer.Q(2049939197);
      // The external-device notice is drawn only while externalDevice is true and is never replaced
      // by other text.
      if (((Boolean) externalDevice.getValue()).booleanValue()) {
        final long textColor = ((D.H_2) composer.k(D.J_2.a)).a;
        final long textSize = TextUnitKt.getSp(12);
        Z1_2.b("已检测到外接音频设备，可在下方选择", b_2.j(S.l_2.a, 0.0f, 0.0f, 0.0f, 6, 7), textColor, textSize, null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
      }
      composer.p(false);
      AudioComposables.HintText("输入", composer, 6);
      final w1.d_2 entries = InputRoute.entries;
      // The list is pre-sized from the entries count. collectionSizeOrDefault falls back to 10
      // only for a non-collection iterable.
      ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
      for (InputRoute element : (Iterable<InputRoute>) entries) {
        labels.add(element.label);
      }
      // No fallback is applied: whatever indexOf returns, including its not-found result, is
      // passed straight to RoutePicker.
      int selectedInputIndex = InputRoute.entries.indexOf((InputRoute) this.selectedInput.getValue());
      composer.Q(2049954007);
      // The input handler wraps onInputSelected, so a new onInputSelected instance must produce a new
      // handler. Otherwise selections would still go to the old callback.
      final Function1 callback = this.onInputSelected;
      final boolean callbackChanged = composer.f(callback);
      Object inputOnChangeSlot = composer.G();
      final G.W_2 empty = G.l_2.a;
      // 回调变化或尚未缓存时重新创建
      if (callbackChanged || inputOnChangeSlot == empty) {
        inputOnChangeSlot = new IndexedAction(0, callback);
        composer.Z(inputOnChangeSlot);
      }
      final Function1 inputOnChange = (Function1) inputOnChangeSlot;
      composer.p(false);
      AudioComposables.RoutePicker(labels, selectedInputIndex, null, inputOnChange, composer, 0, 4);
      AudioComposables.HintText("输出", composer, 6);
      final w1.d_2 options = OutputRoute.entries;
      // A new list is made instead of clearing the old one, because the input picker was already
      // handed the first list.
      labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
      for (OutputRoute entry : (Iterable<OutputRoute>) options) {
        labels.add(entry.label);
      }
      // Looked up in OutputRoute.entries, the same list the labels came from, so index and label
      // position match.
      int selectedOutputIndex = OutputRoute.entries.indexOf((OutputRoute) this.selectedOutput.getValue());
      composer.Q(2049961766);
      // The output handler captures nothing from this card, so it is built once and never rebuilt.
      // Output changes never go through onInputSelected.
      Object outputOnChangeSlot = composer.G();
      if (outputOnChangeSlot == empty) {
        outputOnChangeSlot = new SettingsApplier(5);
        composer.Z(outputOnChangeSlot);
      }
      final Function1 outputOnChange = (Function1) outputOnChangeSlot;
      composer.p(false);
      // Uses the same empty-state test as the input handler, so the output handler is reused for
      // the life of its slot.
      AudioComposables.RoutePicker(labels, selectedOutputIndex, null, outputOnChange, composer, 3072, 4);
      composer.Q(2049964270);
      // Both names appear only while running, as two lines. A null name is concatenated as the
      // text "null" by Java string concatenation.
      if (((Boolean) this.running.getValue()).booleanValue()) {
        final String text = "实际输入：" + (String) this.inputDeviceName.getValue() + "\n实际输出：" + (String) this.outputDeviceName.getValue();
        final long textSize = TextUnitKt.getSp(12);
        final long textColor = ((D.H_2) composer.k(D.J_2.a)).a;
        Z1_2.b(text, b_2.j(S.l_2.a, 0.0f, 8, 0.0f, 0.0f, 13), textColor, textSize, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
      }
      composer.p(false);
      String hint;
      if (this.displayOnly) {
        hint = "仅显示模式下不使用输出设备；与「频谱」页的输入来源为同一设置。";
      } else {
        hint = "外接设备请先连接。AUX 输入需要带麦克风的耳麦或音频接口；蓝牙输入需要支持通话的耳机，通话链路的输入和输出由系统配对。";
      }

      // The hint is always drawn; only its text depends on displayOnly.
      AudioComposables.DescriptionText(hint, b_2.j(S.l_2.a, 0.0f, 8, 0.0f, 0.0f, 13), composer, 48, 0);
      // This note appears whenever systemAudio is true, in both display-only and normal
      // mode.
      if (this.systemAudio) {
        final long textSize = TextUnitKt.getSp(12);
        final long textColor = ((D.H_2) composer.k(D.J_2.a)).a;
        Z1_2.b("系统声音需要 Android 10 及以上，并在每次开启时授权。可采集同一用户下允许录制的应用媒体和游戏声音；通话和禁止录制的内容无法采集。已锁定仅显示模式，避免声音循环放大。", b_2.j(S.l_2.a, 0.0f, 8, 0.0f, 0.0f, 13), textColor, textSize, null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
      }
    }

    return Unit.INSTANCE;
  }
}
