/*
 * A w_2 subclass whose constructor passes source, active, role and an m_2 built from the callback
 * and initial value to super. It also keeps the value and callback in its own fields. D0 writes On
 * or Off under key p_2.B on the received h_2.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import n.w_2;

import o.m_2;

import flow.k_2;

import s0.V_2;

import y0.e_2;
import y0.h_2;
import y0.p_2;
import y0.r_2;
import y0.s_2;

public final class ThemeToggleNode extends w_2 {
   public boolean enabled;
   public Function1 callback;
   public final V_2 tracker;

   public ThemeToggleNode(boolean value, k_2 source, boolean active, e_2 role, Function1 onValueChange) {
      super(source, null, active, null, role, new m_2(onValueChange, value));
      this.enabled = value;
      this.callback = onValueChange;
      this.tracker = new V_2(1, this);
   }

   @Override
   public final void D0(h_2 semantics) {
      z0.a_2 state;
      // enabled is read on each D0 call, so a later change to the field shows up the next time D0
      // runs.
      if (this.enabled) {
         state = z0.a_2.On;
      } else {
         state = z0.a_2.Off;
      }

      KProperty[] properties = r_2.a;
      s_2 key = p_2.B;
      KProperty property = r_2.a[22];
      key.a(semantics, state);
   }
}
