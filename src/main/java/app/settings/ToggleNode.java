/*
 * A w_2 subclass that passes all constructor arguments to super. D0 writes the enabled boolean
 * under key p_2.A on the received h_2. The constructor never sets enabled, so it reads false until
 * assigned.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import n.Y_2;
import n.w_2;

import flow.k_2;

import y0.e_2;
import y0.h_2;
import y0.p_2;
import y0.r_2;
import y0.s_2;

public final class ToggleNode extends w_2 {
   public boolean enabled;

   @Override
   public final void D0(h_2 semantics) {
      boolean value = this.enabled;
      KProperty[] properties = r_2.a;
      s_2 key = p_2.A;
      KProperty property = r_2.a[19];
      key.a(semantics, value);
   }

   public ToggleNode(k_2 source, Y_2 indication, boolean active, String label, e_2 role, Function0 onClick) {
      super(source, indication, active, label, role, onClick);
   }
}
