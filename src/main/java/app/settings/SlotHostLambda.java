package app.settings;

import J1.k_2;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlin.Unit;

import y0.h_2;
import y0.p_2;
import y0.r_2;
import y0.s_2;

/**
 * Shared one-argument function; i sets key p_2.e on the received h_2 to Unit.INSTANCE and returns that
 * same value.
 */
public final class SlotHostLambda extends k_2 implements Function1 {
   public static final SlotHostLambda INSTANCE = new SlotHostLambda(1);

   public SlotHostLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver) {
      h_2 semantics = (h_2)receiver;
      KProperty[] properties = r_2.a;
      s_2 key = p_2.e;
      kotlin.Unit unit = Unit.INSTANCE;
      key.c(semantics, unit);
      return unit;
   }
}
