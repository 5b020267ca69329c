/*
 * Suspend body that ScrollableNode.bringIntoView passes to coroutineScope. create copies the
 * captured node, coordinates, bounds provider and collector into a fresh instance and stores the
 * scope argument, and invoke runs that fresh instance at once. The body only launches two child
 * coroutines and never waits for them; the enclosing coroutineScope does the waiting.
 */
package app.scroll;

import J1.k_2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import n.o_2;

import r0.Y_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final ScrollableNode target;
   public final Y_2 state;
   public final k_2 flow;
   public final o_2 collector;

   public StateSyncCoroutine(ScrollableNode target, Y_2 state, Function0 flow, o_2 collector, Continuation completion) {
      super(2, completion);
      this.target = target;
      this.state = state;
      // The Function0 argument is cast to k_2, so a provider of any other class throws
      // ClassCastException here.
      this.flow = (k_2)flow;
      this.collector = collector;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      k_2 flow = this.flow;
      o_2 collector = this.collector;
      Y_2 state = this.state;
      ScrollableNode target = this.target;
      StateSyncCoroutine coroutine = new StateSyncCoroutine(target, state, (Function0)flow, collector, continuation);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StateSyncCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Starts CoordinatesCoroutine and then CollectorCoroutine in the received scope. The value from
    * the second launch call is returned.
    */
   @Override
   public final Object invokeSuspend(Object obj) {
      // A failure passed in is rethrown before either launch happens.
      ResultKt.throwOnFailure(obj);
      CoroutineScope scope = (CoroutineScope)this.scope;
      Y_2 state = this.state;
      k_2 flow = this.flow;
      ScrollableNode node = this.target;
      // Both launches use DEFAULT start and an empty extra context, so they inherit the scope's
      // context. The order of the two calls fixes only the order in which they are launched, not
      // the order in which they run.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoordinatesCoroutine(node, state, (Function0)flow, null));
      o_2 collector = this.collector;
      return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectorCoroutine(node, collector, null));
   }
}
